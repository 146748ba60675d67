/*
 * Runs a counting game on AndEngine. The board shows 40 shapes of four kinds; the child taps them
 * one by one, and a tally for each kind rises beside a sample of that kind. Resources load once in
 * onCreateResources, and onCreateScene maps indexes to shape textures and hands off to
 * createQuestion, which builds every question's scene. Presses on board shapes go to clickObjects,
 * which removes the shape, plays a sound and updates the counts. The counts and the current scene
 * live in fields shared by touch handlers and timer callbacks, so both paths that start a new
 * question reset them before calling createQuestion, and the single MediaPlayer is released before
 * each replacement.
 */
package com.torvoto.android.kidscounting;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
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
import org.andengine.entity.modifier.PathModifier;
import org.andengine.entity.modifier.PathModifier.Path;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.util.FPSLogger;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.IFont;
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
 * SimpleBaseGameActivity calls onCreateEngineOptions, then onCreateResources, then onCreateScene,
 * so the shape regions exist before onCreateScene puts them into images.
 */
public class CountingImages extends SimpleBaseGameActivity {

	/**
	 * Every sprite coordinate in this class is in this 590 by 1042 space; FillResolutionPolicy
	 * stretches it over the whole screen, so the aspect ratio on screen can differ.
	 */
	private static final int CAMERA_WIDTH = 590;
	private static final int CAMERA_HEIGHT = 1042;

	/* textures */
	private BitmapTextureAtlas mBitmapTextureAtlas;

	TextureRegion mBgTexture;

	public IFont font;

	Camera mCamera;

	public static final int CELL_HEIGHT = 32;
	public static final int CELL_WIDTH = 32;
	/**
	 * Static and filled once by the block below: keys 1 to 40 give each board slot an "x,y" string
	 * that createQuestion splits on the comma.
	 */
	static HashMap<Integer, String> position = new HashMap<Integer, String>();
	/**
	 * The one sound player in use; the paths that stop it also set it to null, so later null
	 * checks skip a released player.
	 */
	MediaPlayer mp;
	AdView adView;
	int randomNumber;

	/**
	 * Board shapes pressed in the current question; each pressed shape loses its touch area, so
	 * this rises by one per shape and reaches 40 at most once per question.
	 */
	int count = 0;
	int previous = 0;
	int questionCount = 0;
	int min = 1;
	/**
	 * Bounds for generateRandomNumber, which picks the kind, 1 to 4, shown in each board slot.
	 */
	int max = 4;
	/**
	 * Bounds for generateRandomNumber1, the question's first image key; 4 is the highest start
	 * that keeps random + 3 within the seven images.
	 */
	int max1 = 4;
	int min1 = 1;
	int rand = 1;
	int prev = 0;
	Runnable mUpdateUI = null;

	/**
	 * Tally per kind 1 to 4, shown in text1 to text4; reset together with count whenever a new
	 * question starts.
	 */
	int count1 = 0, count2 = 0, count3 = 0, count4 = 0;
	int adCount = 0;
	/**
	 * First image key of this question, set by createQuestion; its four kinds are the images
	 * random to random + 3.
	 */
	int random = 0;

	/**
	 * The scene on screen; handlers and timers read this field when they run, so they act on
	 * whichever question is current at that moment.
	 */
	Scene scene = null;
	int miss1, miss2;

	StringTokenizer token = null;
	/**
	 * Number 1 to 10 mapped to its raw audio resource, filled in onCreateScene.
	 */
	HashMap<Integer, Integer> numberAudio = new HashMap<Integer, Integer>();
	HashMap<Integer, ITextureRegion> numbers = new HashMap<Integer, ITextureRegion>();
	ITextureRegion textureRegion = null;
	HashMap<Integer, String> missingNumbers = new HashMap<Integer, String>();

	// Handler variables
	Handler mHandler = null;
	int level = 0;
	
	/**
	 * Regions filled by onCreateResources; image1 to image7 are then put into images under keys 1
	 * to 7.
	 */
	ITextureRegion rightTextureRegion, boxTextureRegion, image1TextureRegion, image2TextureRegion, image3TextureRegion, image4TextureRegion, image5TextureRegion, image6TextureRegion, image7TextureRegion;
	
	/**
	 * Keys do not follow the asset names: key 1 holds shape3.png and key 5 holds shape1.png, as
	 * loaded in onCreateResources.
	 */
	HashMap<Integer, ITextureRegion> images = new HashMap<Integer, ITextureRegion>();
	int values = 0;

	// Screen positions ("x,y") of the 40 shapes to be counted
	static {
		position.put(1, "28,103");
		position.put(2, "138,105");
		position.put(3, "258,105");
		position.put(4, "377,112");
		position.put(5, "474,105");

		position.put(6, "162,175");
		position.put(7, "258,166");
		position.put(8, "353,199");
		position.put(9, "462,184");
		position.put(10, "16,276");

		position.put(11, "133,261");
		position.put(12, "50,189");
		position.put(13, "242,248");
		position.put(14, "401,287");
		position.put(15, "504,268");

		position.put(16, "28,361");
		position.put(17, "117,343");
		position.put(18, "217,348");
		position.put(19, "312,318");
		position.put(20, "485,369");

		position.put(21, "16,453");
		position.put(22, "113,428");
		position.put(23, "231,428");
		position.put(24, "361,387");
		position.put(25, "486,450");
		
		position.put(26, "52,540");
		position.put(27, "162,511");
		position.put(28, "284,500");
		position.put(29, "377,467");
		position.put(30, "504,530");
		
		position.put(31, "10,621");
		position.put(32, "138,603");
		position.put(33, "251,582");
		position.put(34, "395,550");
		position.put(35, "486,621");
		
		position.put(36, "52,701");
		position.put(37, "152,685");
		position.put(38, "259,691");
		position.put(39, "353,631");
		position.put(40, "444,709");
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		// The camera covers exactly the fixed coordinate space used for every placement below.
		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

		return new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED,
				new FillResolutionPolicy(), mCamera);
	}

	@Override
	protected void onCreateResources() {
		// createFromAsset paths are relative to gfx/, while the BitmapTexture openers below name
		// gfx/ themselves because they read the asset manager directly.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

		/* Texture */
		mBitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(),
				CAMERA_WIDTH, CAMERA_HEIGHT, TextureOptions.BILINEAR);
		
		
		// The background is placed at the top-left of an atlas sized to the camera, so it fills
		// the 590 by 1042 view.
		mBgTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				this.mBitmapTextureAtlas, this, "countback1.png", 0, 0);

		// Glyphs of the bold, size 40, blue font are rendered into this 256 by 256 texture as text
		// needs them.
		final ITexture fontTexture = new BitmapTextureAtlas(
				this.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		fontTexture.load();

		try {
			this.font = new Font(this.getFontManager(), fontTexture,
					Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 40, true,
					org.andengine.util.color.Color.BLUE);

			// Only these BitmapTexture constructors can throw the caught IOException; if one asset
			// fails, every later texture load, the font load and the background atlas load in this
			// block are skipped.
			final ITexture rightTexture = new BitmapTexture(
					this.getTextureManager(), new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/rightarrow.png");
						}
					});

			final ITexture boxTexture = new BitmapTexture(
					this.getTextureManager(), new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/box.png");
						}
					});
			
			final ITexture image5Texture = new BitmapTexture(
					this.getTextureManager(), new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/shape1.png");
						}
					});
			
			final ITexture image6Texture = new BitmapTexture(
					this.getTextureManager(), new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/shape2.png");
						}
					});
			
			final ITexture image1Texture = new BitmapTexture(
					this.getTextureManager(), new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/shape3.png");
						}
					});
			
			final ITexture image2Texture = new BitmapTexture(
					this.getTextureManager(), new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/shape4.png");
						}
					});
			
			final ITexture image3Texture = new BitmapTexture(
					this.getTextureManager(), new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/shape5.png");
						}
					});
			
			final ITexture image4Texture = new BitmapTexture(
					this.getTextureManager(), new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/shape6.png");
						}
					});
			
			final ITexture image7Texture = new BitmapTexture(
					this.getTextureManager(), new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/shape7.png");
						}
					});

			// Each texture is loaded before its region is taken; the regions wrap the whole
			// texture, so each sprite takes its image's full size.
			image1Texture.load();
			image2Texture.load();
			image3Texture.load();
			image4Texture.load();
			image5Texture.load();
			image6Texture.load();
			image7Texture.load();
			
			boxTexture.load();
			rightTexture.load();
			
			this.font.load();

			this.rightTextureRegion = TextureRegionFactory.extractFromTexture(rightTexture);
			this.boxTextureRegion = TextureRegionFactory.extractFromTexture(boxTexture);
			
			this.image1TextureRegion = TextureRegionFactory.extractFromTexture(image1Texture);
			this.image2TextureRegion = TextureRegionFactory.extractFromTexture(image2Texture); 
			this.image3TextureRegion = TextureRegionFactory.extractFromTexture(image3Texture); 
			this.image4TextureRegion = TextureRegionFactory.extractFromTexture(image4Texture); 
			this.image5TextureRegion = TextureRegionFactory.extractFromTexture(image5Texture); 
			this.image6TextureRegion = TextureRegionFactory.extractFromTexture(image6Texture); 
			this.image7TextureRegion = TextureRegionFactory.extractFromTexture(image7Texture); 
			
			// Loaded last, so the background shows only when every asset above was read.
			this.mBitmapTextureAtlas.load();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected Scene onCreateScene() {
		// Logs the frame rate while the engine runs.
		this.mEngine.registerUpdateHandler(new FPSLogger());

		// Associating numbers with audio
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

		// createQuestion reads keys random to random + 3 with random at most 4, so key 7 is the
		// highest ever read.
		images.put(1, image1TextureRegion);
		images.put(2, image2TextureRegion);
		images.put(3, image3TextureRegion);
		images.put(4, image4TextureRegion);
		images.put(5, image5TextureRegion);
		images.put(6, image6TextureRegion);
		images.put(7, image7TextureRegion);

		// This is a common method used by many methods
		return createQuestion();
	}

	/**
	 * Builds the scene for one question and returns it without showing it; callers set it on the
	 * engine. It picks random, writes the sprite and text fields that clickObjects updates, and
	 * leaves count and the tallies untouched.
	 */
	private Scene createQuestion() {

		scene = new Scene();
		SpriteBackground bg = new SpriteBackground(new Sprite(0, 0, mBgTexture, this.getVertexBufferObjectManager()));
		scene.setBackground(bg);

		// Pick four consecutive shapes starting at a random index
		random = generateRandomNumber1();
		// imageVal walks board slots 1 to 40, one shape per slot.
		int imageVal = 1;
		do {

			StringTokenizer st = new StringTokenizer(position.get(imageVal), ",");
			String xVal = st.nextToken(), yVal = st.nextToken();
			// rand picks the kind: with random 3 and rand 2 the slot shows image 4 and gets number
			// 2, so a press on it updates box 2, whose legend sprite also shows image 4.
			rand = generateRandomNumber();

			ITextureRegion imageTexture1 = null;
			int sVal = 1;
			
			if (rand == 1) {
				imageTexture1 = images.get(random);
				sVal = 1;
			} else if (rand == 2) {
				imageTexture1 = images.get(random + 1);
				sVal = 2;
			} else if (rand == 3) {
				imageTexture1 = images.get(random + 2);
				sVal = 3;
			} else {
				imageTexture1 = images.get(random + 3);
				sVal = 4;
			}
			
			// The sprite carries the kind number, not the image key; clickObjects routes on it.
			NumberSprite imageSprite = new NumberSprite(sVal, false, Float.parseFloat(xVal), Float.parseFloat(yVal), imageTexture1, this.getVertexBufferObjectManager()) {
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
						// Only a press acts: the outer test lets up and down through, the inner
						// keeps down, and returning true consumes every event on the shape.
						if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP || pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN ) {
							
							if (pSceneTouchEvent.isActionDown()) { 
								
								clickObjects(this);
							}
						}
					
					return true;
				};
			};
			
			scene.attachChild(imageSprite);
			// Registration makes the shape pressable; clickObjects unregisters it on the first
			// press so it cannot count twice.
			scene.registerTouchArea(imageSprite);
			imageVal++;
		} while (imageVal <= 40);


		
		// Boxes only frame the tallies and are never registered as touch areas; each sits right of
		// its legend sprite, as kind 1's box at 112,824 beside its sample at 35,834.
		box1 = new NumberSprite(1, false, 112, 824, boxTextureRegion,
				this.getVertexBufferObjectManager()) {
		
		};
		scene.attachChild(box1);
		
		box2 = new NumberSprite(2, false, 457, 824, boxTextureRegion,
				this.getVertexBufferObjectManager()) {
		
		};
		scene.attachChild(box2);
		
		box3 = new NumberSprite(3, false, 112, 934, boxTextureRegion,
				this.getVertexBufferObjectManager()) {
		
		};
		scene.attachChild(box3);
		
		box4 = new NumberSprite(4, false, 457, 934, boxTextureRegion,
				this.getVertexBufferObjectManager()) {
		
		};
		scene.attachChild(box4);
		

		
		// Legend sprites show the four kinds in box order; they are not registered as touch areas,
		// and clickObjects shakes the one whose tally changed.
		imageSpriteTexture1 = new NumberSprite(1, false, 35, 834, images.get(random),
				this.getVertexBufferObjectManager()) {
				
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP || pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN ) {
						
						if (pSceneTouchEvent.isActionDown()) { 
							
						}
					}
				
				return true;
			};
		};
		scene.attachChild(imageSpriteTexture1);
		
		imageSpriteTexture2 = new NumberSprite(2, false, 381, 834, images.get(random + 1),
				this.getVertexBufferObjectManager()) {
				
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP || pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN ) {
						
						if (pSceneTouchEvent.isActionDown()) { 
							
						}
					}
				
				return true;
			};
		};
		scene.attachChild(imageSpriteTexture2);
		
		
		imageSpriteTexture3 = new NumberSprite(3, false, 35, 944, images.get(random + 2),
				this.getVertexBufferObjectManager()) {
				
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP || pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN ) {
						
						if (pSceneTouchEvent.isActionDown()) { 
							
						}
					}
				
				return true;
			};
		};
		scene.attachChild(imageSpriteTexture3);
		
		
		imageSpriteTexture4 = new NumberSprite(4, false, 381, 944, images.get(random + 3),
				this.getVertexBufferObjectManager()) {
				
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP || pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN ) {
						
						if (pSceneTouchEvent.isActionDown()) { 
							
						}
					}
				
				return true;
			};
		};
		scene.attachChild(imageSpriteTexture4);
		
		// Each tally text sits 30 right and 15 down from its box's corner, starts empty and can
		// hold up to 300 characters.
		text1 = new Text(box1.getX()+30, box1.getY() + 15, this.font, "", 300,
				this.getVertexBufferObjectManager());
		text2 = new Text(box2.getX()+30, box2.getY() + 15, this.font, "", 300,
				this.getVertexBufferObjectManager());
		text3 = new Text(box3.getX()+30, box3.getY() + 15, this.font, "", 300,
				this.getVertexBufferObjectManager());
		text4 = new Text(box4.getX()+30, box4.getY() + 15, this.font, "", 300,
				this.getVertexBufferObjectManager());

		scene.attachChild(text1);
		scene.attachChild(text2);
		scene.attachChild(text3);
		scene.attachChild(text4);

		// *** NEXT BUTTON *****
		this.rightArrow = new NumberSprite(1, false, 270, 880,
				this.rightTextureRegion,
				this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(
					final TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if ((pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
						|| (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)) {
					if (pSceneTouchEvent.isActionDown()) {
						
						// The tallies are reset before the new scene is built, because
						// createQuestion does not reset them itself. A new question still pending
						// after the 40th shape is dropped, so it cannot replace this one.
						mEngine.unregisterUpdateHandler(nextQuestion);
						count = 0;
						count1 = 0;
						count2 = 0;
						count3 = 0;
						count4 = 0;

						// The old scene is disposed, a new one is built with a fresh random start,
						// and that one is shown.
						scene.dispose();
						scene = createQuestion();
						mEngine.setScene(scene);

						if (mp != null) {
							mp.stop();
							mp.release();
							mp = null;
						}

					}

				}
				return true;
			};
		};
		// Registered so it takes presses; it sits between the two rows of boxes.
		scene.attachChild(this.rightArrow);
		scene.registerTouchArea(this.rightArrow);
		// ***** NEXT BUTTON ENDS ****
		
		return scene;
	}

	/** The new question pending after the 40th shape, if any. */
	TimerHandler nextQuestion;

	NumberSprite box1, box2, box3, box4, imageSpriteTexture1,
			imageSpriteTexture2, imageSpriteTexture3, imageSpriteTexture4, rightArrow;
	Text text1, text2, text3, text4;

	/**
	 * Handles one press on a board shape: shrinks and removes it, plays a pop, adds to the total
	 * and the kind's tally, shakes that kind's legend sprite and, on the 40th shape, schedules the
	 * next question.
	 */
	private void clickObjects(final NumberSprite numberSprite) {

		int num = numberSprite.getNum();

		// Over 1 second the scale runs from 1.5 down to 0.01, so the shape pops larger and then
		// shrinks away.
		numberSprite.registerEntityModifier(new ScaleModifier(1.0f, 1.5f, 0.01f));
			
		// Dropping the touch area at once stops a second press during the shrink from counting the
		// same shape again.
		scene.unregisterTouchArea(numberSprite);
		
		// The 1 second wait matches the shrink; the callback unregisters itself, so it detaches
		// the shape once.
		TimerHandler ti = new TimerHandler(1.0f, new ITimerCallback(){
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				mEngine.unregisterUpdateHandler(pTimerHandler);
				scene.detachChild(numberSprite);
				
			}
		});
		
		
		mEngine.registerUpdateHandler(ti);

		// Any sound still playing is stopped and released before a new player is made, so only one
		// player exists at a time.
		if (mp != null) {
			mp.stop();
			mp.release();
			mp = null;
		}
		mp = MediaPlayer.create(CountingImages.this, R.raw.bubble);
		mp.start();

		count++;

		if (num == 1) {
			count1++;
			// Tallies are padded to two characters: 7 becomes " 7" while 10 stays "10"; the total
			// of 40 keeps every tally under three digits.
			String v = "" + count1;
			if (v.length() != 2)
				v = " " + count1;
			
			 // The path moves the legend sprite right 10, left 10, right 10, left 10 and back, a
			 // short shake built from its position at the moment of the press.
			 Path path = new Path(5).to(imageSpriteTexture1.getX() + 10, imageSpriteTexture1.getY()).to(imageSpriteTexture1.getX() - 10, imageSpriteTexture1.getY()).deepCopy()
	                 .to(imageSpriteTexture1.getX() + 10, imageSpriteTexture1.getY()).to(imageSpriteTexture1.getX() - 10, imageSpriteTexture1.getY()).to(imageSpriteTexture1.getX(), imageSpriteTexture1.getY());
			 
			 
	           // The shake lasts 0.7 seconds here; kind 2 uses 0.5 seconds.
	           PathModifier modifier1 = new PathModifier(0.7f, path);
	           
	           imageSpriteTexture1.registerEntityModifier(modifier1);
	           
			text1.setText(v);		
			
			
		} else if (num == 2) {
			count2++;
			String v = "" + count2;
			if (v.length() != 2)
				v = " " + count2;
			
			Path path = new Path(5).to(imageSpriteTexture2.getX() + 10, imageSpriteTexture2.getY()).to(imageSpriteTexture2.getX() - 10, imageSpriteTexture2.getY()).deepCopy()
	                 .to(imageSpriteTexture2.getX() + 10, imageSpriteTexture2.getY()).to(imageSpriteTexture2.getX() - 10, imageSpriteTexture2.getY()).to(imageSpriteTexture2.getX(), imageSpriteTexture2.getY());
			 
	           PathModifier modifier1 = new PathModifier(0.5f, path);
	           
	           imageSpriteTexture2.registerEntityModifier(modifier1);
	           
			text2.setText(v);
		} else if (num == 3) {
			count3++;
			String v = "" + count3;
			if (v.length() != 2)
				v = " " + count3;
			
			
			Path path = new Path(5).to(imageSpriteTexture3.getX() + 10, imageSpriteTexture3.getY()).to(imageSpriteTexture3.getX() - 10, imageSpriteTexture3.getY()).deepCopy()
	                 .to(imageSpriteTexture3.getX() + 10, imageSpriteTexture3.getY()).to(imageSpriteTexture3.getX() - 10, imageSpriteTexture3.getY()).to(imageSpriteTexture3.getX(), imageSpriteTexture3.getY());
			 
	           PathModifier modifier1 = new PathModifier(0.7f, path);
	           
	           imageSpriteTexture3.registerEntityModifier(modifier1);
			text3.setText(v);
		} else {
			count4++;
			String v = "" + count4;
			if (v.length() != 2)
				v = " " + count4;
			
			Path path = new Path(5).to(imageSpriteTexture4.getX() + 10, imageSpriteTexture4.getY()).to(imageSpriteTexture4.getX() - 10, imageSpriteTexture4.getY()).deepCopy()
	                 .to(imageSpriteTexture4.getX() + 10, imageSpriteTexture4.getY()).to(imageSpriteTexture4.getX() - 10, imageSpriteTexture4.getY()).to(imageSpriteTexture4.getX(), imageSpriteTexture4.getY());
			 
	           PathModifier modifier1 = new PathModifier(0.7f, path);
	           
	           imageSpriteTexture4.registerEntityModifier(modifier1);
			text4.setText(v);
		}
		
		// All 40 shapes counted: start a new question after a short pause
		if (count == 40) {
			// After a 3 second pause the callback unregisters itself, resets count and the
			// tallies, releases the player, and builds and shows a fresh question.
			TimerHandler t = new TimerHandler(3f,  new ITimerCallback(){

				@Override
				public void onTimePassed(TimerHandler pTimerHandler) {
					mEngine.unregisterUpdateHandler(pTimerHandler);
					count = 0;

					count1 = 0;
					count2 = 0;
					count3 = 0;
					count4 = 0;

					if (mp != null) {
						mp.stop();
						mp.release();
						mp = null;
					}

					scene.dispose();

					scene = createQuestion();
					mEngine.setScene(scene);
				}
			});

			// Stored so the next arrow can unregister it before starting its own question.
			nextQuestion = t;
			mEngine.registerUpdateHandler(t);
		}

	}

	/**
	 * The lint suppression covers setLayerType, which is called only above API 10, since API 11 is
	 * the first level that has it.
	 */
	@SuppressLint("NewApi")
	@Override
	protected void onSetContentView() {
		// Replaces the activity's content with a frame holding the render surface and, above it, a
		// banner ad.
		final FrameLayout frameLayout = new FrameLayout(this);

		final FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT, Gravity.FILL);

		FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP
						| Gravity.CENTER_HORIZONTAL);

		adView = new AdView(this);

		adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

		adView.setAdSize(AdSize.BANNER);

		// Hidden and taking no space until an ad loads; onAdLoaded then makes it visible on the UI
		// thread.
		adView.setVisibility(View.GONE);
		adView.setBackgroundColor(Color.TRANSPARENT); 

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

			}
		});

		adView.refreshDrawableState();

		// Requests from the emulator are marked as test requests.
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();

		adView.loadAd(adRequest);

		if (Build.VERSION.SDK_INT > 10)
			adView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

		// The surface is bound to the engine, with this activity as callback, and fills the frame;
		// the ad, added after it, draws on top at top centre.
		mRenderSurfaceView = new RenderSurfaceView(this);
		mRenderSurfaceView.setRenderer(mEngine, this);

		FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT);

		surfaceViewLayoutParams.gravity = Gravity.CENTER;
		frameLayout.addView(mRenderSurfaceView, surfaceViewLayoutParams);
		frameLayout.addView(adView, adViewLayoutParams);

		this.setContentView(frameLayout, frameLayoutLayoutParams);

	}

	private void minMax(int min, int max) {
		this.min = min;
		this.max = max;
	}

	/**
	 * Uniform integer from min to max inclusive: Math.random() is in [0,1), so with 1 and 4 the
	 * product is below 4, the cast gives 0 to 3 and the result 1 to 4.
	 */
	private int generateRandomNumber() {
		return min
				+ (int) (Math.random() * ((max - min) + 1));
	}

	/**
	 * Same formula over min1 and max1, giving the question's first image key, 1 to 4.
	 */
	private int generateRandomNumber1() {
		return min1
				+ (int) (Math.random() * ((max1 - min1) + 1));
	}

	int min2 = 1, max2 = 4;

	/**
	 * Same formula over min2 and max2, giving 1 to 4.
	 */
	private int generateRandomNumber2() {
		return min2
				+ (int) (Math.random() * ((max2 - min2) + 1));
	}

	// Handler for back and home buttons
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back opens Menu1 with a fade, closes this screen and stops any sound; the event still
		// goes on to the base handler.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent in = new Intent(this, Menu1.class);
			finish();
			startActivity(in);
			if (mp != null) {
				mp.stop();
				mp.release();
				mp = null;
			}
			overridePendingTransition(R.anim.fadein, R.anim.fadeout);
		}
		// Home closes the screen and releases the player.
		if (keyCode == KeyEvent.KEYCODE_HOME) {
			finish();

			if (mp != null) {
				mp.stop();
				mp.release();
				mp = null;
			}
			
		}
		return super.onKeyDown(keyCode, event);

	}

	// Leaving by any other way (the system may destroy the screen) frees the player too.
	@Override
	protected void onDestroy() {
		// mp is not cleared here; every path that released it before already set it to null, so
		// this check skips it.
		super.onDestroy();
		if (mp != null)
			mp.release();
	}

}
