/*
 * Runs a caterpillar counting puzzle: each round shows six cells holding six consecutive numbers,
 * leaves two of them blank, and offers four draggable number tiles below, two of them correct.
 * createQuestion builds a fresh scene from the shared fields rand and random, and answers judges
 * each drop against the cells that createQuestion stored in one to six. When count reaches two,
 * the caterpillar wiggles, a sound plays, and a three-second timer disposes of the scene and calls
 * createQuestion again. Textures must be loaded in onCreateResources before onCreateScene fills
 * the numbers map that both other methods read.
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
import java.util.StringTokenizer;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.modifier.PathModifier;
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
 * Game screen for the missing-numbers round. It also hosts a banner ad over the render surface and
 * sends the player back to Menu2 when Back is pressed.
 */
public class MissingCater extends SimpleBaseGameActivity {
	/**
	 * The camera and the background atlas share these dimensions, so bg.png is drawn at this fixed
	 * 1042 by 590 size and FillResolutionPolicy stretches it to the screen.
	 */
	private static final int CAMERA_WIDTH = 1042;
	private static final int CAMERA_HEIGHT = 590;
	/**
	 * Holds the scene of the current round. The timer in answers disposes of it and replaces it
	 * with the result of createQuestion.
	 */
	Scene scene = null;
	/**
	 * Background region. It is cut from mBitmapTextureAtlas at 0,0, unlike the other regions,
	 * which each get their own texture.
	 */
	TextureRegion mBgTexture;
	/**
	 * Regions one to fifteen hold the number images s1 to s15. blankround comes from trans.png and
	 * is drawn in blank cells. caterTextureRegion and cater1TextureRegion are the two caterpillar
	 * images.
	 */
	ITextureRegion oneTextureRegion, twoTextureRegion,
	threeTextureRegion, fourTextureRegion, fiveTextureRegion,
			sixTextureRegion, sevenTextureRegion, eightTextureRegion,
			nineTextureRegion, tenTextureRegion, elevenTextureRegion,
			twelveTextureRegion, thirteenTextureRegion,
			fourteenTextureRegion, fifteenTextureRegion,
			zeroTextureRegion, blankround, caterTextureRegion,cater1TextureRegion;	
	/**
	 * Maps each value from 1 to 15 to its image. Keys start at 1, so a lookup of 0 or 16 returns
	 * null.
	 */
	HashMap<Integer, ITextureRegion> numbers = new HashMap<Integer, ITextureRegion>();
	/**
	 * Layout index (1 to 10) to the two comma-separated cell positions left blank. The same ten
	 * cases are hard-coded again in createQuestion and answers, so the three must be changed
	 * together.
	 */
	HashMap<Integer, String> missingNumbers = new HashMap<Integer, String>();
	
	private BitmapTextureAtlas mBitmapTextureAtlas;
	/**
	 * First draw from generateRandomNumber. onCreateScene stores it, and nothing else in the class
	 * reads it.
	 */
	int randomNumber;
	/**
	 * count is how many tiles have been placed correctly in the current round. It goes from 0 to 2
	 * and is reset by the round-end timer.
	 */
	int count = 0, previous = 0, questionCount = 0;
	/**
	 * Inclusive bounds for generateRandomNumber. They set the first cell value rand (1 to 9) and
	 * the range for the two distractor tiles.
	 */
	int min = 1, max = 9;
	/**
	 * Inclusive bounds for generateRandomNumber1, which picks one of the ten layouts in
	 * missingNumbers.
	 */
	int max1 = 10,min1 = 1;
	public static final int CELL_WIDTH = 32;
	public static final int CELL_HEIGHT = 32;
	ITextureRegion mFantasticTextureRegion, mGreatTextureRegion,
			mExcellentTextureRegion, mMarvellousTextureRegion;
	int level = 0;
	/**
	 * Inclusive bounds for generateRandomNumber2, which picks one of four tile orderings.
	 */
	int min2 = 1, max2 = 4;;
	/**
	 * rand is the value in the first cell, so the six cells show rand to rand+5. With rand at most
	 * 9, the largest value is 14, which is still a key in numbers. miss1 and miss2 hold the blank
	 * positions parsed from missingNumbers.
	 */
	int miss1,rand,miss2;
	/**
	 * Last value of rand that was recorded, used to lower the chance of the same start value twice
	 * in a row.
	 */
	int prev = 0;
	Camera mCamera;
	/**
	 * mp plays the beep for a correct drop. mp1 plays the caterpillar sound after the final beep.
	 * Each is released before it is replaced, so only one instance of each is held at a time.
	 */
	MediaPlayer mp,mp1;
	AdView adView;
	/**
	 * cater1 is the caterpillar that answers wiggles at the end of a round. one to six are the six
	 * cells of the current round; their num is the value that belongs in that cell, including the
	 * blank ones.
	 */
	NumberSprite cater1,one,two,three,four,five,six;
	NumberSprite numberSpriteLeft, numberSpriteRight, numberSpriteLeft1,
			numberSpriteRight1, numberSpriteLeft2, numberSpriteRight2,
			caterpiller,numberSpriteLeft3;
	
	int adCount = 0;
	/**
	 * Layout index from 1 to 10 chosen by createQuestion. answers reads it to know which two cells
	 * are blank, so it must not change between building a round and judging its drops.
	 */
	int random = 0;
	/**
	 * Fixes the screen to landscape with a camera of the constant size at the origin. The first
	 * EngineOptions argument asks for full screen.
	 */
	@Override
	public EngineOptions onCreateEngineOptions() {
		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		return new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED,
				new FillResolutionPolicy(), mCamera);
	}

	/**
	 * Loads every image before the scene is built. The background goes into the atlas; each
	 * number, the blank, and both caterpillars get their own BitmapTexture read straight from
	 * assets. An IOException from opening any asset ends the try block early, so the regions after
	 * it stay null.
	 */
	@Override
	protected void onCreateResources() {
		// Affects only createFromAsset calls on the factory. The IInputStreamOpener calls below
		// pass the full gfx/ path themselves.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		this.mBitmapTextureAtlas = new BitmapTextureAtlas(
				this.getTextureManager(), CAMERA_WIDTH, CAMERA_HEIGHT,
				TextureOptions.BILINEAR);
		this.mBgTexture = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapTextureAtlas, this, "bg.png", 0, 0);
		
		// Each opener is called by BitmapTexture to read the image, both to learn its size when
		// built and again when its pixels are uploaded on load.
		try {
			final ITexture cater11 = new BitmapTexture(getTextureManager(), new IInputStreamOpener() {
					@Override
					public InputStream open() throws IOException {
						return getAssets().open("gfx/cater2.png");
					}
				});
			final ITexture cater1 = new BitmapTexture(getTextureManager(), new IInputStreamOpener() {
				@Override
				public InputStream open() throws IOException {
					return getAssets().open("gfx/cater.png");
				}
			});
			final ITexture s1 = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/s1.png");
						}
					});
			final ITexture s2 = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/s2.png");
						}
					});
			final ITexture s3 = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/s3.png");
						}
					});
			final ITexture s4 = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/s4.png");
						}
					});
			final ITexture s5 = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/s5.png");
						}
					});
			final ITexture s6 = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/s6.png");
						}
					});
			final ITexture s7 = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/s7.png");
						}
					});
			final ITexture s8 = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/s8.png");
						}
					});
			final ITexture s9 = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/s9.png");
						}
					});
			final ITexture s10 = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/s10.png");
						}
					});
			final ITexture s11 = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/s11.png");
						}
					});
			final ITexture s12 = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/s12.png");
						}
					});
			final ITexture s13 = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/s13.png");
						}
					});
			final ITexture s14 = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/s14.png");
						}
					});
			final ITexture s15 = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/s15.png");
						}
					});
			final ITexture trans = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/trans.png");
						}
					});

			// load hands each texture to the texture manager so it can be drawn.
			// extractFromTexture then makes a region covering the whole image.
			s1.load();
			s2.load();
			s3.load();
			s4.load();
			s5.load();
			s6.load();
			s7.load();
			s8.load();
			s9.load();
			s10.load();
			s11.load();
			s12.load();
			s13.load();
			s14.load();
			s15.load();
			trans.load();
			cater1.load();
			cater11.load();
			this.oneTextureRegion = TextureRegionFactory.extractFromTexture(s1);
			this.twoTextureRegion = TextureRegionFactory.extractFromTexture(s2);
			this.threeTextureRegion = TextureRegionFactory
					.extractFromTexture(s3);
			this.fourTextureRegion = TextureRegionFactory
					.extractFromTexture(s4);
			this.fiveTextureRegion = TextureRegionFactory
					.extractFromTexture(s5);
			this.sixTextureRegion = TextureRegionFactory.extractFromTexture(s6);
			this.sevenTextureRegion = TextureRegionFactory
					.extractFromTexture(s7);
			this.eightTextureRegion = TextureRegionFactory
					.extractFromTexture(s8);
			this.nineTextureRegion = TextureRegionFactory
					.extractFromTexture(s9);
			this.tenTextureRegion = TextureRegionFactory.extractFromTexture(s10);
			this.elevenTextureRegion = TextureRegionFactory
					.extractFromTexture(s11);
			this.twelveTextureRegion = TextureRegionFactory
					.extractFromTexture(s12);
			this.thirteenTextureRegion = TextureRegionFactory
					.extractFromTexture(s13);
			this.fourteenTextureRegion = TextureRegionFactory
					.extractFromTexture(s14);
			this.fifteenTextureRegion = TextureRegionFactory
					.extractFromTexture(s15);
			this.caterTextureRegion = TextureRegionFactory
					.extractFromTexture(cater1);
			this.cater1TextureRegion = TextureRegionFactory
					.extractFromTexture(cater11);
			this.blankround = TextureRegionFactory.extractFromTexture(trans);
			// The atlas is loaded after bg.png has been placed in it, so the background is part of
			// the upload.
			this.mBitmapTextureAtlas.load();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Runs once when the engine starts. It fills the numbers and missingNumbers tables that every
	 * round reads and returns the first round's scene. Later rounds are built from answers, not
	 * from here.
	 */
	@Override
	protected Scene onCreateScene() {
		// Logs the frame rate while the scene runs.
		this.mEngine.registerUpdateHandler(new FPSLogger());
		// With questionCount set equal to randomNumber, totalQuestions below is always 0.
		randomNumber = generateRandomNumber();
		questionCount = randomNumber;
		int totalQuestions = questionCount - randomNumber;
		Log.d("totalQuestions", "" + totalQuestions);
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
		// For each layout, the two caterpillar positions (1-6) left blank
		missingNumbers.put(1,"1,6");
		missingNumbers.put(2,"2,4");
		missingNumbers.put(3,"3,5");
		missingNumbers.put(4,"1,3");
		missingNumbers.put(5,"2,5");
		missingNumbers.put(6,"3,6");
		missingNumbers.put(7,"6,4");
		missingNumbers.put(8,"1,4");
		missingNumbers.put(9,"2,6");
		missingNumbers.put(10,"1,5");
		// The tables must be filled before this call, since createQuestion looks up both of them.
		return createQuestion();
	}

	/**
	 * Builds one round. It picks the start value rand and the layout random, fills the six cells
	 * with rand to rand+5 (blank cells use the blankround image), and offers four tiles: the two
	 * missing values val1 and val2 plus two distractors. Example: rand 4 and layout 2 give cells
	 * 4, blank, 6, blank, 8, 9, with val1 5 and val2 7. The fields one to six, cater1, rand and
	 * random it sets are what answers later reads.
	 */
	private Scene createQuestion() {
		// Each round gets a new Scene. The caller disposes of the old one before installing this
		// one with setScene.
		scene = new Scene();
		SpriteBackground bg = new SpriteBackground(new Sprite(0, 0, mBgTexture,
				getVertexBufferObjectManager()));
		scene.setBackground(bg);
		int val1 = 0,val2 = 0;
		// Only one redraw is made on a repeat, so the same start value can still come up twice in
		// a row. prev is updated only when the first draw differs.
		rand = generateRandomNumber();
		if(prev == rand){
			rand = generateRandomNumber();
		}else{
			prev = rand;
		}
		// random must be in 1 to 10, because missingNumbers has only those keys and a missing key
		// would give a null value to the tokenizer.
		random = generateRandomNumber1();
		String value = missingNumbers.get(random);
		// Each value has exactly two tokens, so the two nextToken calls do not run out.
		StringTokenizer st = new StringTokenizer(value,",");
		String missing1 = st.nextToken();
		String missing2 = st.nextToken();
		miss1 = Integer.parseInt(missing1);
		miss2 = Integer.parseInt(missing2);
		// Cell textures and positions default to null and 0. Every layout from 1 to 10 below sets
		// all six, so none is left at its default.
		ITextureRegion texture1 = null,texture2 = null,texture3 = null,texture4 = null,texture5 = null,texture6 = null;
		float x1 = 0,x2 = 0,x3 = 0,x4 = 0,x5 = 0,x6 = 0;
		float y1 = 0,y2 = 0,y3 = 0,y4= 0,y5 = 0,y6 = 0;
		
		// Each branch gives blank cells the blankround image and records the values that belong
		// there in val1 and val2. A blank cell also takes other coordinates from the same cell
		// when filled, such as 660,234 instead of 673,253 for cell one. Example: layout 1 with
		// rand 3 shows blank, 4, 5, 6, 7, blank, with val1 3 and val2 8.
		if(random == 1){
			Log.d("random", ""+random);	
			texture1 = blankround;
			val1 = rand;
			val2 = rand + 5;
			texture2 = numbers.get(rand + 1);
			texture3 = numbers.get(rand + 2);
			texture4 = numbers.get(rand + 3);
			texture5 = numbers.get(rand + 4);
			texture6 = blankround;
			x1 = 660f;y1 = 234f;
			x2 = 621f;y2 = 329f;
			x3 = 527f;y3 = 329f;
			x4 = 434f;y4 = 329f;
			x5 = 344f;y5 = 329f;
			x6 = 249f;y6 = 350f;
			
		}else if(random == 2){
			texture1 = numbers.get(rand);		
			texture2 = blankround;
			texture3 = numbers.get(rand + 2);
			texture4 = blankround;
			texture5 = numbers.get(rand + 4);
			texture6 = numbers.get(rand + 5);
			val1 = rand+1;
			val2 = rand+3;
			x1 = 673f;y1 = 253f;
			x2 = 608f;y2 = 307f;
			x3 = 527f;y3 = 329f;
			x4 = 424f;y4 = 306f;
			x5 = 344f;y5 = 329f;
			x6 = 258f;y6 = 371f;

		}else if(random == 3){
			texture1 = numbers.get(rand);
			texture2 = numbers.get(rand + 1);		
			texture3 = blankround;
			texture4 = numbers.get(rand + 3);
			texture5 = blankround;
			texture6 = numbers.get(rand + 5);
			x1 = 673f;y1 = 253f;
			x2 = 621f;y2 = 329f;
			x3 = 516f;y3 = 307f;
			x4 = 434f;y4 = 329f;
			x5 = 334f;y5 = 306f;
			x6 = 258f;y6 = 371f;
			val1 = rand+2;
			val2 = rand+4;
			
		}else if(random == 4){
			texture1 = blankround;		
			texture2 = numbers.get(rand + 1);
			texture3 = blankround;
			texture4 = numbers.get(rand + 3);
			texture5 = numbers.get(rand + 4);
			texture6 = numbers.get(rand + 5);
			x1 = 660f;y1 = 234f;
			x2 = 621f;y2 = 329f;
			x3 = 516f;y3 = 307f;
			x4 = 434f;y4 = 329f;
			x5 = 344f;y5 = 329f; 
			x6 = 258f;y6 = 371f;
			val1 = rand;
			val2 = rand+2;
		}else if(random == 5){
			texture1 = numbers.get(rand);
			texture2 = blankround;
			texture3 = numbers.get(rand + 2);
			texture4 = numbers.get(rand + 3);
			texture5 = blankround;
			texture6 = numbers.get(rand + 5);
			val1 = rand +1;
			val2 = rand+4;
			x1 = 673f;y1 = 253f;
			x2 = 608f;y2 = 307f;
			x3 = 527f;y3 = 329f;
			x4 = 434f;y4 = 329f;
			x5 = 334f;y5 = 306f;
			x6 = 258f;y6 = 371f;
	
		}else if(random == 6){
			texture1 = numbers.get(rand);
			texture2 = numbers.get(rand+1);		
			texture3 = blankround;
			texture4 = numbers.get(rand + 3);
			texture5 = numbers.get(rand + 4);
			texture6 = blankround;
			x1 = 673f;y1 = 253f;
			x2 = 621f;y2 = 329f;
			x3 = 516f;y3 = 307f;
			x4 = 434f;y4 = 329f;
			x5 = 344f;y5 = 329f;
			x6 = 249f;y6 = 350f;
			val1 = rand + 2;
			val2 = rand + 5;
		}else if(random == 7){
			texture1 = numbers.get(rand);
			texture2 = numbers.get(rand+1);
			texture3 = numbers.get(rand+2);		
			texture4 = blankround;
			texture5 = numbers.get(rand + 4);
			texture6 = blankround;
			x1 = 673f;y1 = 253f;
			x2 = 621f;y2 = 329f;
			x3 = 527f;y3 = 329f;
			x4 = 424f;y4 = 306f;
			x5 = 344f;y5 = 329f;
			x6 = 249f;y6 = 350f;
			val1 = rand + 3;
			val2 = rand + 5;
		}else if(random == 8){
			texture1 = blankround;
			texture2 = numbers.get(rand + 1);
			texture3 = numbers.get(rand + 2);
			texture4 = blankround;
			texture5 = numbers.get(rand + 4);		
			texture6 = numbers.get(rand + 5);
			x1 = 660f;y1 = 234f;
			x2 = 621f;y2 = 329f;
			x3 = 527f;y3 = 329f;
			x4 = 424f;y4 = 306f;
			x5 = 344f;y5 = 329f;
			x6 = 258f;y6 = 371f;
			val1 = rand;
			val2 = rand + 3 ; 
		}else if(random == 9){
			texture1 = numbers.get(rand);
			texture2 = blankround;
			texture3 = numbers.get(rand + 2);
			texture4 = numbers.get(rand + 3);		
			texture5 = numbers.get(rand + 4);
			texture6 = blankround;
			x1 = 673f;y1 = 253f;
			x2 = 608f;y2 = 307f;
			x3 = 527f;y3 = 329f;
			x4 = 434f;y4 = 329f;
			x5 = 344f;y5 = 329f;
			x6 = 249f;y6 = 350f;
			val1 = rand + 1;
			val2 = rand + 5;
		}else if(random == 10){
			texture1 = blankround;
			texture2 = numbers.get(rand + 1);		
			texture3 = numbers.get(rand + 2);
			texture4 = numbers.get(rand + 3);
			texture5 = blankround;
			texture6 = numbers.get(rand + 5);
			x1 = 660f;y1 = 234f;
			x2 = 621f;y2 = 329f;
			x3 = 527f;y3 = 329f;
			x4 = 434f;y4 = 329f;
			x5 = 334f;y5 = 306f;
			x6 = 258f;y6 = 371f;
			val1 = rand ; 
			val2 = rand + 4;
		}
		// Kept in a field so answers can wiggle it when the round ends. The handler centers the
		// sprite on the touch point, but no touch area is registered for either caterpillar here.
		cater1 = new NumberSprite(1, false, 650, 84,cater1TextureRegion, getVertexBufferObjectManager()) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				setPosition(pSceneTouchEvent.getX() - this.getWidth() / 2,
						pSceneTouchEvent.getY() - this.getHeight() / 2);
						if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					
					} else {
						switch (pSceneTouchEvent.getAction()) {
						case TouchEvent.ACTION_DOWN:
							break;
						}
					}
					return true;
				}
			};
			
			// Second caterpillar image. It is local because nothing else touches it after it is
			// attached.
			NumberSprite cater = new NumberSprite(1,false,239,225,caterTextureRegion,getVertexBufferObjectManager()){
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					setPosition(pSceneTouchEvent.getX() - this.getWidth() / 2,
							pSceneTouchEvent.getY() - this.getHeight() / 2);
							if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
						
						} else {
							switch (pSceneTouchEvent.getAction()) {
							case TouchEvent.ACTION_DOWN:
								break;
							}
						}
						return true;
					}
				};
				// Attach order sets draw order, so the caterpillars are drawn beneath the cells
				// and tiles added after them.
				scene.attachChild(cater);
				scene.attachChild(cater1);
				// Each cell is shifted 9 pixels left of its layout coordinate. Its num is its
				// position's value, rand+0 to rand+5, even when blank; answers compares that num
				// with a dropped tile.
				one = new NumberSprite(rand,false,x1 -9,y1,texture1,getVertexBufferObjectManager()){
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
							float pTouchAreaLocalX, float pTouchAreaLocalY) {
							return true;
					}
								
				};
				two = new NumberSprite(rand + 1,false,x2 -9,y2,texture2,getVertexBufferObjectManager()){
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
							float pTouchAreaLocalX, float pTouchAreaLocalY) {
							return true;
					}
								
				};
				three = new NumberSprite(rand + 2,false,x3 -9,y3,texture3,getVertexBufferObjectManager()){
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
							float pTouchAreaLocalX, float pTouchAreaLocalY) {
							return true;
					}
								
				};
				four = new NumberSprite(rand + 3,false,x4 -9,y4,texture4,getVertexBufferObjectManager()){
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
							float pTouchAreaLocalX, float pTouchAreaLocalY) {
							return true;
					}
								
				};
				five = new NumberSprite(rand + 4,false,x5 -9,y5,texture5,getVertexBufferObjectManager()){
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
							float pTouchAreaLocalX, float pTouchAreaLocalY) {
							return true;
					}
								
				};
				six = new NumberSprite(rand + 5,false,x6-9,y6,texture6,getVertexBufferObjectManager()){
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
							float pTouchAreaLocalX, float pTouchAreaLocalY) {
							return true;
					}
								
				};
				scene.attachChild(one);
				scene.attachChild(two);
				scene.attachChild(three);
				scene.attachChild(four);
				scene.attachChild(five);
				scene.attachChild(six);
				// val3 and val4 are the two distractor tiles. Both come from generateRandomNumber,
				// so they lie in 1 to 9 while the correct values can reach 14.
				int val3 = 0,val4 = 0;
				int randomValues = generateRandomNumber();
				// Makes up to 15 draws and keeps the first that differs from both missing values.
				// If every draw collides, val3 stays 0.
				for(int i=1;i<16;i++){
					if(randomValues == val1 || randomValues == val2 ){
						randomValues = generateRandomNumber();
					}else{
						val3 = randomValues;
						break;
					}
				}
				// Same retry as above, but it also avoids val3, so all four tile values differ
				// whenever a draw succeeds.
				int randomValues1 = generateRandomNumber();
				for(int i=1;i<16;i++){
					if(randomValues1 == val1 || randomValues1 == val2 || randomValues1 == val3 ){
						randomValues1 = generateRandomNumber();
					}else{
						val4 = randomValues1;
						break;
					}
				}
				ITextureRegion num1 = null,num2 = null,num3 = null,num4 = null;
				int value1 = 0,value2 = 0 ,value3 = 0 ,value4 = 0 ;
				// Picks one of four fixed orderings of val1 to val4 across the tile slots, so the
				// correct answers are not always in the same places. Example: ranValue 2 puts
				// val2, val3, val1, val4 from left to right.
				int ranValue = generateRandomNumber2();
				Log.d("ranValue", ""+ranValue);
				if(ranValue == 1){
					num1 = numbers.get(val4);
					num2 = numbers.get(val3);
					num3 = numbers.get(val2);
					num4 = numbers.get(val1);
					value1 = val4;
					value2 = val3;
					value3 = val2;
					value4 = val1;
				}else if(ranValue == 2){
					num1 = numbers.get(val2);
					num2 = numbers.get(val3);
					num3 = numbers.get(val1);
					num4 = numbers.get(val4);
					value1 = val2;
					value2 = val3;
					value3 = val1;
					value4 = val4;
				}else if(ranValue == 3){
					num1 = numbers.get(val3);
					num2 = numbers.get(val1);
					num3 = numbers.get(val4);
					num4 = numbers.get(val2);
					value1 = val3;
					value2 = val1;
					value3 = val4;
					value4 = val2;
				}else if(ranValue == 4){
					num1 = numbers.get(val1);
					num2 = numbers.get(val2);
					num3 = numbers.get(val3);
					num4 = numbers.get(val4);
					value1 = val1;
					value2 = val2;
					value3 = val3;
					value4 = val4;
				}
				Log.d("value1", ""+value1);
				Log.d("value2", ""+value2);
				Log.d("value3", ""+value3);
				Log.d("value4", ""+value4);
				// Tiles start at x 281, 450, 583 and 732 along y 474. Each carries its value as
				// num so answers can judge it.
				NumberSprite numberOne = new NumberSprite(value1,false,281,474,num1,getVertexBufferObjectManager()){
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
							float pTouchAreaLocalX, float pTouchAreaLocalY) {
						setPosition(pSceneTouchEvent.getX() - this.getWidth() / 2,
								pSceneTouchEvent.getY() - this.getHeight() / 2);
								// The sprite follows the finger on every event, and the drop is
								// judged on both press and release. A press on an untouched tile
								// usually overlaps no cell and leaves it in place.
								if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
							answers(this);
						} else if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
							answers(this);
						}
						return true;
					}
	            };
				NumberSprite numbertwo = new NumberSprite(value2,false,450,474,num2,getVertexBufferObjectManager()){
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
							float pTouchAreaLocalX, float pTouchAreaLocalY) {
						setPosition(pSceneTouchEvent.getX() - this.getWidth() / 2,
								pSceneTouchEvent.getY() - this.getHeight() / 2);
								if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
							answers(this);
						} else if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
							answers(this);
						}
						return true;
					}
	            };
				NumberSprite numberthree = new NumberSprite(value3,false,583,474,num3,getVertexBufferObjectManager()){
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
							float pTouchAreaLocalX, float pTouchAreaLocalY) {
						setPosition(pSceneTouchEvent.getX() - this.getWidth() / 2,
								pSceneTouchEvent.getY() - this.getHeight() / 2);
								if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
							answers(this);
						} else if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
							answers(this);
						}
						return true;
					}
	            };
				NumberSprite numberfour = new NumberSprite(value4,false,732,474,num4,getVertexBufferObjectManager()){
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
							float pTouchAreaLocalX, float pTouchAreaLocalY) {
						setPosition(pSceneTouchEvent.getX() - this.getWidth() / 2,
								pSceneTouchEvent.getY() - this.getHeight() / 2);
								if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
							answers(this);
						} else if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
							answers(this);
						}
						return true;
					}
	            };
	            // Only the four tiles are registered as touch areas, so they alone receive
	            // onAreaTouched. A tile leaves this set when it is placed correctly, and all four
	            // leave when the round ends.
	            scene.attachChild(numberOne);
	            scene.attachChild(numbertwo);
	            scene.attachChild(numberthree);
	            scene.attachChild(numberfour);
	            scene.registerTouchArea(numberOne);
	            scene.registerTouchArea(numbertwo);
	            scene.registerTouchArea(numberthree);
	            scene.registerTouchArea(numberfour);
	            return scene;
	}
	/**
	 * Judges a dropped tile against the current layout. blank1 and blank2 are the blank cells, and
	 * (x1,y1) and (x2,y2) are where a matching tile is snapped. A tile touching a filled cell, or
	 * a blank whose num differs, is moved back to the point NumberSprite reports through getxPos
	 * and getyPos.
	 */
	private void answers(NumberSprite numberSprite){
		// num is the value the dragged tile carries. It is compared with the num of the blank cell
		// it overlaps.
		int num = numberSprite.getNum();
		NumberSprite blank1 = null,blank2 = null;
    	 float x1 = 0,x2 = 0,y1 = 0,y2 = 0;
    	// Each branch mirrors the same layout in createQuestion. It picks the two blank cells and
    	// their snap points, and any overlap with one of the four filled cells puts the tile back.
    	// Only the first filled cell found to overlap is handled.
    	if(random == 1){
    		blank1 =one;
    		x1 = 664;y1 =253;
    		x2 = 249;y2 = 371;
    		blank2 = six;
    		if(numberSprite.collidesWith(two)){
  				numberSprite.setPosition(numberSprite.getxPos(),numberSprite.getyPos());
  			}else if(numberSprite.collidesWith(three)){
  				numberSprite.setPosition(numberSprite.getxPos(),numberSprite.getyPos());
  			}else if(numberSprite.collidesWith(four)){
  				numberSprite.setPosition(numberSprite.getxPos(),numberSprite.getyPos());
  			}else if(numberSprite.collidesWith(five)){
  				numberSprite.setPosition(numberSprite.getxPos(),numberSprite.getyPos());
  			}
    	}else if(random == 2){
    		blank1 = two;
    		blank2 = four;
    		x1 = 612;y1 = 329;
    		x2 = 425;y2 = 329;
    		if(numberSprite.collidesWith(one)){
    			numberSprite.setPosition(numberSprite.getxPos(),numberSprite.getyPos());
    		}else if(numberSprite.collidesWith(three)){
  				numberSprite.setPosition(numberSprite.getxPos(),numberSprite.getyPos());
  			}else if(numberSprite.collidesWith(six)){
  				numberSprite.setPosition(numberSprite.getxPos(),numberSprite.getyPos());
  			}else if(numberSprite.collidesWith(five)){
  				numberSprite.setPosition(numberSprite.getxPos(),numberSprite.getyPos());
  			}
    	}else if(random == 3){
    		blank1 = three;
    		blank2 = five;
    		x1 = 518;y1 = 329;
    		x2 = 335;y2 = 329;
    		if(numberSprite.collidesWith(one)){
    			numberSprite.setPosition(numberSprite.getxPos(),numberSprite.getyPos());
    		}else if(numberSprite.collidesWith(two)){
  				numberSprite.setPosition(numberSprite.getxPos(),numberSprite.getyPos());
  			}else if(numberSprite.collidesWith(four)){
  				numberSprite.setPosition(numberSprite.getxPos(),numberSprite.getyPos());
  			}else if(numberSprite.collidesWith(six)){
  				numberSprite.setPosition(numberSprite.getxPos(),numberSprite.getyPos());
  			}
    	}else if(random == 4){
    		blank1 = one;
    		blank2 = three;
    		x1 = 664;y1 = 253;
    		x2 = 518;y2 = 329;
    		if(numberSprite.collidesWith(two)){
    			numberSprite.setPosition(numberSprite.getxPos(),numberSprite.getyPos());
    		}else if(numberSprite.collidesWith(six)){
  				numberSprite.setPosition(numberSprite.getxPos(),numberSprite.getyPos());
  			}else if(numberSprite.collidesWith(four)){
  				numberSprite.setPosition(numberSprite.getxPos(),numberSprite.getyPos());
  			}else if(numberSprite.collidesWith(five)){
  				numberSprite.setPosition(numberSprite.getxPos(),numberSprite.getyPos());
  			}
    	}else if(random == 5){
    		blank1 = two;
    		blank2 = five;
    		x1 = 612;y1 = 329;
    		x2 = 335;y2 = 329;
    		if(numberSprite.collidesWith(six)){
  				numberSprite.setPosition(numberSprite.getxPos(),numberSprite.getyPos());
  			}else if(numberSprite.collidesWith(three)){
  				numberSprite.setPosition(numberSprite.getxPos(),numberSprite.getyPos());
  			}else if(numberSprite.collidesWith(four)){
  				numberSprite.setPosition(numberSprite.getxPos(),numberSprite.getyPos());
  			}else if(numberSprite.collidesWith(one)){
  				numberSprite.setPosition(numberSprite.getxPos(),numberSprite.getyPos());
  			}
    	}else if(random == 6){
    		blank1 = three;
    		blank2 = six;
    		x1 = 518;y1 = 329;
    		x2 = 249;y2 = 371;
    		if(numberSprite.collidesWith(two)){
    			numberSprite.setPosition(numberSprite.getxPos(),numberSprite.getyPos());
    		}else if(numberSprite.collidesWith(one)){
  				numberSprite.setPosition(numberSprite.getxPos(),numberSprite.getyPos());
  			}else if(numberSprite.collidesWith(four)){
  				numberSprite.setPosition(numberSprite.getxPos(),numberSprite.getyPos());
  			}else if(numberSprite.collidesWith(five)){
  				numberSprite.setPosition(numberSprite.getxPos(),numberSprite.getyPos());
  			}
    	}else if(random == 7){
    		blank1 = six;
    		blank2 = four;
    		x1 = 249;y1 =371;
    		x2 = 423;y2 = 329;
    		if(numberSprite.collidesWith(two)){
    			numberSprite.setPosition(numberSprite.getxPos(),numberSprite.getyPos());
    		}else if(numberSprite.collidesWith(three)){
  				numberSprite.setPosition(numberSprite.getxPos(),numberSprite.getyPos());
  			}else if(numberSprite.collidesWith(one)){
  				numberSprite.setPosition(numberSprite.getxPos(),numberSprite.getyPos());
  			}else if(numberSprite.collidesWith(five)){
  				numberSprite.setPosition(numberSprite.getxPos(),numberSprite.getyPos());
  			}
    	}else if(random == 8){
    		blank1 = one;
    		blank2 = four;
    		x1 = 664;y1 =253;
    		x2 = 423;y2 = 329;
    		if(numberSprite.collidesWith(two)){
    			numberSprite.setPosition(numberSprite.getxPos(),numberSprite.getyPos());
    		}else if(numberSprite.collidesWith(three)){
  				numberSprite.setPosition(numberSprite.getxPos(),numberSprite.getyPos());
  			}else if(numberSprite.collidesWith(six)){
  				numberSprite.setPosition(numberSprite.getxPos(),numberSprite.getyPos());
  			}else if(numberSprite.collidesWith(five)){
  				numberSprite.setPosition(numberSprite.getxPos(),numberSprite.getyPos());
  			}
    	}else if(random == 9){
    		blank1 = two;
    		blank2 = six;
    		x1 = 612;y1 = 329;
    		x2 = 249;y2 = 371;
    		if(numberSprite.collidesWith(one)){
    			numberSprite.setPosition(numberSprite.getxPos(),numberSprite.getyPos());
    		}else if(numberSprite.collidesWith(three)){
  				numberSprite.setPosition(numberSprite.getxPos(),numberSprite.getyPos());
  			}else if(numberSprite.collidesWith(four)){
  				numberSprite.setPosition(numberSprite.getxPos(),numberSprite.getyPos());
  			}else if(numberSprite.collidesWith(five)){
  				numberSprite.setPosition(numberSprite.getxPos(),numberSprite.getyPos());
  			}
    	}else if(random == 10){
    		blank1 = one;
    		blank2 = five;
    		x1 = 664;y1 = 253;
    		x2 = 335;y2 = 329;
    		if(numberSprite.collidesWith(two)){
    			numberSprite.setPosition(numberSprite.getxPos(),numberSprite.getyPos());
    		}else if(numberSprite.collidesWith(three)){
  				numberSprite.setPosition(numberSprite.getxPos(),numberSprite.getyPos());
  			}else if(numberSprite.collidesWith(four)){
  				numberSprite.setPosition(numberSprite.getxPos(),numberSprite.getyPos());
  			}else if(numberSprite.collidesWith(six)){
  				numberSprite.setPosition(numberSprite.getxPos(),numberSprite.getyPos());
  			}
    	}
    	// A correct drop plays the beep, counts once, snaps the tile into the cell and removes its
    	// touch area, so a placed tile can never be counted again. A wrong value goes back like a
    	// drop on a filled cell. Example: rand 4 with layout 2 has blank1 num 5, so tile 5 snaps
    	// to 612,329 and count becomes 1.
    	if(numberSprite.collidesWith(blank1)){
			if(num == blank1.getNum()){
				// Any earlier beep is stopped and released before a new player is made, so players
				// are not left open on repeated correct drops.
				if(mp != null){
					mp.stop();
					mp.release();
					mp = null;
				}
				mp = MediaPlayer.create(this, R.raw.beep);
				mp.start();
				count++;
				numberSprite.setPosition(x1,y1);
				scene.unregisterTouchArea(numberSprite);
				}else{
					numberSprite.setPosition(numberSprite.getxPos(),numberSprite.getyPos());
				}
			} 
    	// Same check for the second blank, with the count and snap done before the sound starts.
    	// The two blanks hold different values, so one drop can match at most one of them.
    	if(numberSprite.collidesWith(blank2)){
			if(num == blank2.getNum()){
				count++;
				numberSprite.setPosition(x2,y2);
				scene.unregisterTouchArea(numberSprite);
				if(mp != null){
					mp.stop();
					mp.release();
					mp = null;
				}
				mp = MediaPlayer.create(this, R.raw.beep);
				mp.start();
				}else{
					numberSprite.setPosition(numberSprite.getxPos(),numberSprite.getyPos());
				}
			} 
    	// Two correct drops end the round. The drop that made count 2 also created mp just above,
    	// so mp is not null when the listener is set below.
    	if(count==2){
    		// Bobs the caterpillar 5 pixels up and down twice and returns it to its place, along
    		// five points over one second. The coordinates come from cater1's getxPos and getyPos.
    		PathModifier.Path path1 = new PathModifier.Path(5).to(cater1.getxPos(),cater1.getyPos()-5).to(cater1.getxPos(),cater1.getyPos()+5).to(cater1.getxPos(),cater1.getyPos()-5).
        			to(cater1.getxPos(),cater1.getyPos() + 5).to(cater1.getxPos(), cater1.getyPos());
        	PathModifier modifier1 = new PathModifier(1,path1);
        	cater1.registerEntityModifier(modifier1);
        	// The tiles left over take no more touches, so the round cannot end twice.
        	scene.clearTouchAreas();
        	// The caterpillar sound starts only when the final beep finishes, so the two sounds do
        	// not overlap. Any earlier mp1 is released first.
        	mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
    			@Override
    			public void onCompletion(MediaPlayer mp) {
    				if (mp1 != null) {
    					mp1.stop();
    					mp1.release();
    					mp1 = null;
    				}
    				mp1 = MediaPlayer.create(MissingCater.this, R.raw.cater );
    				mp1.start();
    			}
    		});
        	// Waits three seconds so the animation and sounds can play before the next round
        	// replaces the scene.
        	TimerHandler t = new TimerHandler(3.0f, new ITimerCallback() {
    			@Override
    			public void onTimePassed(TimerHandler pTimerHandler) {
    				// Unregistering inside the callback removes this handler, so it fires just
    				// once per finished round.
    				mEngine.unregisterUpdateHandler(pTimerHandler);
    				if (mp != null) {
    					mp.stop();
    					mp.release();
    					mp = null;
    				}
    				
    				// count must be 0 before createQuestion, or the first correct drop of the next
    				// round would count toward the old total.
    				count = 0;
    				// The old scene is disposed of before its replacement is built, and setScene
    				// then shows the new one in its place.
    				scene.dispose();
    				scene = createQuestion();
    				mEngine.setScene(scene);
    			}
    		});

    		mEngine.registerUpdateHandler(t);
    	}
}
	/**
	 * Replaces the default content view with a frame holding the game surface and a banner ad over
	 * its top-left corner. The engine surface is built here because overriding this method skips
	 * the base activity's own setup.
	 */
	@Override
    @SuppressLint("NewApi")
	protected void onSetContentView() {

		final FrameLayout frameLayout = new FrameLayout(this);

		final FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT,
				Gravity.FILL);
		
		final FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT,
				Gravity.TOP | Gravity.LEFT);

		// The banner stays hidden until an ad arrives, so an empty area is never shown over the
		// game.
		adView = new AdView(this);
		adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		adView.setAdSize(AdSize.BANNER);
		adView.setVisibility(View.GONE);
		adView.setBackgroundColor(Color.TRANSPARENT);
		adView.setAdListener(new AdListener() {

			public void onAdLoaded() {
				super.onAdLoaded();
				// The listener's callback is not assumed to be on the UI thread, so the visibility
				// change is posted there.
				MissingCater.this.runOnUiThread(new Runnable() {
					public void run() {
						adView.setVisibility(View.VISIBLE);
					}
					});
			}
		});
		adView.refreshDrawableState();
		// Initiate a generic request to load it with an ad
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(
				AdRequest.DEVICE_ID_EMULATOR).build();

		// Load the adView with the ad request.
		adView.loadAd(adRequest);

		// From API level 11 on, the banner is drawn in a software layer.
		if (Build.VERSION.SDK_INT > 10) {
			adView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}

		// The renderer is wired to mEngine here, so the engine draws into this view.
		this.mRenderSurfaceView = new RenderSurfaceView(this);
		mRenderSurfaceView.setRenderer(mEngine, this);

		final android.widget.FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT);
		surfaceViewLayoutParams.gravity = Gravity.CENTER;
		frameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
		// The ad view is added after the surface view, so it is drawn on top of it.
		frameLayout.addView(this.adView, adViewLayoutParams);
		this.setContentView(frameLayout, frameLayoutLayoutParams);
	}
	/**
	 * Changes the bounds that generateRandomNumber uses for both the start value and the
	 * distractors.
	 */
	private void minMax(int min, int max) {
		this.min = min;
		this.max = max;
	}

	/**
	 * Returns a uniform whole number from min to max inclusive. Math.random is below 1, so the
	 * product never reaches max-min+1. Example: with 1 and 9, 0.999 gives 1 + (int) 8.991 = 9.
	 */
	private int generateRandomNumber() {

		return min + (int) (Math.random() * ((max - min) + 1));
	}
	/**
	 * Same formula over min1 to max1, giving layouts 1 to 10.
	 */
	private int generateRandomNumber1() {
		return min1 + (int) (Math.random() * ((max1 - min1) + 1));
	}
	/**
	 * Same formula over min2 to max2, giving orderings 1 to 4.
	 */
	private int generateRandomNumber2() {
		return min2 + (int) (Math.random() * ((max2 - min2) + 1));
	}
	/**
	 * Back and Home stop and release both players before the screen goes away. Back also opens
	 * Menu2 with a fade; both keys are then passed on to the base class.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Return to the menu screen
			if (mp != null) {
				mp.stop();
				mp.release();
			}
			if (mp1 != null) {
				mp1.stop();
				mp1.release();
			}
			Intent in = new Intent(this, Menu2.class);
			// finish is called before startActivity, so this screen is not left on the back stack
			// under the menu.
			finish();
			startActivity(in);
			overridePendingTransition(R.anim.fadein, R.anim.fadeout);
		}
		// Only finish is called for Home, and the players are released after it without starting
		// another screen.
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
	// Leaving by any other way (the system may destroy the screen) frees the players too.
	@Override
	protected void onDestroy() {
		// The engine is torn down before the players are freed.
		super.onDestroy();
		if (mp != null)
			mp.release();
		if (mp1 != null)
			mp1.release();
	}
}
