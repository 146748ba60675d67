/*
 * Steps CountingActivity1 through falling rounds. rand objects, all sharing game.textureRegion,
 * are released one after another, and each says the running count as it lands. Only after the last
 * one do the arrows become touchable, changing rand by one and building a new question scene.
 * Objects are found by region identity, and the arrows by membership in the touch areas. fallAll
 * is timed to the game's schedule, so a change to release spacing or landing time breaks it.
 */
package com.torvoto.android.kidscounting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;

public class CountingActivity1Test extends GameTestBase {
	private static final int[] NUMBERS = { R.raw.one, R.raw.two, R.raw.three, R.raw.four, R.raw.five, R.raw.six,
			R.raw.seven, R.raw.eight, R.raw.nine, R.raw.ten };

	/** The released objects of the current question, in release order. */
	private static List<Sprite> objects(CountingActivity1 game) {
		List<Sprite> objects = new ArrayList<Sprite>();
		Scene scene = scene(game);
		for (int i = 0; i < scene.getChildCount(); i++) {
			Sprite child = (Sprite) scene.getChildByIndex(i);
			// Identity with the shared region separates falling objects from the other children;
			// the cast expects every child to be a Sprite.
			if (child.getTextureRegion() == game.textureRegion) {
				objects.add(child);
			}
		}
		return objects;
	}

	private static boolean arrowsOffered(CountingActivity1 game) {
		// Either arrow counts, since at 1 and at 10 only one of them is registered.
		return scene(game).getTouchAreas().contains(game.leftArrow) || scene(game).getTouchAreas().contains(game.rightArrow);
	}

	/**
	 * From the start of a question: each object comes 2.5 s after the one before (an engine step late each,
	 * hence 2.52 s) and says the running count on landing 1.5 s after its release; the arrows come only after
	 * the last one.
	 */
	private void fallAll(CountingActivity1 game) {
		// Each pass takes 0.1 + 1.3 + 0.2 + 0.8 + 0.12 = 2.52 s, one release interval. The clip
		// check brackets the landing between 1.4 s and 1.6 s after release.
		for (int count = 1; count <= game.rand; count++) {
			int said = clipsStarted().size();
			advance(0.1);
			assertEquals(count, objects(game).size());
			assertFalse(arrowsOffered(game));
			advance(1.3);
			assertEquals(said, clipsStarted().size());
			advance(0.2);
			assertEquals(said + 1, clipsStarted().size());
			assertEquals((Integer) NUMBERS[count - 1], lastClip());
			advance(0.8);
			assertEquals(count, objects(game).size());
			assertFalse(arrowsOffered(game));
			advance(0.12);
		}
		// 0.1 s after the last interval the arrows are offered, and no extra object has been
		// released.
		advance(0.1);
		assertEquals(game.rand, objects(game).size());
		assertTrue(arrowsOffered(game));
	}

	@Test
	public void objectsFallOneAtATimeSayingTheCountThenTheArrowsChangeIt() {
		CountingActivity1 game = start(CountingActivity1.class);
		// A new game starts at rand 1.
		assertEquals(1, game.rand);
		fallAll(game);
		Scene question = scene(game);
		tap(game, game.rightArrow);
		assertEquals(2, game.rand);
		assertNotSame(question, scene(game));
		fallAll(game);
		// The touch area at 586, 44 replays the current count: with rand 2 it says two.
		tap(game, areaAt(game, 586, 44));
		assertEquals((Integer) R.raw.two, lastClip());
		advance(3);
		// 3 s later the objects rest at fixed spots: the first at 402, 220 and the second at x
		// 140.
		assertEquals(402, objects(game).get(0).getX(), 0);
		assertEquals(220, objects(game).get(0).getY(), 0);
		assertEquals(140, objects(game).get(1).getX(), 0);
		tap(game, game.leftArrow);
		assertEquals(1, game.rand);
		advance(0.1);
		assertEquals(1, objects(game).size());
	}

	@Test
	public void otherKeysLeaveItRunningAndBackOpensMenu1() {
		CountingActivity1 game = start(CountingActivity1.class);
		assertOtherKeysLeaveItRunning(game);
		pressBack(game);
		assertOpened(game, Menu1.class);
		assertTrue(game.isFinishing());
	}

	/** Every count 1..10 releases exactly its number of objects; at 1 and 10 only the inward arrow works. */
	@Test
	public void everyCountFallsWholeAndTheArrowsStopAtOneAndTen() {
		CountingActivity1 game = start(CountingActivity1.class);
		fallAll(game);
		// At rand 1 the left arrow is hidden and detached, and a down at 820, 64 leaves the scene
		// unchanged.
		assertFalse(game.leftArrow.isVisible());
		assertNull(game.leftArrow.getParent());
		Scene question = scene(game);
		touch(game, MotionEvent.ACTION_DOWN, 820, 64);
		assertSame(question, scene(game));
		for (int count = 2; count <= 10; count++) {
			tap(game, game.rightArrow);
			assertEquals(count, game.rand);
			fallAll(game);
		}
		// At 10 the right arrow is hidden and unregistered, and a down at 981, 64 does nothing,
		// but the left arrow still lowers rand to 9.
		assertFalse(game.rightArrow.isVisible());
		assertFalse(scene(game).getTouchAreas().contains(game.rightArrow));
		question = scene(game);
		touch(game, MotionEvent.ACTION_DOWN, 981, 64);
		assertSame(question, scene(game));
		tap(game, game.leftArrow);
		assertEquals(9, game.rand);
	}
}
