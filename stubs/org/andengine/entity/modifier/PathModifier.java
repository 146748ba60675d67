/* Stand-in for AndEngine (GLES2 branch), not the real library: only what the game calls. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * Moves its entity along a path at constant speed: it starts on point 0, each segment takes its
 * share of the duration by length, and it ends on the last point, then tells its listener.
 */
public class PathModifier implements IEntityModifier {
	private final float mDuration;
	private final Path mPath;
	private IPathModifierListener mPathModifierListener;
	private float mSecondsElapsed;
	/** The segment under way, from point i to i+1; -1 before the first update. */
	private int mWaypoint = -1;
	private boolean mFinished;

	public PathModifier(final float pDuration, final Path pPath) {
		this.mDuration = pDuration;
		this.mPath = pPath;
	}

	public void setPathModifierListener(final IPathModifierListener pPathModifierListener) {
		this.mPathModifierListener = pPathModifierListener;
	}

	@Override
	public boolean isFinished() {
		return this.mFinished;
	}

	/** When the segment ending at point pIndex + 1 is done, in seconds from the start. */
	private float getSegmentEnd(final int pIndex) {
		final float total = this.mPath.getLength(this.mPath.getSize() - 1);
		if (total == 0) {
			return this.mDuration * (pIndex + 1) / (this.mPath.getSize() - 1);
		}
		return this.mDuration * this.mPath.getLength(pIndex + 1) / total;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed, final IEntity pEntity) {
		if (this.mFinished) {
			return;
		}
		final int lastPoint = this.mPath.getSize() - 1;
		if (this.mWaypoint < 0) {
			this.mWaypoint = 0;
			pEntity.setPosition(this.mPath.mCoordinatesX[0], this.mPath.mCoordinatesY[0]);
			if (this.mPathModifierListener != null) {
				this.mPathModifierListener.onPathStarted(this, pEntity);
				if (lastPoint > 0) {
					this.mPathModifierListener.onPathWaypointStarted(this, pEntity, 0);
				}
			}
		}
		this.mSecondsElapsed += pSecondsElapsed;
		while (this.mWaypoint < lastPoint && this.mSecondsElapsed >= this.getSegmentEnd(this.mWaypoint)) {
			if (this.mPathModifierListener != null) {
				this.mPathModifierListener.onPathWaypointFinished(this, pEntity, this.mWaypoint);
			}
			this.mWaypoint++;
			if (this.mWaypoint < lastPoint && this.mPathModifierListener != null) {
				this.mPathModifierListener.onPathWaypointStarted(this, pEntity, this.mWaypoint);
			}
		}
		if (this.mWaypoint >= lastPoint) {
			pEntity.setPosition(this.mPath.mCoordinatesX[lastPoint], this.mPath.mCoordinatesY[lastPoint]);
			this.mFinished = true;
			if (this.mPathModifierListener != null) {
				this.mPathModifierListener.onPathFinished(this, pEntity);
			}
			return;
		}
		final int i = this.mWaypoint;
		final float start = i == 0 ? 0 : this.getSegmentEnd(i - 1);
		final float progress = (this.mSecondsElapsed - start) / (this.getSegmentEnd(i) - start);
		pEntity.setPosition(
				this.mPath.mCoordinatesX[i] + (this.mPath.mCoordinatesX[i + 1] - this.mPath.mCoordinatesX[i]) * progress,
				this.mPath.mCoordinatesY[i] + (this.mPath.mCoordinatesY[i + 1] - this.mPath.mCoordinatesY[i]) * progress);
	}

	public interface IPathModifierListener {
		void onPathStarted(PathModifier pPathModifier, IEntity pEntity);

		void onPathWaypointStarted(PathModifier pPathModifier, IEntity pEntity, int pWaypointIndex);

		void onPathWaypointFinished(PathModifier pPathModifier, IEntity pEntity, int pWaypointIndex);

		void onPathFinished(PathModifier pPathModifier, IEntity pEntity);
	}

	/** Points in a fixed capacity; every slot counts as a point, as in AndEngine. */
	public static class Path {
		final float[] mCoordinatesX;
		final float[] mCoordinatesY;
		private int mIndex;

		public Path(final int pLength) {
			this.mCoordinatesX = new float[pLength];
			this.mCoordinatesY = new float[pLength];
		}

		public Path to(final float pX, final float pY) {
			this.mCoordinatesX[this.mIndex] = pX;
			this.mCoordinatesY[this.mIndex] = pY;
			this.mIndex++;
			return this;
		}

		public Path deepCopy() {
			final Path path = new Path(this.mCoordinatesX.length);
			System.arraycopy(this.mCoordinatesX, 0, path.mCoordinatesX, 0, this.mIndex);
			System.arraycopy(this.mCoordinatesY, 0, path.mCoordinatesY, 0, this.mIndex);
			path.mIndex = this.mIndex;
			return path;
		}

		public int getSize() {
			return this.mCoordinatesX.length;
		}

		/** The distance along the path from point 0 to point pIndex. */
		float getLength(final int pIndex) {
			float length = 0;
			for (int i = 0; i < pIndex; i++) {
				length += (float) Math.hypot(this.mCoordinatesX[i + 1] - this.mCoordinatesX[i],
						this.mCoordinatesY[i + 1] - this.mCoordinatesY[i]);
			}
			return length;
		}
	}
}
