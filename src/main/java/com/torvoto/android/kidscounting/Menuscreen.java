/*
 * Shows a landscape menu of six image buttons over a background picture, and a press on any button
 * finishes this activity and starts the matching activity. AndEngine calls onCreateEngineOptions,
 * then onCreateResources, then onCreateScene. onCreateResources loads the background into an atlas
 * and the six button images as separate textures. onCreateScene builds the menu through createMenu
 * from those regions. Each button sprite is both attached and registered as a touch area so it is
 * drawn and receives touches, and the back and home key codes end the whole process.
 */
package com.torvoto.android.kidscounting;

import android.content.Intent;
import android.view.KeyEvent;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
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

public class Menuscreen extends SimpleBaseGameActivity {
	/**
	 * The camera size also sizes the background atlas, and all sprite positions in createMenu are
	 * given in this 1042 by 590 space.
	 */
	private static int CAMERA_WIDTH = 1042;
	private static int CAMERA_HEIGHT = 590;
	Camera mCamera;
	Scene scene = null;

	BitmapTextureAtlas mBitmapTextureAtlas;
	BitmapTextureAtlas msBitmapTextureAtlas;
	BitmapTextureAtlas msnowmanTexture;
	ITextureRegion mBackgroundTextureRegion;
	/**
	 * The six menu buttons read mAOneTextureRegion through mASixTextureRegion, which
	 * onCreateResources fills in that order.
	 */
	ITextureRegion mAOneTextureRegion;
	ITextureRegion mATwoTextureRegion;
	ITextureRegion mAThreeTextureRegion;
	ITextureRegion mAFourTextureRegion;
	ITextureRegion mAFiveTextureRegion;
	ITextureRegion mASixTextureRegion;
	ITextureRegion mASevenTextureRegion;
	ITextureRegion mAEightTextureRegion;
	ITextureRegion mANineTextureRegion;
	ITextureRegion mATenTextureRegion;
	ITextureRegion mAelevenTextureRegion;
	ITextureRegion mAtwelveTextureRegion;
	ITextureRegion mAthirteenTextureRegion;
	ITextureRegion mAfourteenTextureRegion;
	ITextureRegion mAfifteenTextureRegion;
	ITextureRegion mA1TextureRegion;
	ITextureRegion mA2TextureRegion;
	ITextureRegion mA3TextureRegion;
	ITextureRegion mA4TextureRegion;
	ITextureRegion mA5TextureRegion;
	ITextureRegion mA6TextureRegion;
	ITextureRegion mA7TextureRegion;
	ITextureRegion mA8TextureRegion;
	ITextureRegion mA9TextureRegion;
	ITextureRegion mA10TextureRegion;
	ITextureRegion mA111TextureRegion;
	ITextureRegion mA12TextureRegion;
	ITextureRegion mA13TextureRegion;
	ITextureRegion mA14TextureRegion;
	ITextureRegion mA15TextureRegion;
	Sprite forward;
	Sprite backward;
	int ACount = 0;
	SpriteBackground bg1;
	TextureRegion mBgTexture;
	
	@Override
	public EngineOptions onCreateEngineOptions() {
		// FillResolutionPolicy stretches this camera area over the whole surface, so the image can
		// be scaled unevenly when the screen ratio differs from 1042:590.
		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// The first argument requests fullscreen, and the orientation is locked to landscape.
		return new EngineOptions(true,
				ScreenOrientation.LANDSCAPE_FIXED, new FillResolutionPolicy(),
				this.mCamera);
	}

	@Override
	protected void onCreateResources() {
		// With this base path the factory resolves "menuback.png" to gfx/menuback.png. The
		// BitmapTexture openers below bypass the factory and so spell out "gfx/" themselves.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

		// The background is placed at 0,0 in this atlas, so menuback.png has to fit within 1042 by
		// 590.
		this.mBitmapTextureAtlas = new BitmapTextureAtlas(
				this.getTextureManager(), CAMERA_WIDTH, CAMERA_HEIGHT, TextureOptions.BILINEAR);

	
		this.mBgTexture = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapTextureAtlas, this,
						"menuback.png", 0, 0);
		
		// If any asset open throws, the empty catch swallows it. Regions assigned after that point
		// stay null, and the atlas load at the end of the block is skipped.
		try {

			// Each button gets its own texture sized from its PNG rather than a slot in a shared
			// atlas. The opener is what lets the constructor read the image and throw IOException.
			ITexture AOneTexture = new BitmapTexture(this.getTextureManager(),
					new IInputStreamOpener() {

						@Override
						public InputStream open() throws IOException {

							return getAssets().open("gfx/learncounting.png");
						}

					});
			ITexture ATwoTexture = new BitmapTexture(this.getTextureManager(),
					new IInputStreamOpener() {

						@Override
						public InputStream open() throws IOException {

							return getAssets().open("gfx/candlecounting.png");
						}

					});
			ITexture AThreeTexture = new BitmapTexture(this
					.getTextureManager(), new IInputStreamOpener() {

				@Override
				public InputStream open() throws IOException {

					return getAssets()
							.open("gfx/missingnumber.png");
				}

			});
			ITexture AFourTexture = new BitmapTexture(this
					.getTextureManager(), new IInputStreamOpener() {

				@Override
				public InputStream open() throws IOException {

					return getAssets()
							.open("gfx/puzzle.png");
				}

			});
			ITexture AFiveTexture = new BitmapTexture(this
					.getTextureManager(), new IInputStreamOpener() {

				@Override
				public InputStream open() throws IOException {

					return getAssets()
							.open("gfx/numbertowords.png");
				}

			});
			ITexture ASixTexture = new BitmapTexture(this
					.getTextureManager(), new IInputStreamOpener() {

				@Override
				public InputStream open() throws IOException {

					return getAssets()
							.open("gfx/hundredchart.png");
				}

			});

			// Loading hands each texture to the texture manager for upload. The regions below are
			// taken from these same texture objects.
			AOneTexture.load();
			ATwoTexture.load();
			AThreeTexture.load();
			AFourTexture.load();
			AFiveTexture.load();
			ASixTexture.load();

			// extractFromTexture makes a region covering the whole texture, so each button sprite
			// shows its full image at the image's own pixel size.
			this.mAOneTextureRegion = TextureRegionFactory
					.extractFromTexture(AOneTexture);
			this.mATwoTextureRegion = TextureRegionFactory
					.extractFromTexture(ATwoTexture);
			this.mAThreeTextureRegion = TextureRegionFactory
					.extractFromTexture(AThreeTexture);
			this.mAFourTextureRegion = TextureRegionFactory
					.extractFromTexture(AFourTexture);
			this.mAFiveTextureRegion = TextureRegionFactory
					.extractFromTexture(AFiveTexture);
			this.mASixTextureRegion = TextureRegionFactory
					.extractFromTexture(ASixTexture);
			

			// The atlas is loaded only after the background region was placed into it, so the
			// background bitmap is part of the upload.
			this.mBitmapTextureAtlas.load();
		} catch (IOException e) {

		}

	}
	

	@Override
	protected Scene onCreateScene() {
		// createMenu creates another Scene and overwrites this field, so the scene the engine
		// shows is the one createMenu returns.
		scene = new Scene();
		return createMenu();
		

	}

	/**
	 * Lays the buttons out in three columns at x 54, 401 and 728 and two rows at y 107 and 339.
	 * For example, the fifth button sits in the middle column of the lower row at (401, 339).
	 */
	protected Scene createMenu() {

		scene = new Scene();
		// The background sprite is anchored at the origin with the region created from
		// menuback.png.
		SpriteBackground bg = new SpriteBackground(new Sprite(0, 0,
				mBgTexture, getVertexBufferObjectManager()));

		
		scene.setBackground(bg);
		
		// Only the ACTION_DOWN phase launches the target. Returning true for every phase marks the
		// touch as handled on this sprite. The other five buttons follow the same pattern with
		// different targets.
		Sprite firstmenu = new Sprite(54, 107, mAOneTextureRegion, getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {
					Intent in = new Intent(Menuscreen.this, Menu1.class);
					// This activity finishes before the next one starts, so the menu is not left
					// on the back stack.
					Menuscreen.this.finish();
					startActivity(in);
				}

				return true;
			}

		};
		Sprite secondmenu = new Sprite(401, 107, mATwoTextureRegion, getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					Intent in = new Intent(Menuscreen.this, CakeScenario.class);
					Menuscreen.this.finish();
					startActivity(in);
				}

				return true;
			}

		};
		Sprite thirdmenu = new Sprite(728, 107, mAThreeTextureRegion, getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {
					Intent in = new Intent(Menuscreen.this, Menu2.class);
					Menuscreen.this.finish();
					startActivity(in);
				}
				return true;
			}

		};
		
		Sprite fourthmenu = new Sprite(54, 339, mAFourTextureRegion, getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {
					Intent in = new Intent(Menuscreen.this, MatchPuzzle1.class);
					Menuscreen.this.finish();
					startActivity(in);
				}
				return true;
			}

		};
		
		Sprite fifthmenu = new Sprite(401, 339, mAFiveTextureRegion, getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {
					Intent in = new Intent(Menuscreen.this, First.class);
					Menuscreen.this.finish();
					startActivity(in);
				}
				return true;
			}

		};
		
		Sprite sixthmenu = new Sprite(728, 339, mASixTextureRegion, getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {
					Intent in = new Intent(Menuscreen.this, Menu3.class);
					Menuscreen.this.finish();
					startActivity(in);
				}
				return true;
			}

		};

		

		

		// Attaching makes the sprites visible. The registerTouchArea calls below are what route
		// touches to each onAreaTouched, so a sprite that is only attached would draw but ignore
		// taps.
		scene.attachChild(firstmenu);
		scene.attachChild(secondmenu);
		scene.attachChild(thirdmenu);
		scene.attachChild(fourthmenu);
		scene.attachChild(fifthmenu);
		scene.attachChild(sixthmenu);
		
		scene.registerTouchArea(firstmenu);
		scene.registerTouchArea(secondmenu);
		scene.registerTouchArea(thirdmenu);
		scene.registerTouchArea(fourthmenu);
		scene.registerTouchArea(fifthmenu);
		scene.registerTouchArea(sixthmenu);
		
		return scene;
}

	/**
	 * Back and home do not return to a previous screen here. Both end the app's process, and any
	 * other key falls through to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {


		// On back, the activity is finished, its task is moved to the background, and the process
		// kills itself by its own pid, followed by System.exit with status 1.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			finish();

			moveTaskToBack(true);

			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(1);

			this.overridePendingTransition(R.anim.fadein, R.anim.fadeout);

		}
		// The home branch does the same, except that it does not move the task to the background
		// first.
		if (keyCode == KeyEvent.KEYCODE_HOME) {

			finish();
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(1);
		}

		// Keys other than back and home reach the base class unchanged.
		return super.onKeyDown(keyCode, event);
	}

}
