/*
 * Robolectric tests for the caterpillar screen: six cells hold consecutive numbers, two of them
 * drawn blank, and tiles dragged onto a blank must carry its number to lock. Filling both blanks
 * bounces cater1, plays clips and brings a new question after a fixed delay. slideOnto, tile and
 * otherTile are also used by the train tests.
 */
package com.torvoto.android.kidscounting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;


import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.junit.Test;

public class MissingCaterTest extends GameTestBase {
	/**
	 * Lets go at the target's centre, worked out from the target's own x,y and size.
	 */
	static void slideOnto(SimpleBaseGameActivity activity, Sprite sprite, Sprite target) {
		drag(activity, sprite, target.getX() + target.getWidth() / 2, target.getY() + target.getHeight() / 2);
	}

	/**
	 * Blank cells are the ones drawn with blankround, listed in cell order one to six.
	 */
	private static List<NumberSprite> blanks(MissingCater game) {
		List<NumberSprite> blanks = new ArrayList<NumberSprite>();
		for (NumberSprite cell : new NumberSprite[] { game.one, game.two, game.three, game.four, game.five, game.six }) {
			if (cell.getTextureRegion() == game.blankround) {
				blanks.add(cell);
			}
		}
		return blanks;
	}

	/**
	 * Returns the first touch area with that number, or null if none.
	 */
	static NumberSprite tile(SimpleBaseGameActivity game, int num) {
		for (ITouchArea area : scene(game).getTouchAreas()) {
			if (((NumberSprite) area).getNum() == num) {
				return (NumberSprite) area;
			}
		}
		return null;
	}

	/** A tile that is neither of the two given numbers. */
	static NumberSprite otherTile(SimpleBaseGameActivity game, int a, int b) {
		for (ITouchArea area : scene(game).getTouchAreas()) {
			int num = ((NumberSprite) area).getNum();
			if (num != a && num != b) {
				return (NumberSprite) area;
			}
		}
		return null;
	}

	@Test
	public void rightTilesFillBothBlanksThenCaterpillarBouncesAndNewQuestionFollows() {
		MissingCater game = start(MissingCater.class);
		Scene first = scene(game);
		List<NumberSprite> blanks = blanks(game);
		NumberSprite right = tile(game, blanks.get(0).getNum());
		slideOnto(game, right, blanks.get(0));
		// A right drop plays the beep clip, unregisters the tile and adds one to count.
		assertEquals(Integer.valueOf(R.raw.beep), lastClip());
		assertFalse(first.getTouchAreas().contains(right));
		float lockedX = right.getX();
		// Dragging a locked tile away leaves it where it locked.
		drag(game, right, 500, 200);
		assertEquals(lockedX, right.getX(), 0);
		assertEquals(1, game.count);

		slideOnto(game, tile(game, blanks.get(1).getNum()), blanks.get(1));
		assertEquals(Integer.valueOf(R.raw.beep), lastClip());
		// Within 0.2 s of the second fill, cater1 leaves y 84 and the cater clip plays; it is back
		// at 84 by 1.2 s.
		advance(0.2);
		assertTrue(game.cater1.getY() != 84);
		assertEquals(Integer.valueOf(R.raw.cater), lastClip());
		advance(1);
		assertEquals(84, game.cater1.getY(), 0);
		// The new question comes between 2.8 s and 3.1 s after the second fill, with count reset
		// and four tiles registered.
		advance(1.6);
		assertSame(first, scene(game));
		advance(0.3);
		assertNotSame(first, scene(game));
		assertEquals(0, game.count);
		assertEquals(4, scene(game).getTouchAreas().size());
	}

	@Test
	public void wrongDropsJumpBack() {
		MissingCater game = start(MissingCater.class);
		List<NumberSprite> blanks = blanks(game);
		NumberSprite right = tile(game, blanks.get(0).getNum());
		NumberSprite wrong = otherTile(game, blanks.get(0).getNum(), blanks.get(1).getNum());
		NumberSprite shown = game.one == blanks.get(0) ? game.two : game.one;
		// The three drops are a wrong tile on a blank, a right tile on the other blank and a right
		// tile on a number cell; each must jump home.
		for (Sprite[] drop : new Sprite[][] { { wrong, blanks.get(0) }, { right, blanks.get(1) }, { right, shown } }) {
			NumberSprite tile = (NumberSprite) drop[0];
			slideOnto(game, tile, drop[1]);
			assertEquals(tile.getxPos(), tile.getX(), 0);
			assertEquals(tile.getyPos(), tile.getY(), 0);
		}
		assertEquals(0, game.count);
		// A failed drop plays no clip at all.
		assertTrue(clipsStarted().isEmpty());
	}

	@Test
	public void aLeftoverTileTouchedWhileTheCaterpillarBouncesAddsNoQuestion() {
		MissingCater game = start(MissingCater.class);
		List<NumberSprite> blanks = blanks(game);
		NumberSprite leftover = otherTile(game, blanks.get(0).getNum(), blanks.get(1).getNum());
		for (NumberSprite blank : blanks)
			slideOnto(game, tile(game, blank.getNum()), blank);
		// The leftover tile is tapped 1 s into the bounce. Once the next question has come, 1.5 s
		// more must bring no further scene.
		advance(1);
		tap(game, leftover);
		advance(2.1);
		Scene next = scene(game);
		advance(1.5);
		assertSame(next, scene(game));
	}

	@Test
	public void backOpensMenu2() {
		MissingCater game = start(MissingCater.class);
		pressBack(game);
		assertOpened(game, Menu2.class);
		assertTrue(game.isFinishing());
	}

	/** Each of the ten layouts: its two blanks are the cells missingNumbers names, the other cells
	 * show their numbers, the tiles hold both answers, and a right tile locks on its blank. */
	@Test
	public void everyLayoutBlanksItsCellsAndLocksTilesOnThem() {
		MissingCater game = start(MissingCater.class);
		Set<Integer> seen = new HashSet<Integer>();
		// Rounds continue, up to 300, until all ten values of random have been seen.
		for (int round = 0; round < 300 && seen.size() < 10; round++) {
			seen.add(game.random);
			NumberSprite[] cells = { game.one, game.two, game.three, game.four, game.five, game.six };
			List<NumberSprite> blanks = blanks(game);
			assertEquals(2, blanks.size());
			Set<Integer> blankCells = new HashSet<Integer>();
			for (int i = 0; i < 6; i++) {
				// Cells count up from rand; for example, rand 3 gives 3 to 8.
				assertEquals(game.rand + i, cells[i].getNum());
				if (blanks.contains(cells[i])) {
					blankCells.add(i + 1);
				} else {
					assertSame(game.numbers.get(cells[i].getNum()), cells[i].getTextureRegion());
				}
			}
			// miss1 and miss2 are 1-based cell positions, so they are compared with i + 1.
			assertEquals("layout " + game.random, new HashSet<Integer>(List.of(game.miss1, game.miss2)), blankCells);
			for (NumberSprite blank : blanks) {
				NumberSprite right = tile(game, blank.getNum());
				slideOnto(game, right, blank);
				assertTrue("layout " + game.random, right.collidesWith(blank));
			}
			assertEquals(2, game.count);
			// 3.1 s is enough for the bounce and the switch to the next question.
			advance(3.1);
		}
		assertEquals(10, seen.size());
	}
}
