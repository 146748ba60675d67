/*
 * Plays BaloonCounting through the GameTestBase helpers: the tests start it, step time with
 * advance, touch at scene points and check clip ids through clipsStarted and lastClip. Each
 * balloon still in play is a touch area of the current scene, so the touch-area list doubles as
 * the count of balloons left. Tests pin min and max to force a round size. They compare scene
 * identity to tell whether a new round has replaced the old one.
 */
package com.torvoto.android.kidscounting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import java.util.List;

import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;

public class BaloonCountingTest extends GameTestBase {
	/**
	 * Indexed by count minus 1, so popAll handles rounds of at most ten balloons.
	 */
	private static final int[] NUMBERS = { R.raw.one, R.raw.two, R.raw.three, R.raw.four, R.raw.five, R.raw.six,
			R.raw.seven, R.raw.eight, R.raw.nine, R.raw.ten };

	/** Touches down on the centre of the first balloon still in play. */
	private static Sprite pop(BaloonCounting game) {
		// Index 0 is always a balloon not yet popped, because a pop removes the balloon from the
		// touch areas, as the shrinking test checks.
		Sprite ball = (Sprite) scene(game).getTouchAreas().get(0);
		// Aims at the centre, scene position plus half the size, so the touch lands inside the
		// balloon while it moves.
		touch(game, MotionEvent.ACTION_DOWN, ball.getSceneX() + ball.getWidth() / 2,
				ball.getSceneY() + ball.getHeight() / 2);
		return ball;
	}

	/** Pops every balloon of the round, checking each pop's spoken count and counter. */
	private void popAll(BaloonCounting game) {
		// randomNumber is the round size; the scene must hold exactly that many touch areas, with
		// nothing else touchable.
		int balloons = game.randomNumber;
		assertEquals(balloons, scene(game).getTouchAreas().size());
		for (int count = 1; count <= balloons; count++) {
			pop(game);
			// The last pop adds train1 after the count, so the count is then second from the end.
			// For example, in a round of 3, pop 3 starts three and then train1, so said is 2.
			int said = count == balloons ? 2 : 1;
			assertEquals((Integer) NUMBERS[count - 1], clipsStarted().get(clipsStarted().size() - said));
			assertEquals("" + count, game.text1.getText().toString());
		}
		assertEquals((Integer) R.raw.train1, lastClip());
	}

	@Test
	public void poppingEveryBalloonSaysTheCountThenANewRoundFollows() {
		BaloonCounting game = start(BaloonCounting.class);
		advance(2);
		Scene round = scene(game);
		assertEquals("0", game.text1.getText().toString());
		popAll(game);
		// The next round arrives between 2.9 s and 3.1 s after the last pop: at 2.9 s the old
		// scene is still current, and 0.2 s later it has been replaced.
		advance(2.9);
		assertSame(round, scene(game));
		advance(0.2);
		assertNotSame(round, scene(game));
		assertEquals(game.randomNumber, scene(game).getTouchAreas().size());
		// A new round resets the counter to 0, and its first pop says one again.
		assertEquals("0", game.text1.getText().toString());
		advance(2);
		int clips = clipsStarted().size();
		pop(game);
		assertEquals((Integer) R.raw.one, clipsStarted().get(clips));
	}

	@Test
	public void otherKeysLeaveItRunningAndBackOpensMenu1() {
		BaloonCounting game = start(BaloonCounting.class);
		// Other keys leave the game running, while Back finishes it and opens Menu1.
		assertOtherKeysLeaveItRunning(game);
		pressBack(game);
		assertOpened(game, Menu1.class);
		assertTrue(game.isFinishing());
	}

	@Test
	public void aPoppedBalloonStopsTakingTouchesAndShrinksAwayInOneSecond() {
		BaloonCounting game = start(BaloonCounting.class);
		advance(2);
		Sprite ball = pop(game);
		// A pop unregisters the balloon at once but leaves it attached while it scales down; it is
		// detached between 0.5 s and 1.1 s after the pop.
		assertFalse(scene(game).getTouchAreas().contains(ball));
		advance(0.5);
		assertSame(scene(game), ball.getParent());
		assertTrue(ball.getScaleX() < 1);
		advance(0.6);
		assertNull(ball.getParent());
	}

	@Test
	public void everyCountFromOneToTenBouncesOffAllFourEdgesAndEndsOnItsLastPop() {
		BaloonCounting game = start(BaloonCounting.class);
		for (int count = 1; count <= 10; count++) {
			// The pinned size applies to the next round, not to the one being popped, so
			// randomNumber is checked only after popAll and the 3.1 s wait.
			game.min = count;
			game.max = count;
			advance(2);
			popAll(game);
			advance(3.1);
			assertEquals(count, game.randomNumber);
			advance(2);
			List<ITouchArea> balls = scene(game).getTouchAreas();
			float[][] reach = new float[count][];
			for (int i = 0; i < count; i++) {
				// Holds the smallest left, largest right, smallest top and largest bottom; 999 and
				// 0 make the first sample replace each.
				reach[i] = new float[] { 999, 0, 999, 0 };
			}
			// Left, right, top and bottom edges each ball reaches in 20 s (from 134 px/s, two crossings).
			for (int step = 0; step < 200; step++) {
				advance(0.1);
				for (int i = 0; i < count; i++) {
					Sprite ball = (Sprite) balls.get(i);
					float[] r = reach[i];
					r[0] = Math.min(r[0], ball.getX());
					r[1] = Math.max(r[1], ball.getX() + ball.getWidth());
					r[2] = Math.min(r[2], ball.getY());
					r[3] = Math.max(r[3], ball.getY() + ball.getHeight());
				}
			}
			for (float[] r : reach) {
				// Each bound sits 30 px inside and 10 px outside an edge: 0 and 590 across, 0 and
				// 1042 down.
				assertTrue(r[0] > -10 && r[0] < 30 && r[1] > 560 && r[1] < 600);
				assertTrue(r[2] > -10 && r[2] < 30 && r[3] > 1012 && r[3] < 1052);
			}
		}
		// After count 10 the ten-balloon round is popped, and the counter then stands at x 250.
		popAll(game);
		assertEquals(250, game.text1.getX(), 0);
	}
}
