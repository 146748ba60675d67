/*
 * Runs a missing-number train game: a train pulls in four wagons with consecutive numbers, two
 * shown blank, and the child drags one of four number tiles onto each blank. onCreateResources
 * loads the background, cloud, train, the number images 1 to 15 and a blank image. onCreateScene
 * maps numbers to images and layouts to blank positions, then createQuestion builds a round. Each
 * tile's touch handler calls answers, which checks drops against the blanks of the layout held in
 * the field random and counts matches in count. At two matches the train drives off and a timer
 * builds the next round through createQuestion, which rebuilds scene, the wagon fields and the
 * tile fields.
 */
package com.torvoto.android.kidscounting;

import android.annotation.SuppressLint;
import android.content.Intent;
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

public class MissingNumberTrain extends SimpleBaseGameActivity {
	Scene scene = null;
	/**
	 * count holds how many blanks the current round has filled; answers acts on it reaching 2 and
	 * its timer resets it to 0 before building the next round.
	 */
	int count = 0, previous = 0, questionCount = 0;
	/**
	 * Bounds for generateRandomNumber: start numbers 1 to 12, so the last wagon, start plus 3, is
	 * at most 15, the highest key put in numbers.
	 */
	int min = 1, max = 12;
	/**
	 * Bounds for generateRandomNumber1, which picks one of the three layout keys in
	 * missingNumbers.
	 */
	int max1=3,min1=1;
	/**
	 * one, two, three and four are the wagons from left to right; numberOne, numbertwo,
	 * numberthree and numberfour are the draggable answer tiles along the bottom.
	 */
	NumberSprite trainpiller, one, two, three, four, numberSpriteLeft,
			numberSpriteRight, numberSpriteLeft1, numberSpriteRight1,
			numberSpriteLeft2, numberSpriteRight2, numberSpriteLeft3, five,
			six, numberOne,numbertwo,numberthree,numberfour;
	ITextureRegion mFantasticTextureRegion, mMarvellousTextureRegion,
			mExcellentTextureRegion, mGreatTextureRegion, trainTextureRegion,
			oneTextureRegion,twoTextureRegion,threeTextureRegion,fourTextureRegion,fiveTextureRegion,sixTextureRegion,sevenTextureRegion,eightTextureRegion,
			nineTextureRegion,tenTextureRegion,elevenTextureRegion,twelveTextureRegion,thirteenTextureRegion,fourteenTextureRegion,fifteenTextureRegion,
			zeroTextureRegion;
	TextureRegion mBgTexture;
	
	NumberSprite train;
	int randomNumber = 0, prev = 0;
	private BitmapTextureAtlas mBitmapTextureAtlas;
	private static final int CAMERA_WIDTH = 1042, CAMERA_HEIGHT = 590;
	Camera mCamera;
	/**
	 * mp plays the arrival and beep sounds and is stopped and released before each reuse; mp1
	 * plays the departure sound queued after a round's final beep.
	 */
	MediaPlayer mp, mp1;
	AdView adView;
	private BitmapTextureAtlas mAutoParallaxBackgroundTexture;
	TextureRegion cloud;
	int adCount = 0,random=0;
	public static final int CELL_WIDTH = 32;
	public static final int CELL_HEIGHT = 32;
	 /**
	  * Filled in onCreateScene before the first createQuestion; createQuestion and answers look up
	  * every number image here.
	  */
	 HashMap<Integer,ITextureRegion> numbers=new HashMap<Integer,ITextureRegion>();
	 /**
	  * Keys 1 to 3 are layouts; each value is two comma-separated wagon positions.
	  */
	 HashMap<Integer,String> missingNumbers=new HashMap<Integer,String>();
	ITextureRegion blankround;
	/**
	 * min2 and max2 bound generateRandomNumber2 to 1..4, one value per tile ordering; rand is the
	 * current round's first wagon number.
	 */
	int level=0,min2=1,max2=4,miss1,miss2,rand;
	@Override
	public EngineOptions onCreateEngineOptions() {
		// The scene is laid out in a fixed 1042 by 590 space; FillResolutionPolicy stretches it to
		// fill the whole surface.
		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		return new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED,
				new FillResolutionPolicy(), mCamera);
	}

	@Override
	protected void onCreateResources() {
		// Paths given to this factory are relative to gfx/, while the BitmapTextures below open
		// full gfx/ paths through getAssets themselves.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// The atlas is camera-sized and the background image is placed at its origin.
		mBitmapTextureAtlas = new BitmapTextureAtlas(getTextureManager(),
				CAMERA_WIDTH, CAMERA_HEIGHT, TextureOptions.BILINEAR);
		mBgTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				this.mBitmapTextureAtlas, this, "trainback2.png", 0, 0);

		// The cloud gets its own camera-sized atlas rather than sharing the background's.
		this.mAutoParallaxBackgroundTexture = new BitmapTextureAtlas(
				this.getTextureManager(), CAMERA_WIDTH, CAMERA_HEIGHT,
				TextureOptions.DEFAULT);

		cloud = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				this.mAutoParallaxBackgroundTexture, this, "cloud.png", 0, 0);


		try {
			// Each image gets its own BitmapTexture sized from the image; the constructor reads it
			// through the opener and can throw IOException, which is why all of them sit inside
			// this try block.
			final ITexture trainTexture = new BitmapTexture(
					this.getTextureManager(), new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/train.png");
						}
					});
			final ITexture oneTexture = new BitmapTexture(
					this.getTextureManager(), new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/t1.png");
						}
					});
			final ITexture twoTexture = new BitmapTexture(
					this.getTextureManager(), new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/t2.png");
						}
					});
			final ITexture threeTexture = new BitmapTexture(
					this.getTextureManager(), new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/t3.png");
						}
					});
			final ITexture fourTexture = new BitmapTexture(
					this.getTextureManager(), new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/t4.png");
						}
					});

			final ITexture fiveTexture = new BitmapTexture(
					this.getTextureManager(), new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/t5.png");
						}
					});
			final ITexture sixTexture = new BitmapTexture(
					this.getTextureManager(), new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/t6.png");
						}
					});
			final ITexture sevenTexture = new BitmapTexture(
					this.getTextureManager(), new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/t7.png");
						}
					});
			final ITexture eightTexture = new BitmapTexture(
					this.getTextureManager(), new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/t8.png");
						}
					});
			
			
			final ITexture nineTexture = new BitmapTexture(
					this.getTextureManager(), new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/t9.png");
						}
					});
			final ITexture tenTexture = new BitmapTexture(
					this.getTextureManager(), new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/t10.png");
						}
					});
			final ITexture elevenTexture = new BitmapTexture(
					this.getTextureManager(), new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/t11.png");
						}
					});
			final ITexture twelveTexture = new BitmapTexture(
					this.getTextureManager(), new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/t12.png");
						}
					});
			final ITexture thirteenTexture = new BitmapTexture(
					this.getTextureManager(), new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/t13.png");
						}
					});

			final ITexture fourteenTexture = new BitmapTexture(
					this.getTextureManager(), new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/t14.png");
						}
					});
			final ITexture fifteenTexture = new BitmapTexture(
					this.getTextureManager(), new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/t15.png");
						}
					});
			
			
			// trans.png is the image drawn on the blank wagons.
			final ITexture blankTexture = new BitmapTexture(
					this.getTextureManager(), new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/trans.png");
						}
					});
			
			
			// Each texture is loaded before its region is cut; each region covers the whole
			// texture, one image per region.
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
			blankTexture.load();
			trainTexture.load();
			
			oneTextureRegion = TextureRegionFactory
					.extractFromTexture(oneTexture);
			twoTextureRegion = TextureRegionFactory
					.extractFromTexture(twoTexture);
			threeTextureRegion = TextureRegionFactory
					.extractFromTexture(threeTexture);
			fourTextureRegion = TextureRegionFactory
					.extractFromTexture(fourTexture);
			fiveTextureRegion = TextureRegionFactory
					.extractFromTexture(fiveTexture);
			sixTextureRegion = TextureRegionFactory
					.extractFromTexture(sixTexture);
			sevenTextureRegion = TextureRegionFactory
					.extractFromTexture(sevenTexture);
			eightTextureRegion = TextureRegionFactory
					.extractFromTexture(eightTexture);
			nineTextureRegion = TextureRegionFactory
					.extractFromTexture(nineTexture);
			tenTextureRegion = TextureRegionFactory
					.extractFromTexture(tenTexture);
			elevenTextureRegion = TextureRegionFactory
					.extractFromTexture(elevenTexture);
			twelveTextureRegion = TextureRegionFactory
					.extractFromTexture(twelveTexture);
			thirteenTextureRegion = TextureRegionFactory
					.extractFromTexture(thirteenTexture);
			fourteenTextureRegion = TextureRegionFactory
					.extractFromTexture(fourteenTexture);
			fifteenTextureRegion = TextureRegionFactory
					.extractFromTexture(fifteenTexture);
			trainTextureRegion = TextureRegionFactory
					.extractFromTexture(trainTexture);
			
			
			blankround= TextureRegionFactory
					.extractFromTexture(blankTexture);
			
			// The two atlases already have their regions placed, so loading them now sends
			// background and cloud to the texture manager.
			mAutoParallaxBackgroundTexture.load();
			mBitmapTextureAtlas.load();

		} catch (IOException e) {
			// If any image fails to open, the rest of the block is skipped, so later textures stay
			// unloaded and their region fields stay null.
			e.printStackTrace();
		}

	}

	@Override
	protected Scene onCreateScene() {
		// FPSLogger writes the frame rate to the log.
		this.mEngine.registerUpdateHandler(new FPSLogger());
		randomNumber = generateRandomNumber();
		this.questionCount = this.randomNumber;
		int totalQuestions = questionCount - randomNumber;

		Log.d("totalQuestions", "" + totalQuestions);

		
		// Keys 1 to 15 cover every number a wagon or tile can show, since the highest wagon is
		// rand + 3 with rand at most 12.
		numbers.put(1,oneTextureRegion );
		numbers.put(2,twoTextureRegion );
		numbers.put(3,threeTextureRegion );
		numbers.put(4,fourTextureRegion );
		numbers.put(5,fiveTextureRegion );
		numbers.put(6,sixTextureRegion );
		numbers.put(7,sevenTextureRegion );
		numbers.put(8,eightTextureRegion );
		numbers.put(9,nineTextureRegion );
		numbers.put(10,tenTextureRegion );
		numbers.put(11,elevenTextureRegion );
		numbers.put(12,twelveTextureRegion );
		numbers.put(13,thirteenTextureRegion );
		numbers.put(14,fourteenTextureRegion );
		numbers.put(15,fifteenTextureRegion );
		
		
		// positions (1-based) of the two blank wagons for each layout
		missingNumbers.put(1,"1,3");
		missingNumbers.put(2,"2,4");
		missingNumbers.put(3,"1,4");
		
		// The first round is built here; later rounds come from the timer in answers.
		return createQuestion();

	}

	/**
	 * Builds a new scene for one round: background, start number rand, layout random, four wagons
	 * numbered rand to rand + 3 with two shown blank, their arrival paths, two distractors and
	 * four shuffled answer tiles. It writes rand, random, the wagon fields and the tile fields
	 * that answers reads.
	 */
	private Scene createQuestion() {
		scene = new Scene();

		SpriteBackground mBackground = new SpriteBackground(new Sprite(0, 0,
				mBgTexture, getVertexBufferObjectManager()));

		// Black colour and an automatic scroll speed of 10; each parallax entity moves at its
		// factor times that speed, so the background with factor 0 stays still while the cloud
		// with factor -7 drifts.
		final AutoParallaxBackground autoParallaxBackground = new AutoParallaxBackground(
				0, 0, 0, 10);
		// The y offset puts the bottom of the background image on the bottom edge of the camera.
		autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0.0f,
				new Sprite(0, CAMERA_HEIGHT - mBgTexture.getHeight(),
						mBgTexture, getVertexBufferObjectManager())));
		autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(-7f,
				new Sprite(0, 70, cloud, getVertexBufferObjectManager())));

		scene.setBackground(autoParallaxBackground);

		
		// rand is the first wagon's number, 1 to 12. A repeat of the previous round's value is
		// drawn again once; that second draw can still repeat, and prev is then left as it was.
		rand = generateRandomNumber();
		if (prev == rand) {
			rand = generateRandomNumber();
		} else {
			prev = rand;
		}
		// random picks the layout, 1 to 3, and is kept in a field because answers reads it to find
		// the blank wagons.
		random = generateRandomNumber1();
		
		// A value such as "1,3" is split on the comma and parsed into miss1 = 1 and miss2 = 3.
		String value=missingNumbers.get(random);
		StringTokenizer st=new StringTokenizer(value,",");
		String missing1=st.nextToken();
		String missing2=st.nextToken();
		miss1 = Integer.parseInt(missing1);
		miss2 = Integer.parseInt(missing2);
		
		
		// ts1 to ts4 are the wagon images; blank wagons sit at y 308 and numbered ones at 328, at
		// x 374, 516, 662 and 810 from left to right.
		ITextureRegion ts1=null,ts2 = null,ts3 = null,ts4 = null;
		float xPos1=0,xPos2=0,xPos3=0,xPos4=0;
		float yPos1=0,yPos2=0,yPos3=0,yPos4=0;
		
		// ans1 and ans2 are the numbers hidden by the left and right blank; for example rand 5
		// with layout 1 shows blank, 6, blank, 8 and expects 5 and 7.
		int ans1=0,ans2=0,ans3=0,ans4=0;
		if(random==1)
		{
			Log.d("random", ""+random);
			ts1 = blankround;
			ans1 = rand;
			ans2 = rand + 2;
			ts2 = numbers.get(rand+1);
			ts3 = blankround;
			ts4 = numbers.get(rand+3);
			xPos1 = 374; yPos1 = 308;
			xPos2 = 516; yPos2 = 328;
			xPos3 = 662; yPos3 = 308;
			xPos4 = 810; yPos4 = 328;
		}
		else if(random==2)
		{
			// Layout 2 hides wagons two and four: rand 5 shows 5, blank, 7, blank and expects 6
			// and 8.
			ts1 = numbers.get(rand);
			ts2 = blankround;
			ts3 = numbers.get(rand+2);
			ts4 = blankround;
			ans1 = rand+1;
			ans2 = rand + 3;
			xPos1 = 374; yPos1 = 328;
			xPos2 = 516; yPos2 = 308;
			xPos3 = 662; yPos3 = 328;
			xPos4 = 810; yPos4 = 308;
		}
		else if(random==3)
		{
			// Layout 3 hides the first and last wagon: rand 5 shows blank, 6, 7, blank and expects
			// 5 and 8.
			ts1 = blankround;
			ts2 = numbers.get(rand+1);
			ts3 = numbers.get(rand+2);
			ts4 = blankround;
			
			xPos1 = 374; yPos1 = 308;
			xPos2 = 516; yPos2 = 328;
			xPos3 = 662; yPos3 = 328;
			xPos4 = 810; yPos4 = 308;
			ans1 = rand;
			ans2 = rand + 3;
			
		}
		
		// The previous round's player is released before the train sound starts, so only one
		// player is held in mp.
		if (mp != null) {
			mp.stop();
			mp.release();
			mp = null;
		}
		mp = MediaPlayer.create(this, R.raw.train);
		mp.start();

		train=new NumberSprite(1,false, 124, 203,trainTextureRegion,
				getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				this.setPosition(pSceneTouchEvent.getX() - this.getWidth() / 2,
						pSceneTouchEvent.getY() - this.getHeight() / 2);

				return true;

			}
		};
		
		scene.attachChild(train);

		
		// Each wagon keeps its true number, rand to rand + 3, even when it shows the blank image;
		// answers compares a dropped tile's number with this value, not with the picture.
		one = new NumberSprite(rand,false, xPos1, yPos1, ts1,
				getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				

				return true;

			}
		};
		two = new NumberSprite(rand+ 1,false, xPos2, yPos2, ts2,
				getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				
				return true;

			}
		};
		three = new NumberSprite(rand + 2,false, xPos3, yPos3, ts3,
				getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				

				return true;

			}
		};
		four = new NumberSprite(rand + 3,false, xPos4, yPos4, ts4,
				getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				

				return true;

			}
		};
		
		scene.attachChild(one);
		scene.attachChild(two);
		scene.attachChild(three);
		scene.attachChild(four);

		// Each path has two points: the entity jumps to the first, off-screen to the right, and
		// slides to its resting place over 2 seconds; train and wagons all take 2 seconds, so they
		// arrive together.
		final PathModifier.Path path1 = new PathModifier.Path(2).to(1200, 203)
				.to(124, 203);
		final PathModifier pathModifier1 = new PathModifier(2f, path1);
		train.registerEntityModifier(pathModifier1);

		final PathModifier.Path path2 = new PathModifier.Path(2).to(1500, yPos1)
				.to(xPos1, yPos1);
		final PathModifier pathModifier2 = new PathModifier(2f, path2);
		one.registerEntityModifier(pathModifier2);


		final PathModifier.Path path3 = new PathModifier.Path(2).to(1600, yPos2)
				.to(xPos2, yPos2);
		final PathModifier pathModifier3 = new PathModifier(2f, path3);
		two.registerEntityModifier(pathModifier3);

		
		final PathModifier.Path path4 = new PathModifier.Path(2).to(1700, yPos3)
				.to(xPos3, yPos3);
		final PathModifier pathModifier4 = new PathModifier(2f, path4);
		three.registerEntityModifier(pathModifier4);


		final PathModifier.Path path5 = new PathModifier.Path(2).to(1850, yPos4)
				.to(xPos4, yPos4);
		final PathModifier pathModifier5 = new PathModifier(2f, path5);
		four.registerEntityModifier(pathModifier5);

		
		
		
		
		
		// val3 and val4 are the two distractor numbers shown beside the two answers.
		int val3=0,val4=0;
		
		// pick two distractor numbers that differ from the answers
		int randomValues = generateRandomNumber();
		// Each pass keeps the current draw if it matches neither answer and otherwise draws again.
		// Draws are 1 to 12, so an answer of 13 to 15 never clashes; if all 15 passes clash, val3
		// keeps 0.
		for (int i = 1; i < 16; i++) {
			if(randomValues==ans1 || randomValues==ans2)
			{
				randomValues = generateRandomNumber();
			}
			else
			{
				val3=randomValues;
				break;
			}
			
		}
		
		// The second distractor must also differ from val3, so all four tiles show different
		// numbers and exactly one tile matches each blank.
		int randomValues1 = generateRandomNumber();
		for (int i = 1; i < 16; i++) {
			if(randomValues1==ans1 || randomValues1==ans2 || randomValues1==val3)
			{
				randomValues1 = generateRandomNumber();
			}
			else
			{
				val4=randomValues1;
				break;
			}
			
		}
		
		int val1 = ans1, val2 = ans2;
		ITextureRegion numberRegion1 = null,numberRegion2 = null,numberRegion3=null,numberRegion4=null;
		int value1=0;
		int value2=0;
		int value3=0;
		int value4=0;
		
		// randValue 1 to 4 picks one of four fixed orders of answers and distractors across the
		// tiles from left to right; for example 2 gives ans2, val3, ans1, val4. Number and image
		// are set together, so a tile's number always matches what it shows.
		int randValue = generateRandomNumber2();
		Log.d("ranValue", "" + randValue);
		if (randValue == 1) {
		
			numberRegion1 = numbers.get(val4);
			numberRegion2 = numbers.get(val3);
			numberRegion3 = numbers.get(val2);
			numberRegion4 = numbers.get(val1);
			
			value1=val4;
			value2=val3;
			value3=val2;
			value4=val1;
			
		}
		else if(randValue==2)
		{
			numberRegion1 = numbers.get(val2);
			numberRegion2 = numbers.get(val3);
			numberRegion3 = numbers.get(val1);
			numberRegion4 = numbers.get(val4);
			
			value1=val2;
			value2=val3;
			value3=val1;
			value4=val4;
		}
		else if(randValue==3)
		{
			numberRegion1 = numbers.get(val3);
			numberRegion2 = numbers.get(val1);
			numberRegion3 = numbers.get(val4);
			numberRegion4 = numbers.get(val2);
			
			value1=val3;
			value2=val1;
			value3=val4;
			value4=val2;
		}
		else if(randValue==4)
		{
			numberRegion1 = numbers.get(val1);
			numberRegion2 = numbers.get(val2);
			numberRegion3 = numbers.get(val3);
			numberRegion4 = numbers.get(val4);
			
			value1=val1;
			value2=val2;
			value3=val3;
			value4=val4;
		}
		Log.d("value1",""+value1);
		Log.d("value2",""+value2);
		Log.d("value3",""+value3);
		Log.d("value4",""+value4);
		
		
		// Tiles sit along y 510 at x 281, 450, 583 and 732. While touched a tile follows the
		// finger, centred under it, and on finger down and finger up answers judges where it now
		// lies.
		numberOne = new NumberSprite(value1,false, 281, 510,numberRegion1,
				getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				this.setPosition(pSceneTouchEvent.getX() - this.getWidth() / 2,
						pSceneTouchEvent.getY() - this.getHeight() / 2);
				
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP
						|| pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {

					answers(this);

				}

				return true;

			}
		};
		numbertwo = new NumberSprite(value2,false, 450,510,numberRegion2,
				getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				this.setPosition(pSceneTouchEvent.getX() - this.getWidth() / 2,
						pSceneTouchEvent.getY() - this.getHeight() / 2);


				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP
						|| pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {

					answers(this);

				}

				return true;

			}
		};
		numberthree = new NumberSprite(value3,false, 583,510,numberRegion3,
				getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				this.setPosition(pSceneTouchEvent.getX() - this.getWidth() / 2,
						pSceneTouchEvent.getY() - this.getHeight() / 2);

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP
						|| pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {

					answers(this);

				}

				return true;

			}
		};
		numberfour = new NumberSprite(value4,false, 732, 510,numberRegion4,
				getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				this.setPosition(pSceneTouchEvent.getX() - this.getWidth() / 2,
						pSceneTouchEvent.getY() - this.getHeight() / 2);

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP
						|| pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {

					answers(this);

				}

				return true;

			}
		};
		
		scene.attachChild(numberOne);
		scene.attachChild(numbertwo);
		scene.attachChild(numberthree);
		scene.attachChild(numberfour);
		
		// Of the sprites in this scene, only these four tiles are registered as touch areas.
		scene.registerTouchArea(numberOne);
		scene.registerTouchArea(numbertwo);
		scene.registerTouchArea(numberthree);
		scene.registerTouchArea(numberfour);

		return scene;

	}

	/**
	 * Judges a tile after a touch. It finds the blank wagons of the current layout and their
	 * filled positions, sends the tile back if it overlaps a numbered wagon or the wrong blank,
	 * and on a match swaps the blank wagon for a numbered one, hides the tile and counts it. The
	 * second match starts the departure and the timer for the next round.
	 */
	private void answers(final NumberSprite numberSprite) {
		int num=numberSprite.getNum();
		
		NumberSprite sprite1 = null,sprite2=null;
		float x1=0,x2=0,y1=0,y2=0;
		
		// sprite1 and sprite2 are the blank wagons of the current layout. x1,y1 and x2,y2 are
		// where their filled replacements go, on the numbered row at y 328.
		if(random==1)
		{
			 sprite1=one;

			 x1=374;y1=328;
			 x2=662;y2=328;
			 sprite2=three;

			// A tile over a numbered wagon goes back to the coordinates NumberSprite returns from
			// getxPos and getyPos.
			if(numberSprite.collidesWith(two))
			{
				numberSprite.setPosition(numberSprite.getxPos(), numberSprite.getyPos());
				}
			else if(numberSprite.collidesWith(four))
			{
				numberSprite.setPosition(numberSprite.getxPos(), numberSprite.getyPos());
			}
		}
		else if(random==2)
		{
			 sprite1=two;
			 sprite2=four;
			  x1=516;y1=328;
			  x2=810;y2=328;
			if(numberSprite.collidesWith(one))
			{
				numberSprite.setPosition(numberSprite.getxPos(), numberSprite.getyPos());
				}
			else if(numberSprite.collidesWith(three))
			{
				numberSprite.setPosition(numberSprite.getxPos(), numberSprite.getyPos());
			}
			
		}
		else if(random==3)
		{
			 sprite1=one;
			 
			 sprite2=four;
			  x1=374;y1=328;
			  x2=810;y2=328;
			if(numberSprite.collidesWith(two))
			{
				numberSprite.setPosition(numberSprite.getxPos(), numberSprite.getyPos());
				}
			else if(numberSprite.collidesWith(three))
			{
				numberSprite.setPosition(numberSprite.getxPos(), numberSprite.getyPos());
			}
		}
		// The blank wagon's stored number decides the match; for example layout 1 with rand 5
		// accepts only a tile numbered 5 on wagon one.
		if(numberSprite.collidesWith(sprite1))
		{
			if(num==sprite1.getNum())
			{
				if (mp != null) {
					mp.stop();
					mp.release();
					mp = null;
				}
				mp = MediaPlayer.create(this, R.raw.beep);
				mp.start();
				if(random==1)
				{
					// The blank wagon is replaced rather than retextured: a new sprite with the
					// number's image on the numbered row takes over the field, so the departure
					// paths below move the new wagon.
					scene.detachChild(one);
					one = new NumberSprite(num,false, x1, y1,numbers.get(sprite1.getNum()),
							getVertexBufferObjectManager());
					scene.attachChild(one);
				}
				else
				if(random==2)
				{
					scene.detachChild(two);
					two = new NumberSprite(num,false, x1, y1,numbers.get(sprite1.getNum()),
							getVertexBufferObjectManager());
					scene.attachChild(two);
					
				}
				else
				if(random==3)
				{
					scene.detachChild(one);
					one = new NumberSprite(num,false, x1, y1,numbers.get(sprite1.getNum()),
							getVertexBufferObjectManager());
					scene.attachChild(one);
					
				}
				// Hiding and unregistering the matched tile stops any further touch on it, so each
				// blank is counted once and count rises by exactly one per correct drop.
				count++;
				numberSprite.setPosition(x1,y1);
				scene.unregisterTouchArea(numberSprite);
				numberSprite.setVisible(false);

				
			}
			else
			{
				numberSprite.setPosition(numberSprite.getxPos(), numberSprite.getyPos());

			}
		}
		// The second blank is checked on its own; a tile cannot match both because the two blanks
		// carry different numbers.
		if(numberSprite.collidesWith(sprite2))
		{
			if(num==sprite2.getNum())
			{
				if (mp != null) {
					mp.stop();
					mp.release();
					mp = null;
				}
				mp = MediaPlayer.create(this, R.raw.beep);
				mp.start();
				if(random==1)
				{
					
					scene.detachChild(three);
					three = new NumberSprite(num,false, x2, y2,numbers.get(sprite2.getNum()),
							getVertexBufferObjectManager());
					scene.attachChild(three);
					
				}
				else
				if(random==2)
				{
					scene.detachChild(four);
					four = new NumberSprite(num,false, x2, y2,numbers.get(sprite2.getNum()),
							getVertexBufferObjectManager());
					scene.attachChild(four);
					
				}
				else
				if(random==3)
				{
					scene.detachChild(four);
					four = new NumberSprite(num,false, x2, y2,numbers.get(sprite2.getNum()),
							getVertexBufferObjectManager());
					scene.attachChild(four);
					
				}
				count++;
				numberSprite.setPosition(x2, y2);
				scene.unregisterTouchArea(numberSprite);
				numberSprite.setVisible(false);
	
			}
			else
			{
				numberSprite.setPosition(numberSprite.getxPos(), numberSprite.getyPos());
	
			}
		}
				
		// both blanks filled: drive the train off and load the next question
		if (count == 2) {
		

			// The train leaves from x 120 to -1200 in 2 seconds, and the wagons slide from the
			// numbered row to far left over 3.2 to 3.5 seconds.
			final PathModifier.Path path1 = new PathModifier.Path(2).to(120, 203)
					.to(-1200, 203);
			final PathModifier pathModifier1 = new PathModifier(2f, path1);
			train.registerEntityModifier(pathModifier1);

			final PathModifier.Path path2 = new PathModifier.Path(2).to(374, 328)
					.to(-1850, 328);
			final PathModifier pathModifier2 = new PathModifier(3.2f, path2);
			one.registerEntityModifier(pathModifier2);

			final PathModifier.Path path3 = new PathModifier.Path(2).to(516, 328)
					.to(-1700, 328);
			final PathModifier pathModifier3 = new PathModifier(3.2f, path3);
			two.registerEntityModifier(pathModifier3);

			final PathModifier.Path path4 = new PathModifier.Path(2).to(662, 328)
					.to(-1600, 328);
			final PathModifier pathModifier4 = new PathModifier(3.4f, path4);
			three.registerEntityModifier(pathModifier4);

			final PathModifier.Path path5 = new PathModifier.Path(2).to(810, 328)
					.to(-1500, 328);
			final PathModifier pathModifier5 = new PathModifier(3.5f, path5);
			four.registerEntityModifier(pathModifier5);

			// The choice tiles are detached and unregistered at once so nothing is left to drag
			// while the train leaves.
			scene.detachChild(numberOne);
			scene.detachChild(numbertwo);
			scene.detachChild(numberthree);
			scene.detachChild(numberfour);
			scene.unregisterTouchArea(numberOne);
			scene.unregisterTouchArea(numbertwo);
			scene.unregisterTouchArea(numberthree);
			scene.unregisterTouchArea(numberfour);
			// mp is the beep started earlier in this same call, since count only rises inside a
			// matching branch; when the beep ends, mp1 plays the departure sound, replacing any
			// earlier mp1.
			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

				@Override
				public void onCompletion(MediaPlayer mp) {
					if (mp1 != null) {
						mp1.stop();
						mp1.release();
						mp1 = null;
					}
					mp1 = MediaPlayer.create(MissingNumberTrain.this,
							R.raw.train1);
					mp1.start();

				}
			});

			// After 4 seconds, past the slowest 3.5-second wagon path, the timer unregisters
			// itself so it fires once, stops mp, resets count before the next round is built,
			// disposes the old scene and shows the new one.
			TimerHandler t = new TimerHandler(4f, new ITimerCallback() {

				@Override
				public void onTimePassed(TimerHandler pTimerHandler) {
					mEngine.unregisterUpdateHandler(pTimerHandler);
					if (mp != null) {
						mp.stop();
						mp.release();
						mp = null;
					}
					count = 0;
					scene.dispose();
					scene = createQuestion();
					mEngine.setScene(scene);

				}
			});
			mEngine.registerUpdateHandler(t);

		}
		
	}
	
	/**
	 * Sets up the content view as a FrameLayout with the render surface filling the screen and a
	 * banner ad centred at the top, drawn over the game.
	 */
	@SuppressLint("NewApi")
	@Override
	protected void onSetContentView() {

		final FrameLayout frameLayout1 = new FrameLayout(this);
		final FrameLayout.LayoutParams fl3 = new FrameLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.FILL_PARENT,
				android.view.ViewGroup.LayoutParams.FILL_PARENT,
				android.view.Gravity.FILL);

		final FrameLayout.LayoutParams fl1 = new FrameLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
				android.view.Gravity.CENTER | android.view.Gravity.TOP);
		
		adView = new AdView(this);
		adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		adView.setAdSize(AdSize.BANNER);
		// The banner stays GONE until onAdLoaded makes it visible, and that change is posted
		// through runOnUiThread so the view is touched on the UI thread.
		adView.setVisibility(View.GONE);
		adView.setBackgroundColor(0);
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
		// The request marks the emulator as a test device.
		AdRequest request = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
		// start loading ads here...
		adView.loadAd(request);
		// setLayerType exists from API 11, hence the check for a version above 10; with it the ad
		// view draws through a software layer.
		if(Build.VERSION.SDK_INT > 10)
			adView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		// This override builds the render surface itself and binds it to mEngine with this
		// activity as the renderer's callback.
		this.mRenderSurfaceView = new RenderSurfaceView(this);
		this.mRenderSurfaceView.setRenderer(this.mEngine, this);

		final android.widget.FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.FILL_PARENT,
				android.view.ViewGroup.LayoutParams.FILL_PARENT);
		surfaceViewLayoutParams.gravity = Gravity.CENTER;
		frameLayout1.addView(this.mRenderSurfaceView,
				surfaceViewLayoutParams);

		frameLayout1.addView(adView, fl1);
		setContentView(frameLayout1, fl3);

	}
	private void minMax(int min2, int max2) {
		min = min2;
		max = max2;
	}

	/**
	 * Math.random() is in [0, 1); with min 1 and max 12 the product lies in [0, 12), the cast
	 * truncates it to 0..11 and adding min gives 1..12.
	 */
	private int generateRandomNumber() {
		return min + (int) (Math.random() * ((max - min) + 1));
	}
	/**
	 * Same formula over min1 and max1, giving 1 to 3.
	 */
	private int generateRandomNumber1() {
		return min1 + (int) (Math.random() * ((max1 - min1) + 1));
	}
	/**
	 * Same formula over min2 and max2, giving 1 to 4.
	 */
	private int generateRandomNumber2() {
		return min2 + (int) (Math.random() * ((max2 - min2) + 1));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes this screen, opens Menu2 with a fade transition and releases both players.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent in = new Intent(this, Menu2.class);

			this.finish();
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
			this.finish();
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
		super.onDestroy();
		if (mp != null)
			mp.release();
		if (mp1 != null)
			mp1.release();
	}

}
