/*
 * Robolectric tests for the counting screen: each test starts the activity, treats the scene's
 * touch areas as numbered tiles, drags them to the answer box and runs the looper clock to follow
 * timed changes. tiles and tile read the live scene, and spots turns a position string into a list
 * of "x,y" pairs to compare with where the jaguars were placed.
 */
package com.torvoto.android.kidscounting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.junit.Test;

public class CountingActivityTest extends GameTestBase {
	/**
	 * Point where a drag lets go of a tile's centre; the matching tile then locks with its corner
	 * at 616,141.
	 */
	private static final float BOX_X = 676, BOX_Y = 185;

	/**
	 * Casts every touch area to NumberSprite, so the scene must register only tiles; the list
	 * follows registration order, which the slot check in the last test relies on.
	 */
	private static List<NumberSprite> tiles(CountingActivity game) {
		List<NumberSprite> tiles = new ArrayList<NumberSprite>();
		for (ITouchArea area : scene(game).getTouchAreas())
			tiles.add((NumberSprite) area);
		return tiles;
	}

	/**
	 * Returns the first tile whose number equals the box's number (right) or differs from it
	 * (wrong), and fails if there is none, for example once the right tile has been unregistered.
	 */
	private static NumberSprite tile(CountingActivity game, boolean right) {
		for (NumberSprite tile : tiles(game))
			if ((tile.getNum() == game.box.getNum()) == right)
				return tile;
		throw new AssertionError("no such tile");
	}

	/**
	 * Splits on ":" and drops empty pieces, so "1,2::3,4:" gives ["1,2", "3,4"] and an empty
	 * string gives no spots.
	 */
	private static List<String> spots(String pairs) {
		List<String> spots = new ArrayList<String>();
		for (String pair : pairs.split(":"))
			if (!pair.isEmpty())
				spots.add(pair);
		return spots;
	}

	@Test
	public void jaguarsRideToTheirPlacesAndTheMatchingTileLocksThenANewQuestionFollows() {
		CountingActivity game = start(CountingActivity.class);
		Scene first = scene(game);
		// Waits 8.1 s so the jaguars have reached their places before their positions are read.
		advance(8.1);
		List<String> jaguars = new ArrayList<String>();
		for (int i = 0; i < first.getChildCount(); i++) {
			NumberSprite child = (NumberSprite) first.getChildByIndex(i);
			// Only children drawn with the jaguar texture count; positions are cut to int to match
			// the integer pairs in position.
			if (child.getTextureRegion() == game.jaguarTextureRegion)
				jaguars.add((int) child.getX() + "," + (int) child.getY());
		}
		List<String> expected = spots(CountingActivity.position.get(game.rand));
		// Both lists are sorted because the order in which jaguars are added need not match the
		// order of the pairs.
		Collections.sort(jaguars);
		Collections.sort(expected);
		assertEquals(game.rand, jaguars.size());
		assertEquals(expected, jaguars);

		NumberSprite wrong = tile(game, false), right = tile(game, true);
		drag(game, wrong, BOX_X, BOX_Y);
		// A wrong tile dropped on the box goes back to its stored home position.
		assertEquals(wrong.getxPos(), wrong.getX(), 0);
		assertEquals(wrong.getyPos(), wrong.getY(), 0);
		drag(game, right, BOX_X, BOX_Y);
		assertEquals(616, right.getX(), 0);
		assertEquals(141, right.getY(), 0);
		assertFalse(first.getTouchAreas().contains(right));

		// The next question must arrive between 3.9 s and 4.1 s after the right drop, and the old
		// scene is disposed.
		advance(3.9);
		assertSame(first, scene(game));
		advance(0.2);
		assertNotSame(first, scene(game));
		assertTrue(first.isDisposed());
		assertEquals(4, scene(game).getTouchAreas().size());
	}

	@Test
	public void timersThatHaveFiredLeaveTheEngine() throws Exception {
		CountingActivity game = start(CountingActivity.class);
		// Reads the engine's private list of update handlers by reflection; the reference is kept
		// and checked again after the timers have run.
		Field field = Engine.class.getDeclaredField("mUpdateHandlers");
		field.setAccessible(true);
		List<?> handlers = (List<?>) field.get(game.getEngine());
		drag(game, tile(game, true), BOX_X, BOX_Y);
		advance(5.2);
		// Only the FPS logger stays.
		assertEquals(1, handlers.size());
	}

	@Test
	public void backHasNoHandlerSoTheScreenJustCloses() {
		CountingActivity game = start(CountingActivity.class);
		// Down then up goes through dispatchKeyEvent, so the activity's default back handling
		// decides what happens.
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(game.isFinishing());
		assertNull(shadowOf(game).getNextStartedActivity());
	}

	@Test
	public void everyCountHasThatManySeparateSpots() {
		for (int n = 1; n <= 10; n++) {
			List<String> spots = spots(CountingActivity.position.get(n));
			assertEquals(n, spots.size());
			// With j < i, each unordered pair of spots is checked once.
			for (int i = 0; i < n; i++)
				for (int j = 0; j < i; j++) {
					String[] p = spots.get(i).split(","), q = spots.get(j).split(",");
					int dx = Math.abs(Integer.parseInt(p[0]) - Integer.parseInt(q[0]));
					int dy = Math.abs(Integer.parseInt(p[1]) - Integer.parseInt(q[1]));
					// A jaguar is 100 by 85.
					assertTrue(n + ": " + spots.get(i) + " on " + spots.get(j), dx >= 100 || dy >= 85);
				}
		}
	}

	@Test
	public void eachQuestionOffersFourDifferentTilesOneOfThemRightEachShowingItsNumber() {
		CountingActivity game = start(CountingActivity.class);
		// Expected left x of the four tiles, in registration order.
		float[] slots = { 21, 157, 757, 885 };
		// Each round drags the right tile and waits 4.05 s, which is past the 3.9–4.1 s change, so
		// the next round sees a fresh question.
		for (int question = 0; question < 20; question++) {
			List<NumberSprite> tiles = tiles(game);
			Set<Integer> values = new HashSet<Integer>();
			for (int i = 0; i < 4; i++) {
				NumberSprite tile = tiles.get(i);
				assertEquals(slots[i], tile.getX(), 0);
				assertTrue(tile.getNum() >= 1 && tile.getNum() <= 10);
				assertSame(game.numbers.get(tile.getNum()), tile.getTextureRegion());
				values.add(tile.getNum());
			}
			assertEquals(4, values.size());
			assertTrue(values.contains(game.box.getNum()));
			// The box's number is rand, the same value that sets how many jaguars are drawn.
			assertEquals(game.rand, game.box.getNum());
			drag(game, tile(game, true), BOX_X, BOX_Y);
			advance(4.05);
		}
	}
}
