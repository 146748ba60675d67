/*
 * Runs a counting game: each round sends a number of jaguar sprites walking to fixed spots, shows
 * a box holding that count, and offers four draggable numeral sprites, one of which carries the
 * same number. onCreateEngineOptions fixes a landscape 1042x590 camera, onCreateResources loads
 * the background, belt, jaguar, box and numeral textures, and onCreateScene fills the numeral and
 * missing-position maps before createQuestion builds the first round. Numeral touch handlers call
 * answers, which tests a drop against the box and, on a match, rebuilds the round through
 * createQuestion after four seconds. The scene, box and random-range fields are shared state that
 * every round rewrites.
 */
package com.torvoto.android.kidscounting;

import android.util.Log;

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
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.adt.io.in.IInputStreamOpener;

public class CountingActivity extends SimpleBaseGameActivity {
	Camera mCamera;
	/**
	 * The camera size also sizes both texture atlases built in onCreateResources.
	 */
	private static final int CAMERA_WIDTH = 1042;
	private static final int CAMERA_HEIGHT = 590;
	public static final int CELL_WIDTH = 32;
	public static final int CELL_HEIGHT = 32;
	int count = 0;
	int previous = 0;
	int randomNumber;
	int questionCount = 0;
	int min = 1;
	int max = 10;
	int max1 = 3;
	int min1 = 1;
	int prev = 0;
	/**
	 * k1 grows by one each time a jaguar's start timer fires, across all rounds, since nothing
	 * here resets it.
	 */
	int k1 = 1, adCount = 0, random = 0;
	Scene scene = null;
	StringTokenizer token = null;
	/**
	 * Maps a number N to the region of the image loaded from gfx/tN.png, for N from 1 to 15;
	 * filled in onCreateScene.
	 */
	HashMap<Integer, ITextureRegion> numbers = new HashMap<Integer, ITextureRegion>();
	/**
	 * Keys 1..3 each hold two comma-separated positions; createQuestion parses the chosen pair
	 * into miss1 and miss2.
	 */
	HashMap<Integer, String> missingNumbers = new HashMap<Integer, String>();
	int level = 0;
	int min2 = 1;
	int max2 = 4;
	/**
	 * rand is the round's count and the box's number; miss1 and miss2 come from one missingNumbers
	 * entry.
	 */
	int rand, miss1, miss2;
	// Scene
	private BitmapTextureAtlas mBitmapTextureAtlas;
	TextureRegion mBgTexture;
	// Screen
	TextureRegion belt;
	private BitmapTextureAtlas mAutoParallaxBackgroundTexture;
	/**
	 * Key N holds exactly N "x,y" pairs separated by ':', giving the end point of each of the N
	 * jaguars. Counts up to 6 use a row at y 267 and one at y 123; from 7 up, seven sit on the y
	 * 267 row and the rest on y 123.
	 */
	static HashMap<Integer, String> position = new HashMap<Integer, String>();
	static {
		position.put(1, "270,220:");
		position.put(2, "402,220:140,220");
		position.put(3, "402,220:270,220:140,220");
		position.put(4, "402,267:270,267:140,267:270,123");
		position.put(5, "402,267:270,267:140,267:402,123:140,123");
		position.put(
				6,
				"402,267:270,267:140,267:402,123:270,123:140,123");
		position.put(
				7,
				"651,267:541,267:430,267:321,267:212,267:103,267:2,267");
		position.put(
				8,
				"651,267:541,267:430,267:321,267:212,267:103,267:2,267:151,123");
		position.put(
				9,
				"651,267:541,267:430,267:321,267:212,267:103,267:2,267:21,123:283,123");
		position.put(
				10,
				"651,267:541,267:430,267:321,267:212,267:103,267:2,267:21,123:151,123:283,123");
	}
	/**
	 * The drop target; its num is the correct answer that answers compares against.
	 */
	NumberSprite box;
	NumberSprite numberSpriteRight, numberSpriteRight1, numberSpriteRight2;
	NumberSprite numberSpriteLeft, numberSpriteLeft1, numberSpriteLeft2,
			numberSpriteLeft3;
	NumberSprite one, two, three, four, five, six, train, trainpiller;
	ITextureRegion boxTextureRegion, jaguarTextureRegion,
			trainTextureRegion, zeroTextureRegion, oneTextureRegion,
			twoTextureRegion, threeTextureRegion, fourTextureRegion,
			fiveTextureRegion, sixTextureRegion, sevenTextureRegion,
			eightTextureRegion, nineTextureRegion, tenTextureRegion,
			elevenTextureRegion, twelveTextureRegion, thirteenTextureRegion,
			fourteenTextureRegion, fifteenTextureRegion;

	ITextureRegion mMarvellousTextureRegion;

	ITextureRegion mFantasticTextureRegion;

	ITextureRegion mGreatTextureRegion;

	ITextureRegion mExcellentTextureRegion;
	ITextureRegion blankround;

	@Override
	public EngineOptions onCreateEngineOptions() {
		// The camera spans the whole game area, and FillResolutionPolicy stretches it to fill the
		// screen.
		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

		return new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED,
				new FillResolutionPolicy(), this.mCamera);
	}

	@Override
	protected void onCreateResources() {

		// The base path applies only to the atlas factory calls; the BitmapTexture openers below
		// pass the full "gfx/..." asset path themselves.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

		this.mBitmapTextureAtlas = new BitmapTextureAtlas(
				this.getTextureManager(), CAMERA_WIDTH, CAMERA_HEIGHT,
				TextureOptions.BILINEAR);

		// Background Image
		this.mBgTexture = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapTextureAtlas, this,
						"countingback.png", 0, 0);

		// screen
		this.mAutoParallaxBackgroundTexture = new BitmapTextureAtlas(
				this.getTextureManager(), CAMERA_WIDTH, CAMERA_HEIGHT,
				TextureOptions.DEFAULT);

		this.belt = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				this.mAutoParallaxBackgroundTexture, this, "belt.png", 0, 0);

		// Creating a BitmapTexture opens its asset, so an IOException here skips every later
		// texture and leaves those region fields null, and the exception is only printed.
		try {
			ITexture trainTexture = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/train.png");
						}
					});

			ITexture boxTexture = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/box1.png");
						}
					});

			ITexture jaguarTexture = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/jaguar.png");
						}
					});

			// Number Images

			// One
			ITexture oneTexture = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/t1.png");
						}
					});

			// two
			ITexture twoTexture = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/t2.png");
						}
					});

			// three
			ITexture threeTexture = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/t3.png");
						}
					});

			// four
			ITexture fourTexture = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/t4.png");
						}
					});

			// five
			ITexture fiveTexture = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/t5.png");
						}
					});

			// six
			ITexture sixTexture = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/t6.png");
						}
					});

			// seven
			ITexture sevenTexture = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/t7.png");
						}
					});

			// eight
			ITexture eightTexture = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/t8.png");
						}
					});

			// nine
			ITexture nineTexture = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/t9.png");
						}
					});

			// ten
			ITexture tenTexture = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/t10.png");
						}
					});

			// eleven
			ITexture elevenTexture = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/t11.png");
						}
					});

			// twelve
			ITexture twelveTexture = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/t12.png");
						}
					});

			// thirteen
			ITexture thirteenTexture = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/t13.png");
						}
					});

			// fourteen
			ITexture fourteenTexture = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/t14.png");
						}
					});

			// fifteen
			ITexture fifteenTexture = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/t15.png");
						}
					});

			ITexture blankTexture = new BitmapTexture(getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							return getAssets().open("gfx/trans.png");
						}
					});

			// Each texture is loaded before its region is extracted and used by sprites.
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
			jaguarTexture.load();
			boxTexture.load();

			// Each region covers its whole texture, so a sprite's size matches its image.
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

			this.boxTextureRegion = TextureRegionFactory
					.extractFromTexture(boxTexture);
			this.jaguarTextureRegion = TextureRegionFactory
					.extractFromTexture(jaguarTexture);
			this.trainTextureRegion = TextureRegionFactory
					.extractFromTexture(trainTexture);
			this.blankround = TextureRegionFactory
					.extractFromTexture(blankTexture);

			// The two atlases are loaded last, once their regions have been placed.
			this.mAutoParallaxBackgroundTexture.load();

			this.mBitmapTextureAtlas.load();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected Scene onCreateScene() {
		this.mEngine.registerUpdateHandler(new FPSLogger());
		// questionCount is set to randomNumber on the next line, so totalQuestions is always 0 in
		// the log.
		randomNumber = generateRandomNumber();
		questionCount = randomNumber;
		int totalQuestions = questionCount - randomNumber;
		Log.d("totalQuestions", "" + totalQuestions);

		// Filled here rather than in a field initializer because the regions exist only after
		// onCreateResources has run.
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
		// //one, two missing numbers.
		missingNumbers.put(1, "1,3");
		// With key 1 above, every key that generateRandomNumber1 can return (1..3) has an entry,
		// so the lookup in createQuestion never yields null.
		missingNumbers.put(2, "2,4");
		missingNumbers.put(3, "1,4");
		return createQuestion();
	}

	/**
	 * Builds a fresh Scene for one round: background, jaguars, the box holding the count, and four
	 * numeral choices. Returns it for the caller to set; it also stores it in the scene field that
	 * answers uses.
	 */
	private Scene createQuestion() {
		scene = new Scene();
		final Sprite bg = new Sprite(0, 0, this.mBgTexture,
				this.getVertexBufferObjectManager());

		new SpriteBackground(bg);
		// Black clear colour, with the parallax value growing by 10 per second. Each entity is
		// offset by its factor times that value, so the factor 0 background stays still and the
		// factor -8 belt scrolls about 80 pixels per second.
		final AutoParallaxBackground autoParallaxBackground = new AutoParallaxBackground(
				0, 0, 0f, 10);

		// y = CAMERA_HEIGHT minus the image height puts the background's bottom edge on the bottom
		// of the camera.
		autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0,
				new Sprite(0,
						CAMERA_HEIGHT - this.mBgTexture.getHeight(),
						this.mBgTexture, this.getVertexBufferObjectManager())));

		autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(
				-8,
				new Sprite(0, 495,
						belt, this.getVertexBufferObjectManager())));

		scene.setBackground(autoParallaxBackground);
		// A repeat of last round's count gets one redraw only, so a repeat is still possible. prev
		// is updated only in the else branch: with prev 4 and a draw of 4, the redraw might give 7
		// while prev stays 4.
		rand = generateRandomNumber();
		if (prev == rand) {
			rand = generateRandomNumber();
		} else {
			prev = rand;
		}

		random = generateRandomNumber1();

		String value = missingNumbers.get(random);
		// Every missingNumbers value has exactly two comma-separated tokens, so both nextToken
		// calls succeed.
		StringTokenizer st = new StringTokenizer(value, ",");
		String missing1 = st.nextToken();
		String missing2 = st.nextToken();
		miss1 = Integer.parseInt(missing1);
		miss2 = Integer.parseInt(missing2);

		// val1 is the correct answer; val2..val4 become distractors and stay 0 if their loops find
		// nothing.
		int val1 = rand;
		int val2 = 0;
		int val3 = 0;
		int val4 = 0;

		// rand is 1..10 with the default range, and each such key has rand pairs. The trailing ':'
		// in key 1 adds no token because StringTokenizer skips empty tokens, so exactly rand
		// jaguars are created.
		token = new StringTokenizer(position.get(rand), ":");

		while (token.hasMoreTokens()) {
			String val = token.nextToken();
			StringTokenizer tok = new StringTokenizer(val, ",");

			// Declared final so the timer callback can capture the end point.
			final float xval1 = Float.parseFloat(tok.nextToken());
			final float yval1 = Float.parseFloat(tok.nextToken());

			// Built now but attached only when its timer fires, so it is not drawn during the
			// first second.
			final NumberSprite jack = new NumberSprite(1, false, 813, 332,
					jaguarTextureRegion, this.getVertexBufferObjectManager()) {
			};

			// One-shot one-second timer: it unregisters itself on firing. Every jaguar's timer is
			// registered in the same pass, so they all start together.
			TimerHandler t = new TimerHandler(1f, new ITimerCallback() {
				@Override
				public void onTimePassed(final TimerHandler pTimerHandler) {
					mEngine.unregisterUpdateHandler(pTimerHandler);
					scene.attachChild(jack);

					// move the jaguar in from outside the screen
					PathModifier.Path path1 = new PathModifier.Path(6).to(813, 332).to(813, 410)
							.to(813, 410).to(-150, 410).to(-150, yval1)
							.to(xval1, yval1);
					// Over 7 seconds each jaguar goes from (813,332) down to y 410, left past the
					// screen to x -150, to its own row y, then right to its own x. The paths match
					// until the row change, so the group splits only near the end.
					PathModifier modifier1 = new PathModifier(7f, path1);
					jack.registerEntityModifier(modifier1);

					k1++;

				}

			});
			mEngine.registerUpdateHandler(t);
		}
		// Its number is rand, the count of jaguars, and answers compares dropped numerals against
		// it.
		box = new NumberSprite(rand, false, 601, 110, boxTextureRegion,
				this.getVertexBufferObjectManager()) {
		};
		scene.attachChild(box);
		/***************************
		 * random numbers generation
		 ***************************/

		int randomValues2 = generateRandomNumber();
		// Up to 15 candidates are checked for a value unlike val1; the first that differs becomes
		// val2. The next two loops do the same for val3 and val4, so the four values differ
		// whenever every loop succeeds.
		for (int k = 1; k < 16; k++) {
			if (randomValues2 != val1) {
				val2 = randomValues2;
				break;
			} else {
				randomValues2 = generateRandomNumber();
			}

		}
		int randomValues = generateRandomNumber();
		for (int k = 1; k < 16; k++) {
			if (randomValues != val1 && randomValues != val2) {
				val3 = randomValues;
				break;
			} else {
				randomValues = generateRandomNumber();
			}

		}
		int randomValues1 = generateRandomNumber();
		for (int k = 1; k < 16; k++) {
			if (randomValues1 != val1 && randomValues1 != val2
					&& randomValues1 != val3) {
				val4 = randomValues1;
				break;
			} else {
				randomValues1 = generateRandomNumber();
			}

		}
		// An unset distractor is 0, which has no entry in numbers, so its region is null.
		ITextureRegion number1 = null, number2 = null, number3 = null, number4 = null;
		int value1 = 0, value2 = 0, value3 = 0, value4 = 0;
		// Picks one of four orderings for the four slots.
		int randValue = generateRandomNumber2();
		Log.d("ranValue", "" + randValue);

		// The answer val1 lands in slot 4, 3, 2 or 1 for randValue 1, 2, 3 or 4, so each slot is
		// equally likely to hold it.
		if (randValue == 1) {
			number1 = numbers.get(val4);
			number2 = numbers.get(val3);
			number3 = numbers.get(val2);
			number4 = numbers.get(val1);

			value1 = val4;
			value2 = val3;
			value3 = val2;
			value4 = val1;

		} else if (randValue == 2) {
			number1 = numbers.get(val2);
			number2 = numbers.get(val3);
			number3 = numbers.get(val1);
			number4 = numbers.get(val4);
			value1 = val2;
			value2 = val3;
			value3 = val1;
			value4 = val4;
		} else if (randValue == 3) {

			number1 = numbers.get(val3);
			number2 = numbers.get(val1);
			number3 = numbers.get(val4);
			number4 = numbers.get(val2);
			value1 = val3;
			value2 = val1;
			value3 = val4;
			value4 = val2;
		} else if (randValue == 4) {

			number1 = numbers.get(val1);
			number2 = numbers.get(val2);
			number3 = numbers.get(val3);
			number4 = numbers.get(val4);
			value1 = val1;
			value2 = val2;
			value3 = val3;
			value4 = val4;
		}
		Log.d("value1", "" + value1);
		Log.d("value2", "" + value2);
		Log.d("value3", "" + value3);
		Log.d("value4", "" + value4);

		// Left choices sit at x 21 and 157, right ones at 757 and 885, all at y 49. Each carries
		// its number so answers can compare it with the box.
		final NumberSprite numberOne = new NumberSprite(value1, false, 21, 49,
				number1, this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Centres the sprite on the finger on every touch event, which drags it.
				setPosition(pSceneTouchEvent.getX() - getWidth() / 2,
						pSceneTouchEvent.getY() - getHeight() / 2);
				// Both press and release run the check, so pressing a numeral that already
				// overlaps the box scores at once.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP
						|| pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					answers(this);
				}
				// Returning true consumes the event, so it does not pass on to other touch areas.
				return true;
			}
		};
		final NumberSprite numbertwo = new NumberSprite(value2, false, 157, 49,
				number2, this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				setPosition(pSceneTouchEvent.getX() - getWidth() / 2,
						pSceneTouchEvent.getY() - getHeight() / 2);
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP
						|| pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					answers(this);

				}
				return true;
			}
		};
		final NumberSprite numberthree = new NumberSprite(value3, false, 757,
				49, number3, this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				setPosition(pSceneTouchEvent.getX() - getWidth() / 2,
						pSceneTouchEvent.getY() - getHeight() / 2);
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP
						|| pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					answers(this);

				}
				return true;
			}
		};
		final NumberSprite numberfour = new NumberSprite(value4, false, 885,
				49, number4, this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				setPosition(pSceneTouchEvent.getX() - getWidth() / 2,
						pSceneTouchEvent.getY() - getHeight() / 2);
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
		// Attaching only draws the sprites; registering them is what routes touches to
		// onAreaTouched.
		scene.registerTouchArea(numberOne);
		scene.registerTouchArea(numbertwo);
		scene.registerTouchArea(numberthree);
		scene.registerTouchArea(numberfour);
		return scene;
	}

	/**
	 * Judges a numeral after a touch. Overlap with the right number locks it on the box and
	 * rebuilds the round. Overlap with a wrong number sends it to its getxPos/getyPos position. No
	 * overlap leaves it where it was dropped.
	 */
	private void answers(NumberSprite numberSprite) {
		int num = numberSprite.getNum();
		// collidesWith tests the two sprites' shapes for overlap, so partial contact with the box
		// counts.
		if (numberSprite.collidesWith(box)) {
			if (num == box.getNum()) {
				// Snaps the answer onto the box at a fixed spot.
				numberSprite.setPosition(616, 141);
				// Removing the touch area stops the child from dragging the solved numeral off the
				// box; the other numerals stay draggable until the new round.
				scene.unregisterTouchArea(numberSprite);
				// A four-second pause before the next round; the timer unregisters itself so it
				// runs once.
				TimerHandler t = new TimerHandler(4f, new ITimerCallback() {
					@Override
					public void onTimePassed(final TimerHandler pTimerHandler) {
						mEngine.unregisterUpdateHandler(pTimerHandler);
						count = 0;
						// The old scene is disposed before the field is replaced, and setScene
						// shows the new one.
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

	/**
	 * The parameters shadow the fields, hence this., and the new range applies to later
	 * generateRandomNumber calls.
	 */
	private void minMax(int min, int max) {
		this.min = min;
		this.max = max;
	}

	// generate random numbers within 1 to 10
	private int generateRandomNumber() {
		// Math.random() is in [0,1), so the result is min..max inclusive. With min 1 and max 10, a
		// draw of 0.37 gives 3.7, truncated to 3, plus 1 is 4.
		return min + (int) (Math.random() * ((max - min) + 1));
	}

	// generate random numbers within 1 to 3(for missing position)
	private int generateRandomNumber1() {
		// Same formula over min1..max1, 1 to 3, matching the missingNumbers keys.
		return min1 + (int) (Math.random() * ((max1 - min1) + 1));
	}

	// generate random numbers within 1 to 4(for choices)
	private int generateRandomNumber2() {
		// Same formula over min2..max2, 1 to 4, one value per ordering in createQuestion.
		return min2 + (int) (Math.random() * ((max2 - min2) + 1));
	}

}
