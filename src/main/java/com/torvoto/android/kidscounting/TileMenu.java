package com.torvoto.android.kidscounting;

import android.view.KeyEvent;

import java.io.IOException;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.util.FPSLogger;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;

/**
 * Landscape menu laid out as Menu1: tiles in a row at y 183 over menuback.png. A tile opens its
 * game on the down event; Back opens the menu above.
 */
public abstract class TileMenu extends BannerGameActivity {

	private static final int CAMERA_WIDTH = 1042;
	private static final int CAMERA_HEIGHT = 590;
	private final Class<?> up;
	private final String[] images;
	private final float[] xs;
	private final Class<?>[] games;
	private final ITextureRegion[] regions;
	private BitmapTextureAtlas mBitmapTextureAtlas;
	private TextureRegion mBgTexture;

	/**
	 * Tile i shows gfx/images[i] at (xs[i], 183) and opens games[i]; Back opens up.
	 */
	TileMenu(Class<?> up, String[] images, float[] xs, Class<?>... games) {
		this.up = up;
		this.images = images;
		this.xs = xs;
		this.games = games;
		regions = new ITextureRegion[games.length];
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		return new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED,
				new FillResolutionPolicy(), new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT));
	}

	@Override
	protected void onCreateResources() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		this.mBitmapTextureAtlas = new BitmapTextureAtlas(
				this.getTextureManager(), CAMERA_WIDTH, CAMERA_HEIGHT, TextureOptions.BILINEAR);
		this.mBgTexture = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapTextureAtlas, this,"menuback.png",0,0);
		// As in Menu1, a tile that fails to open skips the rest, the atlas load included.
		try {
			for (int i = 0; i < images.length; i++)
				regions[i] = loadRegion(images[i]);
			this.mBitmapTextureAtlas.load();
		}catch (IOException exp) {
			exp.printStackTrace();
		}
	}

	@Override
	protected Scene onCreateScene() {
		this.mEngine.registerUpdateHandler(new FPSLogger());
		scene = new Scene();
		scene.setBackground(new SpriteBackground(new Sprite(0,0,mBgTexture,this.getVertexBufferObjectManager())));
		for (int i = 0; i < regions.length; i++)
			addButton(xs[i], 183f, regions[i], i);
		return scene;
	}

	@Override
	void onButton(int id) {
		// finish() before startActivity keeps the menu off the back stack.
		open(games[id], false);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {


		// Back opens the menu above with a fade instead of returning to the previous activity.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			open(up, false);
			overridePendingTransition(R.anim.fadein, R.anim.fadeout);
		}
		if (keyCode == KeyEvent.KEYCODE_HOME)
			this.finish();

		return super.onKeyDown(keyCode, event);
	}
}
