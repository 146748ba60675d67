package com.torvoto.android.kidscounting;

import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ViewAnimator;

/**
 * Turns the two-sided cards of the match puzzles.
 */
public class AnimationFactory {

	/** The side of the card the turn moves towards. */
	public enum FlipDirection {
		LEFT_RIGHT, RIGHT_LEFT
	}

	private static final long HALF_FLIP = 150;

	/**
	 * Shows the other of the animator's two children at once. The shown side narrows to the edge
	 * the turn moves towards, then the other side widens from the opposite edge.
	 */
	public static void flipTransition(ViewAnimator viewAnimator, FlipDirection direction) {
		float edge = direction == FlipDirection.LEFT_RIGHT ? 1f : 0f;
		Animation out = new ScaleAnimation(1f, 0f, 1f, 1f, Animation.RELATIVE_TO_SELF, edge,
				Animation.RELATIVE_TO_SELF, 0.5f);
		out.setDuration(HALF_FLIP);
		Animation in = new ScaleAnimation(0f, 1f, 1f, 1f, Animation.RELATIVE_TO_SELF, 1f - edge,
				Animation.RELATIVE_TO_SELF, 0.5f);
		in.setDuration(HALF_FLIP);
		// The new side waits, scaled to nothing, until the old one has gone.
		in.setStartOffset(HALF_FLIP);
		viewAnimator.setOutAnimation(out);
		viewAnimator.setInAnimation(in);
		viewAnimator.showNext();
	}
}
