/* Stand-in for AndEngine (GLES2 branch), not the real library: only what the game calls. */
package org.andengine.opengl.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.input.touch.TouchEvent;

/** The game's view. Nothing is drawn; touches are turned into camera coordinates for the engine. */
public class RenderSurfaceView extends View {
	private Engine mEngine;

	public RenderSurfaceView(final Context pContext) {
		super(pContext);
	}

	public void setRenderer(final Engine pEngine, final IRendererListener pRendererListener) {
		this.mEngine = pEngine;
	}

	@Override
	public boolean onTouchEvent(final MotionEvent pMotionEvent) {
		final Camera camera = this.mEngine.getCamera();
		final float x = pMotionEvent.getX() * camera.getWidth() / this.getWidth();
		final float y = pMotionEvent.getY() * camera.getHeight() / this.getHeight();
		return this.mEngine.onTouchEvent(new TouchEvent(x, y, pMotionEvent.getActionMasked()));
	}
}
