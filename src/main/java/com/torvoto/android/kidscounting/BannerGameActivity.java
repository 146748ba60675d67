package com.torvoto.android.kidscounting;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.adt.io.in.IInputStreamOpener;

/**
 * Base of the menus and number-word screens: the ad banner over the render surface, image
 * loading from gfx/ and touchable sprites that react to the down event.
 */
public abstract class BannerGameActivity extends SimpleBaseGameActivity {

	Scene scene = null;
	AdView adView;

	/**
	 * Loads gfx/name as a texture of its own and returns a region covering all of it.
	 */
	ITextureRegion loadRegion(final String name) throws IOException {
		ITexture texture = new BitmapTexture(getTextureManager(), new IInputStreamOpener() {
			@Override
			public InputStream open() throws IOException {
				return getAssets().open("gfx/" + name);
			}
		});
		texture.load();
		return TextureRegionFactory.extractFromTexture(texture);
	}

	/**
	 * Attaches a sprite at x,y and registers it; a down event on it calls onButton(id). Every
	 * touch on it is consumed.
	 */
	Sprite addButton(float x, float y, ITextureRegion region, final int id) {
		Sprite button = new Sprite(x, y, region, getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown())
					onButton(id);
				return true;
			}
		};
		scene.attachChild(button);
		scene.registerTouchArea(button);
		return button;
	}

	abstract void onButton(int id);

	/**
	 * Finishes this screen and opens target; with clearTop anything above an existing target is
	 * closed too.
	 */
	void open(Class<?> target, boolean clearTop) {
		Intent in = new Intent(this, target);
		finish();
		if (clearTop)
			in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(in);
	}

	/**
	 * Builds the layout by hand so that an ad banner can sit over the render surface.
	 */
	@SuppressLint("NewApi")
	@Override
	protected void onSetContentView() {
		final FrameLayout frameLayout = new FrameLayout(this);
		final FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT,Gravity.FILL);

		final FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,Gravity.TOP | Gravity.CENTER_HORIZONTAL);
		adView = new AdView(this);
		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		adView.setAdSize(AdSize.BANNER);
		adView.setVisibility(View.GONE); // Hidden until an ad has loaded
		adView.setBackgroundColor(Color.TRANSPARENT);

		// The banner is shown only after a load succeeds; a failed load leaves it hidden.
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				runOnUiThread(new Runnable() {
					public void run() {
						adView.setVisibility(View.VISIBLE);
					}
				});
			}
		});

		adView.refreshDrawableState();

		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.build();
		adView.loadAd(adRequest);

		// setLayerType exists only from API 11.
		if (Build.VERSION.SDK_INT > 10)
		{
			adView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
		mRenderSurfaceView = new RenderSurfaceView(this);
		mRenderSurfaceView.setRenderer(mEngine, this);

		final FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		surfaceViewLayoutParams.gravity = Gravity.CENTER;

		// Added after the surface, the banner is drawn on top of it.
		frameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
		frameLayout.addView(adView,adViewLayoutParams);

		this.setContentView(frameLayout, frameLayoutLayoutParams);
	}
}
