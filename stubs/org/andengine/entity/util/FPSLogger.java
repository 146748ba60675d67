/* Stand-in for AndEngine (GLES2 branch), not the real library: only what the game calls. */
package org.andengine.entity.util;

import org.andengine.engine.handler.IUpdateHandler;

/** Counts frames; nothing is drawn here, so nothing is logged. */
public class FPSLogger implements IUpdateHandler {
	private int mFrames;

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		this.mFrames++;
	}
}
