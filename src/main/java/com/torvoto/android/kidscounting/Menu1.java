/*
 * Shows an AndEngine menu scene with two image buttons over a background, plus a banner ad. The
 * engine calls onCreateEngineOptions, then onCreateResources, then onCreateScene, so the camera
 * and texture regions exist before createMenu builds sprites from them. onSetContentView replaces
 * the default content with a FrameLayout that stacks the render surface and the ad. Touching the
 * left image opens BaloonCounting and touching the right one opens PuzzleCount, each finishing
 * this menu first; Back returns to Menuscreen.
 */
package com.torvoto.android.kidscounting;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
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

public class Menu1 extends SimpleBaseGameActivity  {

	Camera mCamera;
	private BitmapTextureAtlas mBitmapTextureAtlas;
	Runnable mUpdateUI = null;
	NumberSprite menu1;
	NumberSprite menu2;
	/**
	 * Fixed logical resolution. Sprite positions such as 155,183 are in these units, and the
	 * background atlas uses the same 1042 by 590 size so the menu image fits at 0,0.
	 */
	private static final int CAMERA_WIDTH = 1042;
	private static final int CAMERA_HEIGHT = 590;
	ITextureRegion image1TextureRegion;
	ITextureRegion image2TextureRegion;
	TextureRegion mBgTexture;
	Scene scene= null;
	public static final int CELL_WIDTH = 32;
	public static final int CELL_HEIGHT = 32;
	AdView adView;

	@Override
	public EngineOptions onCreateEngineOptions() {

		// FillResolutionPolicy stretches the 1042x590 camera over the whole screen without keeping
		// its aspect ratio, and the first EngineOptions argument requests fullscreen.
		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

		return new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED,
				new FillResolutionPolicy(), mCamera);

	}

	@Override
	protected void onCreateResources() {

		// Asset names passed to createFromAsset are resolved under gfx/, so menuback.png means
		// gfx/menuback.png.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		this.mBitmapTextureAtlas = new BitmapTextureAtlas(
				this.getTextureManager(), CAMERA_WIDTH, CAMERA_HEIGHT, TextureOptions.BILINEAR);
		this.mBgTexture = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapTextureAtlas, this,"menuback.png",0,0);


		// The two button textures are read straight from assets with full gfx/ paths, because the
		// base path set above applies only to the region factory. An IOException anywhere in this
		// block skips the remaining steps, including loading the atlas, and leaves both image
		// regions null.
		try {
			ITexture menu1Texture=new BitmapTexture(this.getTextureManager(),
                    new IInputStreamOpener() {
                        @Override
                        public InputStream open() throws IOException {
                        	return getAssets().open("gfx/ballooncounting.png");
                        }
                    });
			ITexture menu2Texture=new BitmapTexture(this.getTextureManager(),
                    new IInputStreamOpener() {
                        @Override
                        public InputStream open() throws IOException {
                        	return getAssets().open("gfx/puzzlecounting1.png");
                        }
                    });
			menu1Texture.load();
			menu2Texture.load();
			// extractFromTexture makes a region that covers the whole texture, so each button
			// sprite is the size of its image file.
			image1TextureRegion = TextureRegionFactory.extractFromTexture(menu1Texture);
			image2TextureRegion = TextureRegionFactory.extractFromTexture(menu2Texture);
			this.mBitmapTextureAtlas.load();
		}catch (IOException exp) {
			exp.printStackTrace();
		}

	}

	@Override
	protected Scene onCreateScene() {
		// FPSLogger periodically writes the frame rate to the log.
		this.mEngine.registerUpdateHandler(new FPSLogger());
	
		return createMenu();
		
	}

		/**
		 * Builds a new Scene on each call and keeps it in the scene field. A sprite only receives
		 * onAreaTouched once it is registered as a touch area, hence registerTouchArea after each
		 * attachChild.
		 */
		private Scene createMenu() {

			
			scene = new Scene();
			SpriteBackground bg = new SpriteBackground(new Sprite(0,0,mBgTexture,this.getVertexBufferObjectManager()));
			scene.setBackground(bg);

			NumberSprite imageSprite1 = new NumberSprite(1,false,155f,183f,image1TextureRegion,
					this.getVertexBufferObjectManager()) {
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {

					// The outer test admits both up and down, but only the down event launches the
					// game, so one tap starts it once. Returning true consumes every touch on the
					// sprite.
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP
							|| pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
						if (pSceneTouchEvent.isActionDown()){
							Intent in=new Intent(Menu1.this,BaloonCounting.class);
							Menu1.this.finish();
							startActivity(in);
						}
					return true;
				}
			};
		
			scene.attachChild(imageSprite1);
			scene.registerTouchArea(imageSprite1);
			
			NumberSprite imageSprite2 = new NumberSprite(1,false,599f,183f,image2TextureRegion,
					this.getVertexBufferObjectManager()) {
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {

					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP
							|| pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
						if (pSceneTouchEvent.isActionDown()){
							Intent in=new Intent(Menu1.this,PuzzleCount.class);
							Menu1.this.finish();
							startActivity(in);
						}
					return true;
				}
			};
		
			scene.attachChild(imageSprite2);
			scene.registerTouchArea(imageSprite2);

			
					return scene;
	}
	

	/**
	 * NewApi is suppressed because setLayerType exists only from API 11 on, which the SDK_INT > 10
	 * check guards.
	 */
	@SuppressLint("NewApi")
	@Override
	protected void onSetContentView() {
		final FrameLayout frameLayout = new FrameLayout(this);
		final FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT,Gravity.FILL);

		final FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,Gravity.TOP | Gravity.CENTER_HORIZONTAL);
		// Create the admob adview
		adView = new AdView(this);
		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		adView.setAdSize(AdSize.BANNER);
		adView.setVisibility(View.GONE); // Hidden until an ad has loaded
		adView.setBackgroundColor(Color.TRANSPARENT);

		// The listener reveals the banner once an ad loads. runOnUiThread makes the visibility
		// change run on the UI thread, whichever thread delivers the callback.
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				runOnUiThread(new Runnable() {
					public void run() {
						adView.setVisibility(View.VISIBLE); // Make it visible now
					}
				});
			}
		});

		adView.refreshDrawableState();

		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.build();                   
		adView.loadAd(adRequest);	
		
		if (Build.VERSION.SDK_INT > 10)
		{
			adView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}	
		// The surface view is added before the ad, so the FrameLayout draws the banner on top of
		// the game, at the top centre.
		mRenderSurfaceView = new RenderSurfaceView(this);
		mRenderSurfaceView.setRenderer(mEngine, this);

		final FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		surfaceViewLayoutParams.gravity = Gravity.CENTER;

		frameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
		frameLayout.addView(adView,adViewLayoutParams);

		this.setContentView(frameLayout, frameLayoutLayoutParams);
	}

		/**
		 * Back returns to Menuscreen with a fade transition. Every key is still passed to the
		 * superclass handler afterwards.
		 */
		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {


			if (keyCode == KeyEvent.KEYCODE_BACK) {
				Intent in=new Intent(Menu1.this,Menuscreen.class);
				Menu1.this.finish();
				startActivity(in);
				overridePendingTransition(R.anim.fadein, R.anim.fadeout);
			}
			if (keyCode == KeyEvent.KEYCODE_HOME)
				this.finish();

			return super.onKeyDown(keyCode, event);
		}
}
