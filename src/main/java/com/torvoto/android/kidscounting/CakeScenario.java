/*
 * Runs one counting round: a cake shows a random number (1 to 10) of candles in one randomly
 * chosen style (1 to 3), and the child taps one of ten numeral buttons. onCreateResources loads
 * every texture into fields. onCreateScene fills the static lookup maps from those fields and
 * builds the first question through createQuestion. numberCreation judges each tap. A right answer
 * lights the candles, shows the number word, plays audio and after 3.5 seconds swaps in a fresh
 * question; a wrong one plays an error clip, while onSetContentView lays an ad banner over the
 * game surface.
 */
package com.torvoto.android.kidscounting;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.StringTokenizer;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.util.FPSLogger;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.adt.io.in.IInputStreamOpener;

public class CakeScenario extends SimpleBaseGameActivity {
	/**
	 * The candle coordinates in positions and every sprite position below are in this 1042 by 590
	 * camera space.
	 */
	private static final int CAMERA_WIDTH = 1042;
	private static final int CAMERA_HEIGHT = 590;
	private BitmapTextureAtlas mBitmapTextureAtlas;
	String name;
	String answer;
	StringTokenizer st;
	StringTokenizer stTokenizer;
	public static final int CELL_WIDTH = 32;
	public static final int CELL_HEIGHT = 32;
	int count = 0;
	int count1 = 1;
	String x, y;
	ITextureRegion wordTexture;
	ITextureRegion forward;
	Scene scene = null;
	AdView adView;
	TextureRegion mBgTexture;
	/**
	 * randomnumber is the current answer (1 to 10) and the key into positions and numbers;
	 * randomnumber1 is the candle style (1 to 3) and the key into candles and numbersprites. Both
	 * persist from createQuestion until the next question is built, so numberCreation can redraw
	 * the same layout.
	 */
	int randomnumber, randomnumber1;
	/**
	 * mp plays the number word or the wrong-answer clip and is replayed when the word sprite is
	 * touched; mp1 plays the clip chained after mp finishes.
	 */
	MediaPlayer mp, mp1;
	Camera mCamera;
	/**
	 * Inclusive bounds for generateRandomNumber; they must match the keys present in positions and
	 * numbers, or a lookup returns null.
	 */
	int min = 1, max = 10;
	ITextureRegion cakebox, answerbox, text1Texture, texttwo, textthree,
			textfour, textfive, textsix, textseven, texteight, textnine,
			textten, numbername, numberone, numbertwo, numberthree, numberfour,
			numberfive, numbersix, numberseven, numbereight, numbernine,
			numberten, candleTexture, candle2Texture, candle3Texture;
	/**
	 * number1 to number10 are the answer buttons, rebuilt for every question; text1 holds the
	 * number-word sprite shown after a correct answer.
	 */
	NumberSprite number1, number2, number3, number4, number5, number6,
			number7, number8, number9, number10, text1;
	BitmapTextureAtlas number0TextureAtlas, number1TextureAtlas,
			number2TextureAtlas;
	/**
	 * Each tiled region is cut into 3 frames (3 columns, 1 row), which animate cycles through.
	 */
	private static TiledTextureRegion candleTextureRegion;
	private static TiledTextureRegion candleTextureRegion2;
	private static TiledTextureRegion candleTextureRegion3;
	/**
	 * These maps are static and shared by every instance, and onCreateScene overwrites their
	 * entries with this instance's regions. numbers is keyed by answer value, while numbersprites
	 * and candles are keyed by style.
	 */
	static HashMap<Integer, ITextureRegion> numbers = new HashMap<Integer, ITextureRegion>();
	static HashMap<Integer, TiledTextureRegion> numbersprites = new HashMap<Integer, TiledTextureRegion>();
	static HashMap<Integer, String> positions = new HashMap<Integer, String>();
	static HashMap<Integer, ITextureRegion> candles = new HashMap<Integer, ITextureRegion>();
	int imagemin = 1;
	int imagemax = 3;
	static {
		// Each entry holds "x,y" pairs separated by ':', one pair per candle, so the pair count
		// equals the key. For example, key 3 gives three candles at (165,171), (241,32) and
		// (315,171). The trailing ':' in entry 1 is harmless because StringTokenizer skips empty
		// tokens.
		positions.put(1, "244,32:");
		positions.put(2, "209,32:277,32");
		positions.put(3, "165,171:241,32:315,171");
		positions.put(4, "97,136:200,38:288,38:388,136");
		positions.put(5, "97,136:200,38:288,38:388,136:245,178");
		positions.put(6, "97,136:162,168:207,40:282,40:324,168:388,136");
		positions.put(7, "97,136:162,168:207,40:282,40:324,168:388,136:242,168");
		positions
				.put(8,
						"97,136:145,162:185,38:213,158:276,158:304,38:336,162:388,136");
		positions
				.put(9,
						"97,136:145,162:185,38:213,158:276,158:304,38:336,162:388,136:245,38");
		positions
				.put(10,
						"97,133:133,162:178,167:203,42:227,171:270,171:291,42:314,167:357,162:393,133");
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// The first argument requests full screen, and FillResolutionPolicy stretches the 1042x590
		// camera to fill the display in fixed landscape.
		return new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED,
				new FillResolutionPolicy(), mCamera);

	}

	@Override
	protected void onCreateResources() {
		// The prefix applies only to the factory calls below; the BitmapTexture openers further
		// down pass full "gfx/" paths because they read the assets directly.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// Each atlas is camera-sized, and each candle sheet gets its own atlas at (0,0), so no two
		// images placed at the same origin overlap within one atlas.
		mBitmapTextureAtlas = new BitmapTextureAtlas(getTextureManager(),
				CAMERA_WIDTH, CAMERA_HEIGHT, TextureOptions.BILINEAR);
		number0TextureAtlas = new BitmapTextureAtlas(getTextureManager(),
				CAMERA_WIDTH, CAMERA_HEIGHT, TextureOptions.BILINEAR);
		number1TextureAtlas = new BitmapTextureAtlas(getTextureManager(),
				CAMERA_WIDTH, CAMERA_HEIGHT, TextureOptions.BILINEAR);
		number2TextureAtlas = new BitmapTextureAtlas(getTextureManager(),
				CAMERA_WIDTH, CAMERA_HEIGHT, TextureOptions.BILINEAR);

		mBgTexture = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mBitmapTextureAtlas, this, "bgfnl.png", 0, 0);

		// createTiledFromAsset with 3 columns and 1 row splits the sheet into three equal frames
		// for the flame animation.
		candleTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(number0TextureAtlas, this,
						"candle2sprites.png", 0, 0, 3, 1);
		candleTextureRegion2 = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(number1TextureAtlas, this,
						"candle1sprites.png", 0, 0, 3, 1);
		candleTextureRegion3 = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(number2TextureAtlas, this,
						"candle3sprites.png", 0, 0, 3, 1);

		// Constructing a BitmapTexture opens its stream to read the image size, so a missing asset
		// throws here. Everything after the failing line is then skipped and its fields stay null.
		try {
			ITexture cake = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/cake.png");
						}
					});
			ITexture box = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/boxs.png");
						}
					});

			ITexture text1 = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/one.png");
						}
					});
			ITexture text2 = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/two.png");
						}
					});
			ITexture text3 = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/three.png");
						}
					});
			ITexture text4 = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/four.png");
						}
					});
			ITexture text5 = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/five.png");
						}
					});
			ITexture text6 = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/six.png");
						}
					});
			ITexture text7 = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/seven.png");
						}
					});
			ITexture text8 = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/eight.png");
						}
					});
			ITexture text9 = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/nine.png");
						}
					});
			ITexture text10 = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/ten.png");
						}
					});

			ITexture numberoneTexture = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/number1.png");
						}
					});
			ITexture numbertwoTexture = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/number2.png");
						}
					});
			ITexture numberthreeTexture = new BitmapTexture(
					getTextureManager(), new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/number3.png");
						}
					});
			ITexture numberfourTexture = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/number4.png");
						}
					});
			ITexture numberfiveTexture = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/number5.png");
						}
					});
			ITexture numbersixTexture = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/number6.png");
						}
					});
			ITexture numbersevenTexture = new BitmapTexture(
					getTextureManager(), new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/number7.png");
						}
					});
			ITexture numbereightTexture = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/number8.png");
						}
					});
			ITexture numbernineTexture = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/number9.png");
						}
					});
			ITexture numbertenTexture = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/number10.png");
						}
					});
			ITexture candle = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/candle21.png");
						}
					});
			ITexture candle2 = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/candle11.png");
						}
					});
			ITexture candle3 = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/candle31.png");
						}
					});
			// load() registers each texture with the texture manager so it is uploaded before
			// drawing; a region of an unloaded texture would not render.
			cake.load();
			box.load();

			text1.load();
			text2.load();
			text3.load();
			text4.load();
			text5.load();
			text6.load();
			text7.load();
			text8.load();
			text9.load();
			text10.load();

			candle.load();
			candle2.load();
			candle3.load();

			numberoneTexture.load();
			numbertwoTexture.load();
			numberthreeTexture.load();
			numberfourTexture.load();
			numberfiveTexture.load();
			numbersixTexture.load();
			numbersevenTexture.load();
			numbereightTexture.load();
			numbernineTexture.load();
			numbertenTexture.load();

			// extractFromTexture makes a region covering the whole texture, so each sprite shows
			// its full image.
			cakebox = TextureRegionFactory.extractFromTexture(cake);
			answerbox = TextureRegionFactory.extractFromTexture(box);

			text1Texture = TextureRegionFactory.extractFromTexture(text1);
			texttwo = TextureRegionFactory.extractFromTexture(text2);
			textthree = TextureRegionFactory.extractFromTexture(text3);
			textfour = TextureRegionFactory.extractFromTexture(text4);
			textfive = TextureRegionFactory.extractFromTexture(text5);
			textsix = TextureRegionFactory.extractFromTexture(text6);
			textseven = TextureRegionFactory.extractFromTexture(text7);
			texteight = TextureRegionFactory.extractFromTexture(text8);
			textnine = TextureRegionFactory.extractFromTexture(text9);
			textten = TextureRegionFactory.extractFromTexture(text10);

			candleTexture = TextureRegionFactory.extractFromTexture(candle);
			candle2Texture = TextureRegionFactory.extractFromTexture(candle2);
			candle3Texture = TextureRegionFactory.extractFromTexture(candle3);

			numberone = TextureRegionFactory.extractFromTexture(numberoneTexture);
			numbertwo = TextureRegionFactory.extractFromTexture(numbertwoTexture);
			numberthree = TextureRegionFactory.extractFromTexture(numberthreeTexture);
			numberfour = TextureRegionFactory.extractFromTexture(numberfourTexture);
			numberfive = TextureRegionFactory.extractFromTexture(numberfiveTexture);
			numbersix = TextureRegionFactory.extractFromTexture(numbersixTexture);
			numberseven = TextureRegionFactory.extractFromTexture(numbersevenTexture);
			numbereight = TextureRegionFactory.extractFromTexture(numbereightTexture);
			numbernine = TextureRegionFactory.extractFromTexture(numbernineTexture);
			numberten = TextureRegionFactory.extractFromTexture(numbertenTexture);

			// Atlases are loaded after all their regions have been placed, so the uploaded bitmap
			// contains every region created above.
			number0TextureAtlas.load();
			number1TextureAtlas.load();
			number2TextureAtlas.load();
			mBitmapTextureAtlas.load();

		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	@Override
	protected Scene onCreateScene() {
		// Logs the frame rate periodically for the life of the engine.
		mEngine.registerUpdateHandler(new FPSLogger());
		// Keys 1 to 10 line up with the answer values, so numbers.get(val) in numberCreation
		// returns the word for the tapped number.
		numbers.put(1, text1Texture);
		numbers.put(2, texttwo);
		numbers.put(3, textthree);
		numbers.put(4, textfour);
		numbers.put(5, textfive);
		numbers.put(6, textsix);
		numbers.put(7, textseven);
		numbers.put(8, texteight);
		numbers.put(9, textnine);
		numbers.put(10, textten);

		// Styles use keys 1 to 3 in both numbersprites and candles, and both maps are read with
		// randomnumber1, so the flame sheet and the still candle always come from the same key.
		numbersprites.put(1, candleTextureRegion);
		numbersprites.put(2, candleTextureRegion2);
		numbersprites.put(3, candleTextureRegion3);

		candles.put(1, candleTexture);
		candles.put(2, candle2Texture);
		candles.put(3, candle3Texture);
		// The first question becomes the engine's initial scene; later questions are installed by
		// the timer in numberCreation.
		return createQuestion();
	}

	/**
	 * Builds a brand-new scene for each question and stores it in the scene field, which
	 * numberCreation later adds sprites to and the timer disposes.
	 */
	private Scene createQuestion() {
		scene = new Scene();

		SpriteBackground bg = new SpriteBackground(new Sprite(0, 0, mBgTexture,
				getVertexBufferObjectManager()));
		scene.setBackground(bg);

		// This local shadows the cakebox field; this.cakebox is the cake texture region placed at
		// (84,138).
		NumberSprite cakebox = new NumberSprite(1, false, 84, 138, this.cakebox,
				getVertexBufferObjectManager()) {

		};
		scene.attachChild(cakebox);

		// Picks a new answer and candle style for every question. If randomnumber is 4, for
		// instance, name becomes "97,136:200,38:288,38:388,136" and four candles are drawn.
		randomnumber = generateRandomNumber();
		randomnumber1 = generateImageRandomNumber1();
		name = positions.get(randomnumber);

		// The outer tokenizer splits candle pairs on ':', and the inner one splits each pair into
		// x and y on ','.
		st = new StringTokenizer(name, ":");

		while (st.hasMoreTokens()) {
			String pair = st.nextToken();
			stTokenizer = new StringTokenizer(pair, ",");
			String x = stTokenizer.nextToken();
			String y = stTokenizer.nextToken();
			Log.d("xxxvalue", "" + x);
			Log.d("yyyvalue", "" + y);

			// Each candle's top-left corner sits at the parsed point. These are the unlit candles
			// the child counts.
			Sprite imageSprite = new Sprite(Float.parseFloat(x),
					Float.parseFloat(y), candles.get(randomnumber1),
					getVertexBufferObjectManager()) {
			};
			scene.attachChild(imageSprite);
		}

		// The answer box is attached after the candles, so it draws above them; the number word
		// later appears inside it at (170,481).
		NumberSprite ansbox = new NumberSprite(1, false, 160, 445, answerbox,
				getVertexBufferObjectManager()) {
		};

		// Buttons form a 3-by-3 grid (x 537/699/863, y 134/249/363) with 10 alone at (699,480).
		// Each reacts only to ACTION_DOWN but returns true for every event, so moves and releases
		// are consumed as well.
		number1 = new NumberSprite(1, false, 537, 134, numberone,
				getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					CakeScenario.this.numberCreation(1);
				}
				return true;
			}

		};
		number2 = new NumberSprite(1, false, 699, 134, numbertwo,
				getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					CakeScenario.this.numberCreation(2);
				}

				return true;
			}
		};
		number3 = new NumberSprite(1, false, 863, 134, numberthree,
				getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					CakeScenario.this.numberCreation(3);
				}
				return true;
			}
		};
		number4 = new NumberSprite(1, false, 537, 249, numberfour,
				getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					CakeScenario.this.numberCreation(4);
				}
				return true;
			}
		};
		number5 = new NumberSprite(1, false, 699, 249, numberfive,
				getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					CakeScenario.this.numberCreation(5);
				}
				return true;
			}
		};
		number6 = new NumberSprite(1, false, 863, 249, numbersix,
				getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					CakeScenario.this.numberCreation(6);
				}
				return true;
			}
		};
		number7 = new NumberSprite(1, false, 537, 363, numberseven,
				getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					CakeScenario.this.numberCreation(7);
				}
				return true;
			}

		};
		number8 = new NumberSprite(1, false, 699, 363, numbereight,
				getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					CakeScenario.this.numberCreation(8);
				}
				return true;
			}
		};
		number9 = new NumberSprite(1, false, 863, 363, numbernine,
				getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					CakeScenario.this.numberCreation(9);
				}
				return true;
			}
		};
		number10 = new NumberSprite(1, false, 699, 480, numberten,
				getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					CakeScenario.this.numberCreation(10);
				}
				return true;
			}
		};
		// Children draw in attach order, so later buttons draw over earlier ones where they
		// overlap.
		scene.attachChild(ansbox);
		scene.attachChild(number1);
		scene.attachChild(number2);
		scene.attachChild(number3);
		scene.attachChild(number4);
		scene.attachChild(number5);
		scene.attachChild(number6);
		scene.attachChild(number7);
		scene.attachChild(number8);
		scene.attachChild(number9);
		scene.attachChild(number10);

		// onAreaTouched fires only for registered touch areas; attaching a sprite alone makes it
		// visible but not tappable.
		scene.registerTouchArea(number1);
		scene.registerTouchArea(number2);
		scene.registerTouchArea(number3);
		scene.registerTouchArea(number4);
		scene.registerTouchArea(number5);
		scene.registerTouchArea(number6);
		scene.registerTouchArea(number7);
		scene.registerTouchArea(number8);
		scene.registerTouchArea(number9);
		scene.registerTouchArea(number10);

		return scene;
	}
	/**
	 * Handles a button tap with the tapped value val (1 to 10) against the current randomnumber.
	 */
	private void numberCreation(int val) {
		// Re-reads the current layout so the lit candles land exactly where createQuestion drew
		// the unlit ones.
		name = positions.get(randomnumber);

		st = new StringTokenizer(name, ":");

		if (val == randomnumber) {
			while (st.hasMoreTokens()) {
				String pair = st.nextToken();
				stTokenizer = new StringTokenizer(pair, ",");
				String x = stTokenizer.nextToken();
				String y = stTokenizer.nextToken();

				// The animated flame is attached before the still candle at the same point, so the
				// still candle draws over it.
				Sprite imageSprite = new Sprite(Float.parseFloat(x),
						Float.parseFloat(y), candles.get(randomnumber1),
						getVertexBufferObjectManager()) {
				};

				AnimatedSprite aniNumLeft = new AnimatedSprite(
						Float.parseFloat(x), Float.parseFloat(y),
						numbersprites.get(randomnumber1),
						getVertexBufferObjectManager());
				scene.attachChild(aniNumLeft);
				// animate(500) shows each of the three frames for 500 ms and loops.
				aniNumLeft.animate(500);
				scene.attachChild(imageSprite);
			}
			scene.detachChild(text1);

			Log.d("values", "" + val);
			numbername = numbers.get(val);

			// The previous player is stopped and released before mp is reassigned, so only one
			// number clip plays at a time.
			if (mp != null) {
				mp.stop();
				mp.release();
			}

			// The clip for the tapped value comes from AlphabetsUtil.letteraudios keyed by val.
			mp = MediaPlayer.create(this,
					AlphabetsUtil.letteraudios.get(val));
			mp.start();
			// Chains a second clip: once the number word finishes, any earlier mp1 is released and
			// R.raw.cake plays through a fresh mp1.
			mp.setOnCompletionListener(new OnCompletionListener() {

				@Override
				public void onCompletion(MediaPlayer mediaPlayer) {
					if (mp1 != null) {
						mp1.stop();
						mp1.release();
						mp1 = null;
					}

					mp1 = MediaPlayer.create(CakeScenario.this, R.raw.cake);
					mp1.start();
				}
			});
			// Tapping the word replays mp from the start. Since the completion listener stays
			// attached, the cake clip also plays again afterwards.
			text1 = new NumberSprite(1, false, 170, 481, numbername,
					getVertexBufferObjectManager()) {
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
						CakeScenario.this.mp.start();
					}
					return true;
				}

			};
			scene.attachChild(text1);
			scene.registerTouchArea(text1);

			// Disables all ten buttons so no more answers count during the 3.5-second wait, while
			// text1 stays tappable.
			scene.unregisterTouchArea(number1);
			scene.unregisterTouchArea(number2);
			scene.unregisterTouchArea(number3);
			scene.unregisterTouchArea(number4);
			scene.unregisterTouchArea(number5);
			scene.unregisterTouchArea(number6);
			scene.unregisterTouchArea(number7);
			scene.unregisterTouchArea(number8);
			scene.unregisterTouchArea(number9);
			scene.unregisterTouchArea(number10);

			// Fires once after 3.5 seconds and unregisters itself first so it cannot repeat. It
			// disposes the old scene, builds a new question with fresh buttons and installs it.
			TimerHandler t = new TimerHandler(3.5f, new ITimerCallback() {
				@Override
				public void onTimePassed(TimerHandler pTimerHandler) {
					CakeScenario.this.mEngine.unregisterUpdateHandler(pTimerHandler);
					CakeScenario.this.scene.dispose();
					CakeScenario.this.scene = CakeScenario.this
							.createQuestion();
					CakeScenario.this.mEngine.setScene(CakeScenario.this.scene);
				}
			});
			this.mEngine.registerUpdateHandler(t);
		} else {
			// A wrong tap only plays the error clip; the buttons stay registered, so the child can
			// keep trying on the same question.
			if (mp != null) {
				mp.stop();
				mp.release();
			}
			mp = MediaPlayer.create(this, R.raw.wrong1);
			mp.start();
		}

	}
	/**
	 * The lint suppression covers setLayerType, which is only called behind the SDK check below.
	 */
	@SuppressLint("NewApi")
	@Override
	protected void onSetContentView() {
		// Replaces the engine's default content view with a FrameLayout, so the ad can be stacked
		// on top of the render surface.
		final FrameLayout frameLayout = new FrameLayout(this);
		final FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT, Gravity.FILL);
		// The banner wraps its content and sits in the top-right corner.
		final FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP
						| Gravity.RIGHT);
		adView = new AdView(this);
		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		adView.setAdSize(AdSize.BANNER);
		// The banner stays hidden until an ad arrives; onAdLoaded posts the visibility change to
		// the UI thread, since views may only be changed there.
		adView.setVisibility(View.GONE);
		adView.setBackgroundColor(Color.TRANSPARENT);
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				CakeScenario.this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						adView.setVisibility(View.VISIBLE);
					}
				});
			}
		});
		adView.refreshDrawableState();
		// The emulator is marked as a test device, so requests from it are treated as test
		// requests.
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(
				AdRequest.DEVICE_ID_EMULATOR).build();
		adView.loadAd(adRequest);
		// On API levels above 10, the banner uses a software layer.
		if (Build.VERSION.SDK_INT > 10)
			adView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		// The render surface must get the engine as its renderer here, because this override takes
		// over from the base class's own view setup.
		this.mRenderSurfaceView = new RenderSurfaceView(this);
		mRenderSurfaceView.setRenderer(mEngine, this);
		final FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT);
		surfaceViewLayoutParams.gravity = Gravity.CENTER;
		// The surface is added before the banner, so the banner draws above the game.
		frameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
		frameLayout.addView(adView, adViewLayoutParams);
		this.setContentView(frameLayout, frameLayoutLayoutParams);
	}
	/**
	 * Math.random() is in [0,1), so the result spans min to max inclusive. For example, 0.0 gives
	 * 1 and 0.999 gives 1 + (int)9.99 = 10.
	 */
	private int generateRandomNumber() {
		return min + (int) (Math.random() * ((max - min) + 1));
	}

	/**
	 * The same formula over imagemin to imagemax yields a style of 1, 2 or 3.
	 */
	private int generateImageRandomNumber1() {
		return imagemin + (int) (Math.random() * ((imagemax - imagemin) + 1));
	}
	/**
	 * Back finishes this screen, opens Menuscreen with a fade transition and releases both
	 * players. Home finishes the screen and releases the players. Every key still goes on to the
	 * base handler.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent in = new Intent(this, Menuscreen.class);
			finish();
			startActivity(in);
			if (mp != null) {
				mp.stop();
				mp.release();
			}
			if (mp1 != null) {
				mp1.stop();
				mp1.release();
			}
			overridePendingTransition(R.anim.fadein, R.anim.fadeout);
		}
		if (keyCode == KeyEvent.KEYCODE_HOME) {
			finish();
			if (mp != null) {
				mp.stop();
				mp.release();
			}

			if (mp1 != null) {
				mp1.stop();
				mp1.release();
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	// Leaving by any way (the system may destroy the screen) frees the players.
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mp != null)
			mp.release();
		if (mp1 != null)
			mp1.release();
	}
}
