/* Stand-in for AndEngine (GLES2 branch), not the real library: only what the game calls. */
package org.andengine.entity.sprite;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** A rectangle the size of its texture region; touches and collisions use it, scaled about its centre. */
public class Sprite extends Entity implements ITouchArea {
	private final ITextureRegion mTextureRegion;

	public Sprite(final float pX, final float pY, final ITextureRegion pTextureRegion,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY);
		this.mTextureRegion = pTextureRegion;
	}

	public ITextureRegion getTextureRegion() {
		return this.mTextureRegion;
	}

	@Override
	public float getWidth() {
		return this.mTextureRegion.getWidth();
	}

	@Override
	public float getHeight() {
		return this.mTextureRegion.getHeight();
	}

	/** {left, top, right, bottom} in scene coordinates. */
	private float[] getSceneBounds() {
		final float halfWidth = this.getWidth() * this.mScaleX / 2;
		final float halfHeight = this.getHeight() * this.mScaleY / 2;
		final float centerX = this.getSceneX() + this.getWidth() / 2;
		final float centerY = this.getSceneY() + this.getHeight() / 2;
		return new float[] { centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight };
	}

	@Override
	public boolean contains(final float pX, final float pY) {
		final float[] bounds = this.getSceneBounds();
		return pX >= bounds[0] && pX <= bounds[2] && pY >= bounds[1] && pY <= bounds[3];
	}

	@Override
	public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
		return new float[] { pX - this.getSceneX(), pY - this.getSceneY() };
	}

	public boolean collidesWith(final Sprite pOtherSprite) {
		final float[] a = this.getSceneBounds();
		final float[] b = pOtherSprite.getSceneBounds();
		return a[0] <= b[2] && b[0] <= a[2] && a[1] <= b[3] && b[1] <= a[3];
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
			final float pTouchAreaLocalY) {
		return false;
	}
}
