/*
 * Runs one counting round after another on the AndEngine. Each round shows 1 to 10 balloons of one
 * randomly chosen colour bouncing inside a 590×1042 camera. Each tap pops a balloon, plays the
 * spoken number for the running count and shows that count in a font paired with the balloon
 * colour. onCreateResources loads fonts and textures, onCreateScene fills the shared lookup maps
 * and builds the first round through createBaloons, and checkAnswer raises answerCount until it
 * equals randomNumber, then rebuilds the scene three seconds later. onSetContentView lays a banner
 * ad over the render surface, and the back key returns to the menu screen.
 */
package com.torvoto.android.kidscounting;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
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
import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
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
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.adt.io.in.IInputStreamOpener;
import org.andengine.util.color.Color;

public class BaloonCounting extends SimpleBaseGameActivity{

	/**
	 * Camera size in scene units; Ball also uses these values as the walls it bounces off.
	 */
	private static final int CAMERA_WIDTH = 590;
	private static final int CAMERA_HEIGHT = 1042;
	/**
	 * The current round's scene; checkAnswer's delayed callbacks detach balls from, and dispose,
	 * whatever scene this field holds when they fire, and createBaloons replaces it.
	 */
	Scene scene = new Scene();

	TextureRegion mBgTexture;
	Text text1;

	/**
	 * Keyed by colour index 1..4 from generateRandomNumber1 and filled in onCreateScene, so
	 * createBaloons must not run before that; being static, the maps outlive one activity
	 * instance.
	 */
	static final HashMap<Integer, ITextureRegion> baloonImages = new HashMap<Integer, ITextureRegion>();
	/**
	 * Keyed by count 1..10; checkAnswer looks up answerCount here, so answerCount has to stay
	 * within 1..10.
	 */
	static final HashMap<Integer, Integer> baloonAudio = new HashMap<Integer, Integer>();

	/**
	 * Uses the same 1..4 keys as baloonImages, so one colour index selects both the balloon
	 * picture and the counter font.
	 */
	static final HashMap<Integer, IFont> textColor = new HashMap<Integer, IFont>();

	MediaPlayer bubbleMusic,splash;
	MediaPlayer mp;

	ITextureRegion baloon1Texture,baloon2Texture,baloon3Texture,baloon4Texture;
	ITextureRegion baloon5Texture;
	ITextureRegion boxTexture;
	

	IFont font,font1,font2,font3,font4;

	/**
	 * The number the next tap announces: it starts at 1, rises by one per tap that does not finish
	 * the round, and goes back to 1 when a round ends.
	 */
	int answerCount = 1;
	/**
	 * Bounds for the two random draws: max/min give a balloon count of 1..10, max1/min1 a colour
	 * index of 1..4.
	 */
	int max = 10;
	int max1 = 4;
	int min = 1;
	int min1=1;
	/**
	 * The last accepted balloon count, used by createBaloons to make back-to-back repeats less
	 * likely.
	 */
	int previous = 0;
	
	int randomNumber =0 ;
	private BitmapTextureAtlas mBitmapTextureAtlas;
	/**
	 * Start coordinates for balloon slots 1 to 4; createBaloons offsets some of them.
	 */
	int bubbleOneX = 100, bubbleOneY = 736;
	int bubbleThreeX = 10, bubbleThreeY = 500;
	int bubbleFourX = 520, bubbleFourY = 700;
	int number1x = 40, number2x = 240, number3x = 430;
	float bubbleTwoX = 200.0f, bubbleTwoY = 900.0f;

	@Override
	public EngineOptions onCreateEngineOptions() {
		final Camera camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		return new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED,
				new FillResolutionPolicy(), camera);
	}

	@Override
	public void onCreateResources() {

		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

		// This atlas is camera-sized and holds only the background image, placed at 0,0.
		mBitmapTextureAtlas = new BitmapTextureAtlas(getTextureManager(), CAMERA_WIDTH, CAMERA_HEIGHT, TextureOptions.BILINEAR);

	
		mBgTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlas, this, "baloonback.png", 0, 0);

		// Each of the five fonts draws its glyphs into its own 256×256 texture, loaded here before
		// the fonts.
		ITexture tx = new BitmapTextureAtlas(getTextureManager(),256,256,TextureOptions.BILINEAR);
		ITexture tx1 = new BitmapTextureAtlas(getTextureManager(),256,256,TextureOptions.BILINEAR);
		ITexture tx2 = new BitmapTextureAtlas(getTextureManager(),256,256,TextureOptions.BILINEAR);
		ITexture tx3 = new BitmapTextureAtlas(getTextureManager(),256,256,TextureOptions.BILINEAR);
		ITexture tx4 = new BitmapTextureAtlas(getTextureManager(),256,256,TextureOptions.BILINEAR);
		tx.load();
		tx1.load();
		tx2.load();
		tx3.load();
		tx4.load();

		// If any asset stream fails to open, the catch only prints the trace, and the regions
		// after the failing step stay unset.
		try{
			font = new Font(getFontManager(),tx,Typeface.create(Typeface.DEFAULT,Typeface.BOLD),80,true,
					Color.GREEN_ABGR_PACKED_INT);
			font1 = new Font(getFontManager(),tx1,Typeface.create(Typeface.DEFAULT,Typeface.BOLD),80,true,
					Color.RED);
			font2 = new Font(getFontManager(),tx2,Typeface.create(Typeface.DEFAULT,Typeface.BOLD),80,true,
					android.graphics.Color.parseColor("#3d9dd3"));
			font3 = new Font(getFontManager(),tx3,Typeface.create(Typeface.DEFAULT,Typeface.BOLD),80,true,
					Color.BLUE);
			font4 = new Font(getFontManager(),tx4,Typeface.create(Typeface.DEFAULT,Typeface.BOLD),80,true,
					Color.YELLOW);

			// Each BitmapTexture takes its pixels from the asset stream that its opener returns.
			ITexture box = new BitmapTexture(getTextureManager(), new IInputStreamOpener() {

				@Override
				public InputStream open() throws IOException {
					return getAssets().open("gfx/bbox.png");
				}
			});
			
			ITexture baloon1 = new BitmapTexture(getTextureManager(), new IInputStreamOpener() {

				@Override
				public InputStream open() throws IOException {
					return getAssets().open("gfx/baloon1.png");
				}
			});
			ITexture baloon2 = new BitmapTexture(getTextureManager(), new IInputStreamOpener() {

				@Override
				public InputStream open() throws IOException {
					return getAssets().open("gfx/baloon2.png");
				}
			});
			ITexture baloon3 = new BitmapTexture(getTextureManager(), new IInputStreamOpener() {

				@Override
				public InputStream open() throws IOException {
					return getAssets().open("gfx/baloon3.png");
				}
			});
			
			ITexture baloon4 = new BitmapTexture(getTextureManager(), new IInputStreamOpener() {

				@Override
				public InputStream open() throws IOException {
					return getAssets().open("gfx/baloon4.png");
				}
			});
			
			ITexture baloon5 = new BitmapTexture(getTextureManager(), new IInputStreamOpener() {

				@Override
				public InputStream open() throws IOException {
					return getAssets().open("gfx/baloon5.png");
				}
			});
			// Loading hands the textures and font atlases to the engine so sprites and text can
			// draw from them.
			box.load();
			baloon1.load();
			baloon2.load();
			baloon3.load();
			baloon4.load();
			baloon5.load();
			font.load();
			font1.load();
			font2.load();
			font3.load();
			font4.load();

			// Each region covers its whole texture, so a balloon sprite is drawn at the image's
			// full size.
			boxTexture = TextureRegionFactory.extractFromTexture(box);
			baloon1Texture = TextureRegionFactory.extractFromTexture(baloon1);
			baloon2Texture = TextureRegionFactory.extractFromTexture(baloon2);
			baloon3Texture = TextureRegionFactory.extractFromTexture(baloon3);
			baloon4Texture = TextureRegionFactory.extractFromTexture(baloon4);
			baloon5Texture = TextureRegionFactory.extractFromTexture(baloon5);
			
			// The background atlas is loaded after its single region was placed.
			mBitmapTextureAtlas.load();

		}catch (IOException e) {
			e.printStackTrace();

		}

	}

	@Override
	public Scene onCreateScene() {
		this.mEngine.registerUpdateHandler(new FPSLogger());
		
		textColor.put(1,font);
		textColor.put(2,font1);
		textColor.put(3,font2);
		textColor.put(4,font3);
		
		baloonImages.put(1, baloon1Texture);
		baloonImages.put(2, baloon2Texture);
		baloonImages.put(3, baloon3Texture);
		baloonImages.put(4, baloon4Texture);
		
		// Spoken number clips, keyed by the count they announce.
		baloonAudio.put(1, R.raw.one);
		baloonAudio.put(2, R.raw.two);
		baloonAudio.put(3, R.raw.three);
		baloonAudio.put(4, R.raw.four);
		baloonAudio.put(5, R.raw.five);
		baloonAudio.put(6, R.raw.six);
		baloonAudio.put(7, R.raw.seven);
		baloonAudio.put(8, R.raw.eight);
		baloonAudio.put(9, R.raw.nine);
		baloonAudio.put(10, R.raw.ten);
		
		
		final Scene scene = new Scene();
		Sprite mBg = new Sprite(0,0,mBgTexture,getVertexBufferObjectManager());
		SpriteBackground bg = new SpriteBackground(mBg);
		scene.setBackground(bg);

		// Four seconds after registration, stops and releases bubbleMusic if it is set; nulling it
		// keeps the null check true for later code.
		TimerHandler t = new TimerHandler(4,new ITimerCallback() {

			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				if(bubbleMusic!=null){
					bubbleMusic.stop();
					bubbleMusic.release();
					bubbleMusic = null;
				}
			}
		});
		this.mEngine.registerUpdateHandler(t);

		return createBaloons();
	}

	/**
	 * Builds a fresh scene for one round: it draws the count and colour, adds the counter text at
	 * "0" and spawns one moving Ball per counted balloon, then stores the scene in the field that
	 * checkAnswer works on.
	 */
	private Scene createBaloons() {
		scene = new Scene();
		Sprite mBg = new Sprite(0,0,mBgTexture,getVertexBufferObjectManager());
		SpriteBackground bg = new SpriteBackground(mBg);
		scene.setBackground(bg);

		// A count equal to the previous one is redrawn once and kept as drawn; previous updates
		// only when the first draw differs, e.g. previous 4, draws 4 then 7, so randomNumber is 7
		// and previous stays 4.
		randomNumber = generateRandomNumber();
		
		if(previous == randomNumber){
			randomNumber = generateRandomNumber();
		}
		else{
			previous = randomNumber;
		}
		// One colour index picks both the balloon texture and, below, the counter's font.
		int rand = generateRandomNumber1();
		ITextureRegion textureRegion = baloonImages.get(rand);
		
		Sprite s = new Sprite(232, 903, boxTexture, this.getVertexBufferObjectManager())
		{

		};
		// The counter starts at "0" and reserves room for up to 300 characters.
		text1 = new Text(270, 621,textColor.get(rand),
				"0", 300, this.getVertexBufferObjectManager());
		scene.attachChild(text1);

		
		Ball ball = null;
		int k=0;
		float velocity = 100.0f;
		int position = 0;
		Log.d("random", "<<?>>>>>>>>>>>>>>>"+randomNumber);
		// position counts 1..randomNumber, so ball k uses slot k+1 with a fixed start and speed;
		// since randomNumber is at most 10, every pass sets x and y. Example: count 3 gives starts
		// (100,736), (210,1040), (10,500) at speeds 154, 134, 164.
		for(k=0;k<randomNumber;k++){
			float x = 0.0f,y = 0.0f;
			position = position + 1;
			if(position == 1){
				position = 1;
				velocity = 154;
				x = bubbleOneX;
				y = bubbleOneY;
			}
			if(position == 2){
				velocity = 134;
				position=2;
				x = bubbleTwoX+10;
				y = bubbleTwoY+140;
			}
			if(position == 3){
				velocity = 164;
				position=3;
				x = bubbleThreeX;
				y = bubbleThreeY;
			}
			if(position == 4){
				velocity = 174;
				position=4;
				x = bubbleFourX-140;
				y = bubbleFourY+100;
			}
			if(position == 5){
				velocity = 204;
				position=5;
				x = 800;
				y = 100;
			}
			if(position == 6){
				velocity = 184;
				position=6;
				x = 500;
				y = 900;
			}
			if(position == 7){
				velocity = 210;
				position=7;
				x = 150;
				y = 600;
			}
			if(position == 8){
				velocity = 244;
				position=8;
				x = 260;
				y = 390;
			}
			if(position == 9){
				velocity = 184;
				position=9;
				x = 300;
				y = 800;
			}
			if(position == 10){
				velocity = 254;
				position=10;
				x = 750;
				y = 100;
			}
			
			
			// Each ball gets its loop index as its value and true as its answer flag.
			ball = new Ball(true, ""+k, x ,y ,textureRegion,
					this.getVertexBufferObjectManager(),velocity,position)
			{
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					// While touched, the ball is centred on the finger; only ACTION_DOWN calls
					// checkAnswer, which unregisters the ball's touch area so it receives no
					// further events, and returning true marks the event handled.
					this.setPosition(pSceneTouchEvent.getX()-this.getWidth()/2,pSceneTouchEvent.getY()-this.getHeight()/2);
					if((pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)||
							(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN))
					{
						if(pSceneTouchEvent.isActionDown()){
							checkAnswer(this);
						}

					}
					return true;
				}

			};
			scene.attachChild(ball);
			scene.registerTouchArea(ball);
			
		}
		return scene;
	}

	/**
	 * Handles one popped ball: announce the count, shrink and remove the ball, update the counter,
	 * and end the round once the count reaches randomNumber.
	 */
	protected void checkAnswer(final Ball ball) {
		// The previous number clip is stopped and released first, so a fast run of taps never
		// overlaps the number clips.
		if(splash!=null){
			splash.stop();
			splash.release();
			splash= null;
		}
		splash = MediaPlayer.create(this, baloonAudio.get(answerCount));
		splash.start();
		scene.unregisterTouchArea(ball);
		// The ball jumps to 1.5× and shrinks to 0.01× over one second; the one-second timer then
		// detaches it, once the shrink has finished.
		ball.registerEntityModifier(new ScaleModifier(1,1.5f,.01f));
		TimerHandler ti = new TimerHandler(1,new ITimerCallback()
		{
			
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				// The handler unregisters itself so the engine drops it after it fires.
				mEngine.unregisterUpdateHandler(pTimerHandler);
				scene.detachChild(ball);
			}
		});
		mEngine.registerUpdateHandler(ti);
		
		// At 10 the text moves 20 units left so the wider two-digit number stays roughly centred.
		if(answerCount == 10){
			text1.setText(""+answerCount);
			text1.setX(text1.getX()-20);
		}
		else{
			text1.setText(""+answerCount);
		}

		// Ends the round: with randomNumber 3, taps announce 1, 2, 3, and the third plays train1.
		// Three seconds later the count resets, the player is released and a new round's scene
		// replaces the old one.
		if(answerCount == randomNumber)
		{
			if(mp!=null)
			{
				mp.stop();
				mp.release();
				mp=null;
			}
			mp=MediaPlayer.create(BaloonCounting.this,R.raw.train1);
		    mp.start();
			TimerHandler t = new TimerHandler(3,new ITimerCallback() {
				
				@Override
				public void onTimePassed(TimerHandler pTimerHandler) {
					mEngine.unregisterUpdateHandler(pTimerHandler);
					answerCount = 1;
					if(mp!=null)
					{
						mp.stop();
					    mp.release();
					    mp=null;
					}
					// The old scene is disposed before the field is reassigned, and setScene puts
					// the new round on screen.
					scene.dispose();
					scene = createBaloons();	
					mEngine.setScene(scene);
				}
			});
			mEngine.registerUpdateHandler(t);
			
			
		}
		else{
			
			answerCount++;
		}

	}
	/**
	 * Uniform integer in [min, max]: Math.random() in [0,1) times 10 gives 0..9.99, the cast gives
	 * 0..9, and adding 1 gives 1..10.
	 */
	private int generateRandomNumber(){

		return min + (int)(Math.random() * ((max - min) + 1));
	}
	/**
	 * Same formula with min1 and max1, giving 1..4.
	 */
	private int generateRandomNumber1(){

		return min1 + (int)(Math.random() * ((max1 - min1) + 1));
	}
	/**
	 * A sprite moved by its PhysicsHandler at the same speed on both axes, so it starts moving
	 * diagonally down and right and bounces off the camera edges.
	 */
	private static class Ball extends Sprite
	{
		private final PhysicsHandler mPhysicsHandler;
		boolean answer;
		String value;
		float velocity;
		
		int position;
		public Ball(boolean answer,String value,float pX, float pY,ITextureRegion pTextureRegion
				,VertexBufferObjectManager pVertexBufferObjectManager,float pVelocity,int position)
		{
			super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
			velocity = pVelocity;
			
			this.mPhysicsHandler = new PhysicsHandler(this);
			this.registerUpdateHandler(this.mPhysicsHandler);
			this.mPhysicsHandler.setVelocity(this.velocity, this.velocity);
			this.answer = answer;
			this.value = value;
			this.position = position;
		}
	
		@Override
		protected void onManagedUpdate(float pSecondsElapsed) {
			// The velocity sign is set to point inward rather than flipped, so a ball that starts
			// beyond an edge, such as x 800 past the 590 width, is steered back in instead of
			// jittering.
			if(this.mX < 0) {
				this.mPhysicsHandler.setVelocityX(this.velocity);
			} else if(this.mX + this.getWidth() > CAMERA_WIDTH) {
				this.mPhysicsHandler.setVelocityX(-this.velocity);
			}

			if(this.mY < 0) {
				this.mPhysicsHandler.setVelocityY(this.velocity);
			} else if(this.mY + this.getHeight() > CAMERA_HEIGHT) {
				this.mPhysicsHandler.setVelocityY(-this.velocity);
			}

			// The superclass update runs the physics handler, which moves the ball for this frame.
			super.onManagedUpdate(pSecondsElapsed);
		}
	}
	
	@Override
	public void onPause(){
		super.onPause();
	}
	
	
	AdView adView;
	/**
	 * Replaces the default content with a FrameLayout: the render surface fills it, and the banner
	 * ad sits centred on top, hidden until onAdLoaded shows it.
	 */
	@SuppressLint("NewApi")
	@Override
	protected void onSetContentView() {
		FrameLayout frameLayout = new FrameLayout(this);
		FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT,
				Gravity.FILL);
		
		FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL| Gravity.TOP);
		
		this.adView = new AdView(this);
		this.adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		this.adView.setAdSize(AdSize.BANNER);
		this.adView.setVisibility(View.GONE);
		adView.setBackgroundColor(android.graphics.Color.TRANSPARENT);
		this.adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				// Visibility is changed through runOnUiThread, since views may only be changed on
				// the UI thread.
				BaloonCounting.this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						BaloonCounting.this.adView.setVisibility(View.VISIBLE);
					}
				});
			}
		});
		this.adView.refreshDrawableState();
		AdRequest adRequest = new AdRequest.Builder()
		.addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
		adView.loadAd(adRequest);
		// Above API level 10 the ad view draws in a software layer.
		if (Build.VERSION.SDK_INT>10)
			adView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

		// The engine renders into this base-class field, so it has to be set before the layout is
		// shown.
		this.mRenderSurfaceView = new RenderSurfaceView(this);
		mRenderSurfaceView.setRenderer(mEngine, this);

		FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT);
		surfaceViewLayoutParams.gravity = Gravity.CENTER;
		frameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
		frameLayout.addView(adView, adViewLayoutParams);
		this.setContentView(frameLayout, frameLayoutLayoutParams);
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {

		// Back finishes this screen, opens Menu1 with a fade transition, and still passes the key
		// on to super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent in = new Intent(this, Menu1.class);
			finish();
			startActivity(in);
			overridePendingTransition(R.anim.fadein, R.anim.fadeout);
		}
		if (keyCode == KeyEvent.KEYCODE_HOME) {
			finish();
		}

		return super.onKeyDown(keyCode, event);

	}

	// Leaving by any way (the system may destroy the screen) frees the players.
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (splash != null)
			splash.release();
		if (mp != null)
			mp.release();
	}
}
