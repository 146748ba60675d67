package com.torvoto.android.kidscounting;

import android.media.MediaPlayer;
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
 * One screen of the number-words chain, laid out as Fourth: ten number tiles from first to
 * first + 9; tapping a tile shows its word over the box and plays its clip, tapping the word
 * replays it. Backward and forward open the neighbouring screens; a screen without one has no
 * button for it.
 */
public abstract class NumberWordsScreen extends BannerGameActivity {

	private static final int CAMERA_WIDTH = 590;
	private static final int CAMERA_HEIGHT = 1042;
	private static final String[] SMALL = { "", "one", "two", "three", "four", "five", "six",
			"seven", "eight", "nine", "ten", "eleven", "twelve", "thirteen", "fourteen", "fifteen",
			"sixteen", "seventeen", "eighteen", "nineteen" };
	private static final String[] TENS = { "", "", "twenty", "thirty", "fourty", "fifty", "sixty",
			"seventy", "eighty", "ninety" };
	/** Tile positions: a three by three grid, then the tenth alone in the middle column. */
	private static final float[] TILE_X = { 46, 224, 408, 46, 224, 408, 46, 224, 408, 224 };
	private static final float[] TILE_Y = { 400, 400, 400, 550, 550, 550, 702, 702, 702, 866 };
	/** Button ids besides the numbers themselves. */
	private static final int WORD = 0, BACKWARD = -1, FORWARD = -2;

	private final int first;
	private final Class<?> previous, next;
	private BitmapTextureAtlas mBitmapTextureAtlas;
	private TextureRegion mBgTexture;
	private ITextureRegion box, forward, backward;
	final ITextureRegion[] words = new ITextureRegion[10];
	private final ITextureRegion[] tiles = new ITextureRegion[10];
	private Sprite text1;
	private MediaPlayer mp;

	/**
	 * previous and next are the neighbouring screens, null where the chain ends.
	 */
	NumberWordsScreen(int first, Class<?> previous, Class<?> next) {
		this.first = first;
		this.previous = previous;
		this.next = next;
	}

	/** The word for n, 1 to 100, as the asset names spell it. */
	private static String word(int n) {
		return n == 100 ? "hundred" : n < 20 ? SMALL[n] : TENS[n / 10] + SMALL[n % 10];
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		return new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED,
				new FillResolutionPolicy(), new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT));
	}

	@Override
	protected void onCreateResources() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		this.mBitmapTextureAtlas = new BitmapTextureAtlas(
				this.getTextureManager(), CAMERA_WIDTH, CAMERA_HEIGHT,
				TextureOptions.BILINEAR);
		this.mBgTexture = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapTextureAtlas, this,
						"bgfinal.png", 0, 0);
		// As in Fourth, the first image that fails to open skips the rest.
		try {
			box = loadRegion("mbox.png");
			forward = loadRegion("forwardss.png");
			backward = loadRegion("backwardss.png");
			for (int i = 0; i < 10; i++) {
				words[i] = loadRegion("f" + word(first + i) + ".png");
				tiles[i] = loadRegion("r" + word(first + i) + ".png");
			}
			this.mBitmapTextureAtlas.load();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected Scene onCreateScene() {
		this.mEngine.registerUpdateHandler(new FPSLogger());
		scene = new Scene();
		scene.setBackground(new SpriteBackground(new Sprite(0, 0, this.mBgTexture,
				this.getVertexBufferObjectManager())));
		// The word box is drawn but not touchable; the shown word goes over it.
		scene.attachChild(new Sprite(42, 138, box, this.getVertexBufferObjectManager()));
		if (next != null)
			addButton(466, 886, forward, FORWARD);
		if (previous != null)
			addButton(46, 886, backward, BACKWARD);
		for (int i = 0; i < 10; i++)
			addButton(TILE_X[i], TILE_Y[i], tiles[i], first + i);
		return scene;
	}

	@Override
	void onButton(int id) {
		if (id == FORWARD)
			open(next, true);
		else if (id == BACKWARD)
			open(previous, true);
		else if (id == WORD)
			mp.start();
		else
			numberCreation(id);
	}

	/**
	 * Shows the word for n over the box, in place of the one shown before, and plays its clip.
	 */
	private void numberCreation(int n) {
		scene.detachChild(text1);
		scene.unregisterTouchArea(text1);
		// The previous player is stopped and released first, so two clips never overlap.
		if (mp != null) {
			mp.stop();
			mp.release();
		}
		mp = MediaPlayer.create(this, AlphabetsUtil.letteraudios.get(n));
		mp.start();
		text1 = addButton(42, 138, words[n - first], WORD);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back goes to Menuscreen, closing this screen and anything above Menuscreen.
		if (keyCode == KeyEvent.KEYCODE_BACK)
			open(Menuscreen.class, true);
		if (keyCode == KeyEvent.KEYCODE_HOME)
			finish();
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
