/* Stand-in for AndEngine (GLES2 branch), not the real library: only what the game calls. */
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Shows one tile of its region at a time; animate() steps through the tiles in a loop. */
public class AnimatedSprite extends Sprite {
	private final int mTileCount;
	private int mCurrentTileIndex;
	private long mFrameDurationMillis;
	private float mSecondsInFrame;

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		this.mTileCount = pTiledTextureRegion.getTileCount();
	}

	public void animate(final long pFrameDurationEach) {
		this.mFrameDurationMillis = pFrameDurationEach;
		this.mSecondsInFrame = 0;
	}

	public int getCurrentTileIndex() {
		return this.mCurrentTileIndex;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		if (this.mFrameDurationMillis > 0) {
			this.mSecondsInFrame += pSecondsElapsed;
			while (this.mSecondsInFrame * 1000 >= this.mFrameDurationMillis) {
				this.mSecondsInFrame -= this.mFrameDurationMillis / 1000f;
				this.mCurrentTileIndex = (this.mCurrentTileIndex + 1) % this.mTileCount;
			}
		}
		super.onManagedUpdate(pSecondsElapsed);
	}
}
