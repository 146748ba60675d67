/*
 * Runs one page of a counting game on AndEngine: ten number buttons in a grid, a display box near
 * the top, and forward and back arrows. The engine calls onCreateResources to load every picture
 * into textures, then onCreateScene, which fills the shared numbers map and builds the scene
 * through createQuestion. Tapping a button calls numberCreation with a key from 31 to 40, which
 * swaps the picture in the box and plays that key's sound through the single MediaPlayer field.
 * onSetContentView lays a banner ad over the game surface, and the arrows and the back key leave
 * for other screens.
 */
package com.torvoto.android.kidscounting;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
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

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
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

/**
 * The engine calls the overrides in this order: options, resources, scene, so every texture region
 * is set before createQuestion reads it.
 */
public class Fourth extends SimpleBaseGameActivity {
	int count = 0;
	int count1 = 1;
	/**
	 * The scene is laid out in this fixed 590 by 1042 coordinate space; every sprite position
	 * below is in these units, not screen pixels.
	 */
	private static final int CAMERA_WIDTH = 590;
	private static final int CAMERA_HEIGHT = 1042;

	private BitmapTextureAtlas mBitmapTextureAtlas;
	TextureRegion mBgTexture;
	/**
	 * Layout unit for sprite positions, for example CELL_WIDTH + 14 gives the left column at x =
	 * 46.
	 */
	public static final int CELL_WIDTH = 32;
	public static final int CELL_HEIGHT = 32;
	/**
	 * Kept as a field because numberCreation adds and removes sprites on the scene that
	 * createQuestion built.
	 */
	Scene scene = null;
	/**
	 * The picture currently shown in the box; numberCreation replaces it on each tap, and it stays
	 * null until the first tap.
	 */
	NumberSprite text1;
	ITextureRegion box;
	ITextureRegion forward;
	ITextureRegion backward;
	/**
	 * One player at a time: numberCreation stops and releases the old one before making the next,
	 * and onDestroy frees the last.
	 */
	MediaPlayer mp;
	/**
	 * The ten text regions are what the box displays; onCreateScene stores them in numbers under
	 * keys 31 to 40 in order.
	 */
	ITextureRegion text1Texture;
	ITextureRegion texttwo;
	ITextureRegion textthree;
	ITextureRegion textfour;
	ITextureRegion textfive;
	ITextureRegion textsix;
	ITextureRegion textseven;
	ITextureRegion texteight;
	ITextureRegion textnine;
	ITextureRegion textten;
	ITextureRegion wordTexture;
	/**
	 * The ten number regions are the faces of the tappable buttons; button numberone maps to key
	 * 31, numbertwo to 32, and so on up to numberten at 40.
	 */
	ITextureRegion numberone;
	ITextureRegion numbertwo;
	ITextureRegion numberthree;
	ITextureRegion numberfour;
	ITextureRegion numberfive;
	ITextureRegion numbersix;
	ITextureRegion numberseven;
	ITextureRegion numbereight;
	ITextureRegion numbernine;
	ITextureRegion numberten;
	ITextureRegion numbername;
	AdView adView;
	Camera mCamera;
	/**
	 * Static, so it is shared by every instance of this class; each onCreateScene puts the same
	 * ten keys again, replacing the regions left by an earlier instance.
	 */
	static HashMap<Integer, ITextureRegion> numbers = new HashMap<Integer, ITextureRegion>();
	
	@Override
	public EngineOptions onCreateEngineOptions() {
		// FillResolutionPolicy stretches this camera view over the whole screen, so the aspect
		// ratio is not kept.
		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		return new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED,
				new FillResolutionPolicy(), mCamera);
	}

	@Override
	protected void onCreateResources() {
		// Only the atlas factory call below uses this base path; the BitmapTexture openers spell
		// out the full gfx/ path themselves.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

		// The atlas is as large as the camera, so the background image placed at 0,0 must fit
		// within 590 by 1042.
		this.mBitmapTextureAtlas = new BitmapTextureAtlas(
				this.getTextureManager(), CAMERA_WIDTH, CAMERA_HEIGHT,
				TextureOptions.BILINEAR);
		this.mBgTexture = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapTextureAtlas, this,
						"bgfinal.png", 0, 0);

		// Inside this method the local text1 shadows the text1 field, so text1 here is always the
		// texture loaded from an asset, never the displayed sprite.
		try {
			final ITexture emptybox = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/mbox.png");
						}
					});
			final ITexture bwd = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/backwardss.png");
						}
					});
			final ITexture fwd = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/forwardss.png");
						}
					});

			// Each BitmapTexture reads its image through the opener, and its constructor can throw
			// IOException, which is why all of them sit in one try block.
			final ITexture text1 = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/fthirtyone.png");
						}
					});
			final ITexture text2 = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/fthirtytwo.png");
						}
					});
			final ITexture text3 = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/fthirtythree.png");
						}
					});
			final ITexture text4 = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/fthirtyfour.png");
						}
					});
			final ITexture text5 = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/fthirtyfive.png");
						}
					});
			final ITexture text6 = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/fthirtysix.png");
						}
					});
			final ITexture text7 = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/fthirtyseven.png");
						}
					});
			final ITexture text8 = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/fthirtyeight.png");
						}
					});
			final ITexture text9 = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/fthirtynine.png");
						}
					});

			final ITexture text10 = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/ffourty.png");
						}
					});
			// The number textures mirror the text textures one for one and become the button
			// faces.
			final ITexture numberoneTexture = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/rthirtyone.png");
						}
					});
			final ITexture numbertwoTexture = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/rthirtytwo.png");
						}
					});
			final ITexture numberthreeTexture = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/rthirtythree.png");
						}
					});
			final ITexture numberfourTexture = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/rthirtyfour.png");
						}
					});
			final ITexture numberfiveTexture = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/rthirtyfive.png");
						}
					});
			final ITexture numbersixTexture = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/rthirtysix.png");
						}
					});
			final ITexture numbersevenTexture = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/rthirtyseven.png");
						}
					});
			final ITexture numbereightTexture = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/rthirtyeight.png");
						}
					});
			final ITexture numbernineTexture = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/rthirtynine.png");
						}
					});
			final ITexture numbertenTexture = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/rfourty.png");
						}
					});
			// Each texture is sent to the GPU before its region is cut out; the regions cover the
			// whole texture, sized from the image's width and height.
			emptybox.load();
			fwd.load();
			bwd.load();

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
			
			// If any asset fails to open, control jumps to the catch, so every region assigned
			// after the failing one stays null.
			this.box = TextureRegionFactory.extractFromTexture(emptybox);
			this.forward = TextureRegionFactory.extractFromTexture(fwd);
			this.backward = TextureRegionFactory.extractFromTexture(bwd);
			this.text1Texture = TextureRegionFactory.extractFromTexture(text1);
			this.texttwo = TextureRegionFactory.extractFromTexture(text2);
			this.textthree = TextureRegionFactory.extractFromTexture(text3);
			this.textfour = TextureRegionFactory.extractFromTexture(text4);
			this.textfive = TextureRegionFactory.extractFromTexture(text5);
			this.textsix = TextureRegionFactory.extractFromTexture(text6);
			this.textseven = TextureRegionFactory.extractFromTexture(text7);
			this.texteight = TextureRegionFactory.extractFromTexture(text8);
			this.textnine = TextureRegionFactory.extractFromTexture(text9);
			this.textten = TextureRegionFactory.extractFromTexture(text10);
			this.numberone = TextureRegionFactory.extractFromTexture(numberoneTexture);
			this.numbertwo = TextureRegionFactory.extractFromTexture(numbertwoTexture);
			this.numberthree = TextureRegionFactory.extractFromTexture(numberthreeTexture);
			this.numberfour = TextureRegionFactory.extractFromTexture(numberfourTexture);
			this.numberfive = TextureRegionFactory.extractFromTexture(numberfiveTexture);
			this.numbersix = TextureRegionFactory.extractFromTexture(numbersixTexture);
			this.numberseven = TextureRegionFactory.extractFromTexture(numbersevenTexture);
			this.numbereight = TextureRegionFactory.extractFromTexture(numbereightTexture);
			this.numbernine = TextureRegionFactory.extractFromTexture(numbernineTexture);
			this.numberten = TextureRegionFactory.extractFromTexture(numbertenTexture);
			
			// The atlas is loaded last, after its only region, the background, has been placed
			// into it.
			this.mBitmapTextureAtlas.load();

		} catch (IOException e) {
			// The error is only printed; the method returns normally and the engine goes on to
			// build the scene.
			e.printStackTrace();
		}

	}

	@Override
	protected Scene onCreateScene() {
		this.mEngine.registerUpdateHandler(new FPSLogger());
		// Filled here rather than in onCreateResources so the regions already exist; a key from 31
		// to 40 picks the text region with the same position in the list.
		numbers.put(31,text1Texture);
		numbers.put(32,texttwo);
		numbers.put(33,textthree);
		numbers.put(34,textfour);
		numbers.put(35,textfive);
		numbers.put(36,textsix);
		numbers.put(37,textseven);
		numbers.put(38,texteight);
		numbers.put(39,textnine);
		numbers.put(40,textten);
		// The scene is built once per activity; later taps change it in place through
		// numberCreation.
		return createQuestion();
	}

	private Scene createQuestion() {
		this.scene = new Scene();
		
		// The background sprite is sized by the region, which matches the background image, and it
		// is drawn behind every attached child.
		final SpriteBackground bg =new SpriteBackground(new Sprite(0, 0, this.mBgTexture,this.getVertexBufferObjectManager()));
		this.scene.setBackground(bg);
		
		
		// This empty box sits at 42,138, the same spot where numberCreation later draws the chosen
		// picture; it is never registered for touch.
		NumberSprite emptybluebox = new NumberSprite( 1, false,
				CELL_WIDTH+10, CELL_WIDTH +106, box,
				this.getVertexBufferObjectManager()) {
		};

		// The forward arrow sits at bottom right, x 466 and y 886.
		NumberSprite nextactivity = new NumberSprite(1, false,
				466f, 886f, forward,
				this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Only ACTION_DOWN acts, so a single tap starts one activity even though move and
				// up events also reach this handler.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					Intent next = new Intent(Fourth.this, Fifth.class);
					// finish() only marks this activity to close, so the startActivity call after
					// it still runs; CLEAR_TOP removes any activities above Fifth if Fifth is
					// already in the task.
					finish();
					next.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(next);
				}

				return true;
			}
		};
		// The back arrow mirrors the forward one at bottom left, x 46, and opens Third.
		NumberSprite previousactivity = new NumberSprite(1, false,
				CELL_WIDTH + 14, 886f, backward,
				this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					Intent previous = new Intent(Fourth.this, Third.class);
					finish();
					previous.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(previous);
				}

				return true;
			}
		};
		
		// The three button columns are at x 46, 224 and 408; the first row is at y = 32 + 32 ×
		// 11.5 = 400.
		NumberSprite number1 = new NumberSprite( 1, false,
				CELL_WIDTH +14, CELL_WIDTH + (CELL_WIDTH * 11.5f), numberone,
				this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {				
					numberCreation(31);
					
				}
				return true;
			}
		};
		NumberSprite number2 = new NumberSprite( 1, false,
				CELL_WIDTH * 7, CELL_WIDTH + (CELL_WIDTH * 11.5f), numbertwo,
				this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {		
					
					numberCreation(32);
					
				}
				return true;
			}
		};
		NumberSprite number3 = new NumberSprite( 1, false,
				CELL_WIDTH * 12.75f, CELL_WIDTH + (CELL_WIDTH * 11.5f), numberthree,
				this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {		
					
					numberCreation(33);
					
				}
				return true;
			}
		};
		// Rows two and three are at fixed heights of 550 and 702 rather than in CELL_WIDTH units.
		NumberSprite number4 = new NumberSprite( 1, false,
				CELL_WIDTH + 14, 550f, numberfour,
				this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {			
					
					numberCreation(34);
					
				}
				return true;
			}
		};
		NumberSprite number5 = new NumberSprite( 1, false,
				CELL_WIDTH * 7, 550f, numberfive,
				this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {		
					
					numberCreation(35);
					
				}
				return true;
			}
		};
		NumberSprite number6 = new NumberSprite( 1, false,
				CELL_WIDTH * 12.75f, 550f, numbersix,
				this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {		
					
					numberCreation(36);
					
				}
				return true;
			}
		};
		NumberSprite number7 = new NumberSprite( 1, false,
				CELL_WIDTH + 14, 702f, numberseven,
				this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {		
					
					numberCreation(37);
					
				}
				return true;
			}
		};
		NumberSprite number8 = new NumberSprite( 1, false,
				CELL_WIDTH * 7, 702f, numbereight,
				this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {		
					
					numberCreation(38);
					
				}
				return true;
			}
		};
		NumberSprite number9 = new NumberSprite( 1, false,
				CELL_WIDTH * 12.75f, 702f, numbernine,
				this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {		
					
					numberCreation(39);
					
				}
				return true;
			}
		};
		// The tenth button sits alone in the middle column at y 866, between the two arrows.
		NumberSprite number10 = new NumberSprite( 1, false,
				CELL_WIDTH * 7, 866f, numberten,
				this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {		
					
					numberCreation(40);
					
				}
				return true;
			}
		};
		
		// Children draw in the order attached, so the box and buttons come first and later
		// pictures added by numberCreation draw on top of the box.
		scene.attachChild(emptybluebox);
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
		scene.attachChild(nextactivity);
		scene.attachChild(previousactivity);
		// A sprite reacts to taps only once registered here; attaching it alone just draws it.
		scene.registerTouchArea(nextactivity);
		scene.registerTouchArea(previousactivity);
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
		 * Expects a key from 31 to 40; for example, val 33 shows the textthree region and plays
		 * the sound stored under 33 in AlphabetsUtil.letteraudios.
		 */
		private void numberCreation(int val){
			// The previous picture is detached and unregistered first, so only one picture and one
			// replay handler are ever live in the box.
			scene.detachChild(text1);
			scene.unregisterTouchArea(text1);
			Log.d("values",""+val);
			
			// Looks up the text region for the tapped key in the shared map.
			this.numbername = numbers.get(val);
			// Stopping and releasing the old player before replacing the field keeps two sounds
			// from overlapping.
			if (mp != null) {
				mp.stop();
				mp.release();
			}
			// MediaPlayer.create prepares the player, so start() can follow at once with no
			// separate prepare call.
			mp = MediaPlayer.create(Fourth.this, AlphabetsUtil.letteraudios.get(val));
			mp.start();
			// Placed at 42,138 like the empty box; being attached later, it draws over it.
			this.text1 = new NumberSprite( 1, false,
					CELL_WIDTH+10, CELL_WIDTH +106, numbername,
					this.getVertexBufferObjectManager()) {
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {		
						
						// Reads the mp field at tap time; once playback has finished, start()
						// plays the sound again from the beginning.
						mp.start();
						
					}
					return true;
				}
			};
			scene.attachChild(text1);
			scene.registerTouchArea(text1);
			
		}
		/**
		 * Replaces the engine's default content view so an ad banner can share the screen with the
		 * game surface; the lint suppression covers the setLayerType call below.
		 */
		@SuppressLint("NewApi")
		@Override
		protected void onSetContentView() {
			final FrameLayout frameLayout = new FrameLayout(this);
			final FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(
					android.view.ViewGroup.LayoutParams.MATCH_PARENT,
					android.view.ViewGroup.LayoutParams.MATCH_PARENT,
					Gravity.FILL);
			final FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(
					android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
					android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
					Gravity.CENTER_HORIZONTAL | Gravity.TOP);

			// The banner starts hidden with GONE so it takes no room until an ad arrives.
			adView = new AdView(this);
			adView.setAdUnitId("YOUR_AD_UNIT_ID");
			adView.setAdSize(AdSize.BANNER);
			adView.setVisibility(View.GONE);
			adView.setBackgroundColor(Color.TRANSPARENT);
			
			// When an ad loads, visibility is changed on the UI thread, which Android requires for
			// view changes.
			adView.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					
					super.onAdLoaded();
					runOnUiThread(new Runnable() {
						@Override
						public void run() {

							
							 adView.setVisibility(View.VISIBLE);
						}

					});
				}});

			adView.refreshDrawableState();
			// The emulator is added as a test device, so runs there request test ads.
			AdRequest adRequest = new AdRequest.Builder().addTestDevice(
					AdRequest.DEVICE_ID_EMULATOR).build();

			adView.loadAd(adRequest);

			// setLayerType exists only from API 11, so older versions skip it; software layering
			// is applied to the ad view when the version allows it.
			if (Build.VERSION.SDK_INT > 10) {
				adView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
			}

			// The engine's own render view is built here by hand because this override takes the
			// place of the one that would create it.
			this.mRenderSurfaceView = new RenderSurfaceView(this);
			mRenderSurfaceView.setRenderer(mEngine, this);

			final FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(
					android.view.ViewGroup.LayoutParams.MATCH_PARENT,
					android.view.ViewGroup.LayoutParams.MATCH_PARENT);
			surfaceViewLayoutParams.gravity = Gravity.CENTER;
			// The surface is added first and the ad second, so the FrameLayout draws the banner on
			// top, centred at the top edge.
			frameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);

			frameLayout.addView(adView, adViewLayoutParams);
			this.setContentView(frameLayout, frameLayoutLayoutParams);
		}
		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {			 
			
			        
			    	

			        // Back opens Menuscreen with CLEAR_TOP and closes this screen instead of
			        // returning to the previous page.
			        if (keyCode == KeyEvent.KEYCODE_BACK) {
			        	Intent in = new Intent(Fourth.this, Menuscreen.class);
			    	    finish();
			    	    in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			    	    startActivity(in);

			        }
			        if (keyCode == KeyEvent.KEYCODE_HOME) {
				       
			        	finish();
			        }
			        // Every key, Back and Home included, still reaches the base handler after the
			        // checks above.
			        return super.onKeyDown(keyCode, event);
			    }

		// Leaving by any way (the system may destroy the screen) frees the player.
		@Override
		protected void onDestroy() {
			super.onDestroy();
			// mp is null here only when no number was tapped during this activity's life.
			if (mp != null)
				mp.release();
		}

}
