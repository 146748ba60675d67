/*
 * Runs a landscape AndEngine counting screen. For the current number n (1 to 10), n objects
 * showing one randomly chosen picture enter at the right one at a time. Each is spoken aloud and
 * carried to its own slot. onCreateResources loads every texture, and onCreateScene fills the
 * lookup maps and builds the first round through createQuestion. The release chain then alternates
 * between moreObjects and afterRelease on 2.5 s scene timers until all n objects are out. Only
 * then are arrow sprites attached; they rebuild the scene with n one lower or higher and reset the
 * shared counters. One MediaPlayer field serves every sound, and onSetContentView lays a banner ad
 * over the render view.
 */
package com.torvoto.android.kidscounting;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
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
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.PathModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.AutoParallaxBackground;
import org.andengine.entity.scene.background.ParallaxBackground;
import org.andengine.entity.scene.background.SpriteBackground;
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
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.adt.io.in.IInputStreamOpener;

public class CountingActivity1 extends SimpleBaseGameActivity {

	/**
	 * The scene uses this 1042x590 space and FillResolutionPolicy stretches it to the screen, so
	 * every hard-coded coordinate below (the belt at y 495, the targets in position) is in these
	 * units; both atlases are also this size.
	 */
	private static final int CAMERA_WIDTH = 1042;
	private static final int CAMERA_HEIGHT = 590;
	private BitmapTextureAtlas mBitmapTextureAtlas;
	TextureRegion mBgTexture, belt;
	Camera mCamera;
	/**
	 * One player shared by the numeral tap and each landing sound; every path that plays stops and
	 * releases the current one first, so at most one player is held at a time.
	 */
	MediaPlayer mp;
	ITextureRegion leftTextureRegion, rightTextureRegion, dropTextureRegion,
			fifteenTextureRegion, boxTextureRegion, jaguarTextureRegion,
			monkeyTextureRegion;
	/**
	 * All six are replaced by each createQuestion call; the arrows are built there but attached to
	 * the scene only after a round's last object is released.
	 */
	NumberSprite leftArrow, rightArrow, train, one, box, drop;
	private BitmapTextureAtlas mAutoParallaxBackgroundTexture;
	public static final int CELL_WIDTH = 32;
	public static final int CELL_HEIGHT = 32;
	int count = 0, previous = 0;
	int questionCount = 0;
	/**
	 * rand is the number being counted: it starts at 1, only the arrow handlers change it, and
	 * they keep it within 1..10, the keys of position and numberAudio. min/max (1..6) bound
	 * generateRandomNumber and match the keys of images; min1/max1 (1..3) match the keys of
	 * missingNumbers.
	 */
	int min = 1, max = 6, max1 = 3, min1 = 1, rand = 1, prev = 0;
	Runnable mUpdateUI = null;
	/**
	 * miss1 and miss2 receive the pair parsed from missingNumbers in createQuestion, and random
	 * holds the key that was drawn for it.
	 */
	int k1 = 1, miss1, miss2, adCount = 0, random = 0;
	Scene scene = null;
	/**
	 * Shared by createQuestion, moreObjects and afterRelease; it is replaced at the start of each
	 * round, and afterRelease keeps releasing objects while it still has tokens.
	 */
	StringTokenizer token = null;
	/**
	 * Filled in onCreateScene, so createQuestion must not run before that; keys are numbers,
	 * values are raw sound resource ids.
	 */
	HashMap<Integer, Integer> numberAudio = new HashMap<Integer, Integer>();
	HashMap<Integer, ITextureRegion> numbers = new HashMap<Integer, ITextureRegion>();
	ITextureRegion oneTextureRegion,twoTextureRegion,threeTextureRegion,fourTextureRegion,
	fiveTextureRegion,sixTextureRegion,sevenTextureRegion,eightTextureRegion,nineTextureRegion,
	tenTextureRegion,elevenTextureRegion,twelveTextureRegion,thirteenTextureRegion,fourteenTextureRegion,zeroTextureRegion,textureRegion = null;
	
	HashMap<Integer, String> missingNumbers = new HashMap<Integer, String>();
	Handler mHandler = null;
	int level = 0;
	HashMap<Integer, ITextureRegion> images = new HashMap<Integer, ITextureRegion>();
	/**
	 * Counts the objects released in the current round; afterRelease compares it with rand and the
	 * landing sound is chosen by it, so the arrow handlers reset it to 0 before rebuilding.
	 */
	int values = 0;
	ITextureRegion image1TextureRegion,image2TextureRegion,image3TextureRegion,image4TextureRegion;
	AdView adView;
	int min2 = 1, max2 = 4,randomNumber;
	@Override
	public EngineOptions onCreateEngineOptions() {
		// The same camera object is handed to the engine options, which fix the orientation to
		// landscape.
		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		return new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED,
				new FillResolutionPolicy(), mCamera);
	}

	/**
	 * For key n the entry yields exactly n targets, which is what lets afterRelease treat values
	 * == rand as the end of the round.
	 */
	static HashMap<Integer, String> position = new HashMap<Integer, String>();
	static {
		// "x,y" target positions of the objects, separated by ':'
		position.put(1, "270,220:");
		position.put(2, "402,220:" + "140,220");
		position.put(3, "402,220:" + "270,220:" + "140,220");
		position.put(4, "402,267:" + "270,267:" + "140,267:" + "270,123");
		position.put(5, "402,267:" + "270,267:" + "140,267:" + "402,123:"
				+ "140,123");
		position.put(6, "402,267:" + "270,267:" + "140,267:" + "402,123:"
				+ "270,123" + ":" + "140,123");
		// From 7 on, the lower row spreads across x 2..651 and the extra objects go to an upper
		// row at y 123.
		position.put(7, "651,267:" + "541,267:" + "430,267:" + "321,267:"
				+ "212,267:" + "103,267:" + "2,267");
		position.put(8, "651,267:" + "541,267:" + "430,267:" + "321,267:"
				+ "212,267:" + "103,267:" + "2,267:" + "151,123");
		position.put(9, "651,267:" + "541,267:" + "430,267:" + "321,267:"
				+ "212,267:" + "103,267:" + "2,267:" + "283,123:" + "21,123");
		position.put(10, "651,267:" + "541,267:" + "430,267:" + "321,267:"
				+ "212,267:" + "103,267:" + "2,267:" + "283,123:"
				+ "151,123:" + "21,123");
		
		}

	@Override
	protected void onCreateResources() {

		// Only createFromAsset uses this prefix; the BitmapTexture openers below call getAssets()
		// directly and therefore spell out "gfx/" themselves.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		mBitmapTextureAtlas = new BitmapTextureAtlas(getTextureManager(),
				CAMERA_WIDTH, CAMERA_HEIGHT, TextureOptions.BILINEAR);
		// The background is placed at 0,0 in an atlas exactly the camera's size, so the image has
		// to fit in 1042x590.
		mBgTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				mBitmapTextureAtlas, this, "countingback1.png", 0, 0);
		
		mAutoParallaxBackgroundTexture = new BitmapTextureAtlas(
				getTextureManager(), CAMERA_WIDTH, CAMERA_HEIGHT,
				TextureOptions.DEFAULT);
		
		belt = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				this.mAutoParallaxBackgroundTexture, this, "belt.png", 0, 0);
		
		// An IOException raised anywhere in this block is printed and the remaining steps are
		// skipped, so every region assigned after the failing point stays null.
		try {
			ITexture leftArrowTexture = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {

						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/leftarrow.png");
						}
					});

			ITexture rightArrowTexture = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/rightarrow.png");
						}
					});

			ITexture dropTexture = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {

						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/drop.png");
						}
					});

			ITexture boxTexture = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {

						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/box2.png");
						}
					});

			ITexture jaguarTexture = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/jaguar.png");
						}
					});
			
			ITexture oneTexture = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/t1.png");
						}
					});
			
			ITexture twoTexture = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/t2.png");
						}
					});
			
			ITexture threeTexture = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/t3.png");
						}
					});
			
			ITexture fourTexture = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/t4.png");
						}
					});
			
			ITexture fiveTexture = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/t5.png");
						}
					});
			
			ITexture sixTexture = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/t6.png");
						}
					});
			
			ITexture sevenTexture = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/t7.png");
						}
					});
			
			ITexture eightTexture = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/t8.png");
						}
					});
			
			ITexture nineTexture = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/t9.png");
						}
					});
			
			ITexture tenTexture = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/t10.png");
						}
					});
			
			ITexture elevenTexture = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/t11.png");
						}
					});
			
			ITexture twelveTexture = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/t12.png");
						}
					});
			
			ITexture thirteenTexture = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/t13.png");
						}
					});
			
			ITexture fourteenTexture = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/t14.png");
						}
					});
			
			ITexture fifteenTexture = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/t15.png");
						}
					});
			
			ITexture monkeyTexture = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/monkey.png");
						}
					});
			
			ITexture image1Texture = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/image1.png");
						}
					});
			
			ITexture image2Texture = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/image2.png");
						}
					});
			
			ITexture image3Texture = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/image3.png");
						}
					});
			
			ITexture image4Texture = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/image4.png");
						}
					});

			// Every texture is loaded before its region is extracted; extractFromTexture takes the
			// whole texture, so each region covers its full image.
			oneTexture.load();
			twoTexture.load();
			threeTexture.load();
			fourTexture.load();
			fiveTexture.load();
			sixTexture.load();
			sevenTexture.load();
			eightTexture.load();
			nineTexture.load();
			tenTexture.load();
			elevenTexture.load();
			twelveTexture.load();
			thirteenTexture.load();
			fourteenTexture.load();
			fifteenTexture.load();
			monkeyTexture.load();
			image1Texture.load();
			image2Texture.load();
			image3Texture.load();
			image4Texture.load();
			jaguarTexture.load();
			boxTexture.load();
			dropTexture.load();
			leftArrowTexture.load();
			rightArrowTexture.load();
			
			leftTextureRegion = TextureRegionFactory
					.extractFromTexture(leftArrowTexture);
			rightTextureRegion = TextureRegionFactory
					.extractFromTexture(rightArrowTexture);
			dropTextureRegion = TextureRegionFactory
					.extractFromTexture(dropTexture);
			oneTextureRegion = TextureRegionFactory.extractFromTexture(oneTexture);
			twoTextureRegion=TextureRegionFactory.extractFromTexture(twoTexture);
			threeTextureRegion=TextureRegionFactory.extractFromTexture(threeTexture);
			fourTextureRegion = TextureRegionFactory.extractFromTexture(fourTexture);
			fiveTextureRegion = TextureRegionFactory.extractFromTexture(fiveTexture);
			sixTextureRegion = TextureRegionFactory.extractFromTexture(sixTexture);
			sevenTextureRegion = TextureRegionFactory.extractFromTexture(sevenTexture);
			eightTextureRegion=TextureRegionFactory.extractFromTexture(eightTexture);
			nineTextureRegion=TextureRegionFactory.extractFromTexture(nineTexture);
			tenTextureRegion=TextureRegionFactory.extractFromTexture(tenTexture);
			elevenTextureRegion=TextureRegionFactory.extractFromTexture(elevenTexture);
			twelveTextureRegion=TextureRegionFactory.extractFromTexture(twelveTexture);
			thirteenTextureRegion=TextureRegionFactory.extractFromTexture(thirteenTexture);
			fourteenTextureRegion=TextureRegionFactory.extractFromTexture(fourteenTexture);
			fifteenTextureRegion=TextureRegionFactory.extractFromTexture(fifteenTexture);
			boxTextureRegion = TextureRegionFactory.extractFromTexture(boxTexture);
			jaguarTextureRegion = TextureRegionFactory
					.extractFromTexture(jaguarTexture);
			monkeyTextureRegion = TextureRegionFactory
					.extractFromTexture(monkeyTexture);
			image1TextureRegion = TextureRegionFactory.extractFromTexture(image1Texture);
			image2TextureRegion = TextureRegionFactory.extractFromTexture(image2Texture);
			image3TextureRegion = TextureRegionFactory.extractFromTexture(image3Texture);
			image4TextureRegion = TextureRegionFactory.extractFromTexture(image4Texture);
			
			// The two atlas regions were created at the top of the method; the atlases themselves
			// are loaded here, after the standalone textures.
			this.mAutoParallaxBackgroundTexture.load();
			mBitmapTextureAtlas.load();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected Scene onCreateScene() {
		mEngine.registerUpdateHandler(new FPSLogger());
		// generateRandomNumber uses min 1 and max 6 here, so randomNumber is in 1..6 and
		// questionCount starts with the same value.
		randomNumber = generateRandomNumber();
		questionCount=randomNumber;
		int totalQuestions=questionCount-randomNumber;
		Log.d("totalQuestions",""+totalQuestions);
		
		// All maps must be filled before createQuestion, which reads numbers, missingNumbers and
		// images directly and numberAudio from its listeners; numbers holds 15 numerals, though
		// rand only reaches 10.
		numbers.put(1, oneTextureRegion);
		numbers.put(2, twoTextureRegion);
		numbers.put(3, threeTextureRegion);
		numbers.put(4, fourTextureRegion);
		numbers.put(5, fiveTextureRegion);
		numbers.put(6, sixTextureRegion);
		numbers.put(7, sevenTextureRegion);
		numbers.put(8, eightTextureRegion);
		numbers.put(9, nineTextureRegion);
		numbers.put(10, tenTextureRegion);
		numbers.put(11, elevenTextureRegion);
		numbers.put(12, twelveTextureRegion);
		numbers.put(13, thirteenTextureRegion);
		numbers.put(14, fourteenTextureRegion);
		numbers.put(15, fifteenTextureRegion);
		missingNumbers.put(1, "1,3");
		missingNumbers.put(2, "2,4");
		missingNumbers.put(3, "1,4");
		// Keys 1..10 are enough: rand stays in 1..10 and values never passes rand, so every lookup
		// made during play finds a sound.
		numberAudio.put(1, R.raw.one);
		numberAudio.put(2, R.raw.two);
		numberAudio.put(3, R.raw.three);
		numberAudio.put(4, R.raw.four);
		numberAudio.put(5, R.raw.five);
		numberAudio.put(6, R.raw.six);
		numberAudio.put(7, R.raw.seven);
		numberAudio.put(8, R.raw.eight);
		numberAudio.put(9, R.raw.nine);
		numberAudio.put(10, R.raw.ten);
		// Six pictures, matching the 1..6 range that generateRandomNumber yields for textureRegion
		// in createQuestion.
		images.put(1, jaguarTextureRegion);
		images.put(2,monkeyTextureRegion);
		images.put(3,image1TextureRegion);
		images.put(4,image2TextureRegion);
		images.put(5,image3TextureRegion);
		images.put(6,image4TextureRegion);
		return createQuestion();
	}

	/**
	 * Called from onCreateScene and, after disposing the old scene, from the arrow handlers and
	 * from answers; the caller passes the returned scene to setScene.
	 */
	private Scene createQuestion() {
		scene = new Scene();

		final SpriteBackground sp = new SpriteBackground(new Sprite(0, 0,
				mBgTexture, getVertexBufferObjectManager()));
		// Black colour with a parallax change of 10 per second: the entity with factor 0 stays
		// still, while the belt with factor -8 shifts by 80 units each second.
		final AutoParallaxBackground autoParallaxBackground = new AutoParallaxBackground(
				0, 0, 0, 10);
		// The y value puts the background's bottom edge on the camera's bottom edge, 590 minus the
		// image height.
		autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0.0f,new Sprite(0, CAMERA_HEIGHT - this.mBgTexture.getHeight(),
						this.mBgTexture,getVertexBufferObjectManager())));
		autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(-8.0f,
				new Sprite(0, 495, this.belt, getVertexBufferObjectManager())));
		scene.setBackground(autoParallaxBackground);
		
		// random is in 1..3, so it always hits a missingNumbers key and two tokens are present;
		// for example 2 gives "2,4", so miss1 is 2 and miss2 is 4.
		random = generateRandomNumber1();
		String value = missingNumbers.get(random);
		StringTokenizer st = new StringTokenizer(value, ",");
		String missing1 = st.nextToken();
		String missing2 = st.nextToken();
		miss1 = Integer.parseInt(missing1);
		miss2 = Integer.parseInt(missing2);
		// A local copy of the count at build time; this.rand changes only in the arrow handlers,
		// and those rebuild the scene straight away.
		int rand=this.rand;

		drop = new NumberSprite(rand, false, 806, 0, dropTextureRegion,
				getVertexBufferObjectManager()) {
		};
		scene.attachChild(drop);
		
		// One picture is drawn per round, and all rand objects released in it share that picture.
		textureRegion = images.get(generateRandomNumber());
		
		// This is a field so the release timers can read it. It yields one target per object,
		// so rand objects are released in total.
		token = new StringTokenizer(position.get(rand), ":");
		
		box = new NumberSprite(rand, false, 566, 10, boxTextureRegion,
				getVertexBufferObjectManager()) {
		};
		scene.attachChild(box);

		// Shows the numeral for rand above the box; tapping it speaks the number again.
		final NumberSprite numberOne = new NumberSprite(rand, false, 586, 44,
				numbers.get(rand), getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Only a press passes: a down action already satisfies the first clause, so
				// isActionDown() alone decides.
				if ((pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP || pSceneTouchEvent
						.getAction() == MotionEvent.ACTION_DOWN)
						&& pSceneTouchEvent.isActionDown()) {
					if (mp != null) {
						mp.stop();
						mp.release();
						mp = null;
					}
					// The sound is chosen by this.rand at touch time, which equals the rand the
					// scene was built with.
					mp = MediaPlayer
							.create(CountingActivity1.this,
									numberAudio.get(CountingActivity1.this.rand));
					mp.start();

				}
				return true;
			}

		};

		
		scene.attachChild(numberOne);
		scene.registerTouchArea(numberOne);
		// Both arrows sit on either side of the drop sprite (x 775 and 936, y 29) and are made
		// touchable only by afterRelease.
		leftArrow = new NumberSprite(1, false, 775, 29, leftTextureRegion,
				getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if ((pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP || pSceneTouchEvent
						.getAction() == MotionEvent.ACTION_DOWN)
						&& pSceneTouchEvent.isActionDown()) {
					// Keeps rand at 1 or above; count and values are cleared so the new round's
					// release chain starts counting from zero.
					if (CountingActivity1.this.rand != 1) {
						CountingActivity1.this.rand--;
						count = 0;
						values = 0;
						scene.dispose();
						scene = createQuestion();
						mEngine.setScene(scene);

					}
				}
				return true;

			}
		};
		rightArrow = new NumberSprite(1, false, 936, 29, rightTextureRegion,
				getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if ((pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP || pSceneTouchEvent
						.getAction() == MotionEvent.ACTION_DOWN)
						&& pSceneTouchEvent.isActionDown()) {
					// Keeps rand at 10 or below, which is the largest key in position and
					// numberAudio.
					if (CountingActivity1.this.rand != 10) {
						CountingActivity1.this.rand++;
						count = 0;
						values = 0;
						scene.dispose();
						scene = createQuestion();
						mEngine.setScene(scene);

					}
				}
				return true;

			}
		};
		// Releases the first object now; each release arms the next 2.5 s later, so with rand = 4
		// the last check comes after about 10 s. Every position entry holds at least one token.
		moreObjects(token,textureRegion);
		return scene;

	}

	/**
	 * Releases one object: it takes the next target from the tokenizer, animates the drop sprite
	 * and the object, speaks the count on arrival and schedules afterRelease 2.5 s later.
	 */
	private void moreObjects(StringTokenizer to,ITextureRegion texture) {
		// The arrows stay out of touch handling while objects are still being released.
		scene.unregisterTouchArea(leftArrow);
		scene.unregisterTouchArea(rightArrow);
		
			// The caller makes sure a token is left: createQuestion calls this once per non-empty
			// entry, and afterRelease checks hasMoreTokens first.
			String val = to.nextToken();
			// values counts the objects released so far. The 2.5 s wait below is longer than the
			// 1.5 s drop animation, so when onPathFinished reads values it still holds this
			// object's number, and the matching number is spoken.
			values++;
			StringTokenizer tok = new StringTokenizer(val, ",");
			final float xval1 = Float.parseFloat(tok.nextToken());
			final float yval1 = Float.parseFloat(tok.nextToken());
			// Every object starts at 843,332; the number passed to NumberSprite is not read in
			// this method.
			final NumberSprite jack = new NumberSprite(1, false, 843, 332,
					texture, getVertexBufferObjectManager()) {
			};
			scene.attachChild(jack);
			
			// The drop sprite slides from y -78 down to 0 in 1.5 s, and its listener fires on
			// arrival; meanwhile the object moves from y 332 to 410 over 2 s.
			PathModifier.Path path1 = new PathModifier.Path(2).to(806, -78).to(806, 0);
			PathModifier modifier1 = new PathModifier(1.5f, path1);
			drop.registerEntityModifier(modifier1);

			PathModifier.Path path2 = new PathModifier.Path(2).to(843, 332).to(843, 410);
			PathModifier modifier2 = new PathModifier(2, path2);
			jack.registerEntityModifier(modifier2);
			
			// A new listener is attached for each release, so it holds the matching jack and
			// target coordinates.
			modifier1
					.setPathModifierListener(new PathModifier.IPathModifierListener() {
						@Override
						public void onPathStarted(PathModifier pPathModifier,
								IEntity pEntity) {
						}

						@Override
						public void onPathFinished(PathModifier pPathModifier,
								IEntity pEntity) {
							if (mp != null) {
								mp.stop();
								mp.release();
								mp = null;
							}
							mp = MediaPlayer
									.create(CountingActivity1.this,
											numberAudio.get(values));
							mp.start();
							// The drop sprite goes back up to y -78 in 0.7 s, well before the next
							// release starts it again at 2.5 s.
							PathModifier.Path path1 = new PathModifier.Path(2).to(806, 0)
									.to(806, -78);
							PathModifier modifier1 = new PathModifier(
									0.7f, path1);
							drop.registerEntityModifier(modifier1);
							// The object moves left along y 410 to x -150, rises or drops to its
							// target row, then moves right to the target; for rand 3 the first
							// target "402,220" gives (843,410) → (-150,410) → (-150,220) →
							// (402,220) over 4 s.
							PathModifier.Path path2 = new PathModifier.Path(4)
									.to(843, 410)
									.to(-150, 410).to(-150, yval1)
									.to(xval1, yval1);
							PathModifier modifier2 = new PathModifier(
									4f, path2);
							jack.registerEntityModifier(modifier2);
						}

						@Override
						public void onPathWaypointStarted(
								PathModifier pPathModifier, IEntity pEntity,
								int pWaypointIndex) {

						}

						@Override
						public void onPathWaypointFinished(
								PathModifier pPathModifier, IEntity pEntity,
								int pWaypointIndex) {
						}
					});
			// The timer is one-shot and lives on this round's scene; each release registers its
			// own.
			scene.registerUpdateHandler(new TimerHandler(2.5f, new ITimerCallback() {
				@Override
				public void onTimePassed(final TimerHandler pTimerHandler) {
					afterRelease();
				}
			}));
		}

	/**
	 * Runs 2.5 s after each release: shows the arrows once the last object is out, or else
	 * releases the next object.
	 */
	private void afterRelease() {
			// Example for rand 3: releases at 0, 2.5 and 5 s leave values at 1, 2 and 3, so the
			// check at 7.5 s is the first to find values == rand.
			Log.d(""+rand,""+values);
			// position.get(rand) holds exactly rand tokens, so this becomes true on the same call
			// where the tokenizer runs out.
			if(values==rand){
				// At the ends of the 1..10 range only the arrow leading back into range is
				// attached and made touchable.
				if(rand==10){
					rightArrow.setVisible(false);
					scene.unregisterTouchArea(rightArrow);
					scene.attachChild(leftArrow);
		    		scene.registerTouchArea(leftArrow);
				}
				else if(rand==1){
					leftArrow.setVisible(false);
					scene.unregisterTouchArea(leftArrow);
					scene.registerTouchArea(rightArrow);
					scene.attachChild(rightArrow);
				}
				else {
					scene.attachChild(leftArrow);
					scene.attachChild(rightArrow);
					scene.registerTouchArea(leftArrow);
					scene.registerTouchArea(rightArrow);
				}
			}
			// This continues the chain; once the tokens are used up no further timer is registered
			// and the round ends.
			if (token.hasMoreTokens())
				moreObjects(token,textureRegion);
		}
		
	

	/**
	 * If the sprite overlaps the box and carries the box's number, it is fixed in place and a new
	 * question follows 4 s later; a wrong number is put back at the position from getxPos/getyPos;
	 * no overlap leaves it where it is.
	 */
	private void answers(NumberSprite numberSprite) {
		int num = numberSprite.getNum();
		if (numberSprite.collidesWith(box)) {

			if (num == box.getNum()) {
				numberSprite.setPosition(616, 141);
				scene.unregisterTouchArea(numberSprite);
				// The timer is registered on the engine, not the scene, so it outlives the scene
				// it disposes; it unregisters itself first, so it fires only once.
				TimerHandler t = new TimerHandler(4.0f,
						new ITimerCallback() {
							@Override
							public void onTimePassed(
									final TimerHandler pTimerHandler) {
								mEngine.unregisterUpdateHandler(pTimerHandler);
								count = 0;
								scene.dispose();
								scene = createQuestion();
								mEngine.setScene(scene);
							}
						});

				mEngine.registerUpdateHandler(t);

			} else {
				numberSprite.setPosition(numberSprite.getxPos(),
						numberSprite.getyPos());
			}
		}
	}

	@Override
	@SuppressLint("NewApi")
	protected void onSetContentView() {
		// Replaces the default content view with a FrameLayout holding the render surface and a
		// banner ad on top.
		final FrameLayout frameLayout = new FrameLayout(this);
		final FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT,
				Gravity.FILL);
		final FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT);
		this.adView = new AdView(this);
		adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		// set ad size
		adView.setAdSize(AdSize.BANNER);
		// The banner stays hidden until an ad loads, and its visibility is then changed through
		// runOnUiThread so the view is updated on the UI thread.
		adView.setVisibility(View.GONE);
		adView.setBackgroundColor(0);
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();

				CountingActivity1.this.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						adView.setVisibility(View.VISIBLE);
					}
				});
			}
		});
		this.adView.refreshDrawableState();

		// set targeting
		AdRequest adRequest = new AdRequest.Builder()
		.addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();

		this.adView.loadAd(adRequest);

		// setLayerType exists from API 11, hence this check and the NewApi suppression on the
		// method.
		if (Build.VERSION.SDK_INT > 10) {
			this.adView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}

		this.mRenderSurfaceView = new RenderSurfaceView(this);
		// The surface is added first and the ad second; FrameLayout draws later children on top,
		// so the banner covers the game's top-left corner.
		mRenderSurfaceView.setRenderer(mEngine, this);
		FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT);
		surfaceViewLayoutParams.gravity = Gravity.CENTER;
		frameLayout.addView(this.mRenderSurfaceView,
				surfaceViewLayoutParams);
		frameLayout.addView(this.adView, adViewLayoutParams);
		this.setContentView(frameLayout, frameLayoutLayoutParams);
	}

	private void minMax(int min, int max) {
		this.min = min;
		this.max = max;

	}

	/**
	 * Uniform in [min, max]: with 1 and 6, Math.random() * 6 lies in [0, 6), the cast floors it to
	 * 0..5, and adding 1 gives 1..6.
	 */
	private int generateRandomNumber() {
		return min + (int) (Math.random() * ((max - min) + 1));

	}

	
	/**
	 * The same formula with min1 1 and max1 3 gives 1..3, the keys of missingNumbers.
	 */
	private int generateRandomNumber1() {
		return min1 + (int) (Math.random() * ((max1 - min1) + 1));

	}

	/**
	 * The same formula with min2 1 and max2 4 gives 1..4.
	 */
	private int generateRandomNumber2() {
		return min2 + (int) (Math.random() * ((max2 - min2) + 1));

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK)

		{
			// Back closes this screen and opens Menu1 with a fade transition; the key is still
			// passed to super afterwards.
			Intent in = new Intent(CountingActivity1.this, Menu1.class);
			finish();
			startActivity(in);

			overridePendingTransition(R.anim.fadein, R.anim.fadeout);
		}

		if (keyCode == KeyEvent.KEYCODE_HOME) {
			finish();

		}
		return super.onKeyDown(keyCode, event);
	}

	// Leaving by any way (the system may destroy the screen) frees the player.
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mp != null)
			mp.release();
	}
}
