/*
 * Robolectric tests for the train screen: the train drives in with four wagons numbered in a row,
 * two drawn blank, and each right tile dropped on a blank wagon is hidden and that wagon shows its
 * number. After both fills the train leaves, and the next question starts the train clip again.
 * Tests wait 2.1 s for the train to arrive before dragging tiles.
 */
package com.torvoto.android.kidscounting;

import static com.torvoto.android.kidscounting.MissingCaterTest.otherTile;
import static com.torvoto.android.kidscounting.MissingCaterTest.slideOnto;
import static com.torvoto.android.kidscounting.MissingCaterTest.tile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;

public class MissingNumberTrainTest extends GameTestBase {
	private static NumberSprite[] wagons(MissingNumberTrain game) {
		return new NumberSprite[] { game.one, game.two, game.three, game.four };
	}

	/** Indexes (0-3) of the blank wagons. */
	private static List<Integer> blanks(MissingNumberTrain game) {
		List<Integer> blanks = new ArrayList<Integer>();
		for (int i = 0; i < 4; i++) {
			if (wagons(game)[i].getTextureRegion() == game.blankround) {
				blanks.add(i);
			}
		}
		return blanks;
	}

	/** Drops the right tile on each blank wagon; each wagon then shows its number on the numbered row. */
	private void fillBlanks(MissingNumberTrain game) {
		for (int i : blanks(game)) {
			NumberSprite blank = wagons(game)[i];
			NumberSprite right = tile(game, blank.getNum());
			slideOnto(game, right, blank);
			assertEquals(Integer.valueOf(R.raw.beep), lastClip());
			assertFalse(right.isVisible() || scene(game).getTouchAreas().contains(right));
			NumberSprite filled = wagons(game)[i];
			assertSame("layout " + game.random, game.numbers.get(blank.getNum()), filled.getTextureRegion());
			assertEquals(blank.getX(), filled.getX(), 0);
			assertEquals(328, filled.getY(), 0);
		}
		assertEquals(2, game.count);
	}

	@Test
	public void trainArrivesRightTilesFillBlanksThenTrainLeavesAndNextQuestionFollows() {
		MissingNumberTrain game = start(MissingNumberTrain.class);
		Scene first = scene(game);
		// The train clip plays as soon as the screen starts.
		assertEquals(Integer.valueOf(R.raw.train), lastClip());
		// At 0.1 s the train is still right of x 1042; at 2.1 s it stands at 124.
		advance(0.1);
		assertTrue(game.train.getX() > 1042);
		advance(2);
		assertEquals(124, game.train.getX(), 0);
		fillBlanks(game);
		// train1 plays within 0.5 s of the second fill. By 3.8 s the train is at −1200 with every
		// wagon past the left edge, and the scene changes within 0.3 s more.
		advance(0.5);
		assertEquals(Integer.valueOf(R.raw.train1), lastClip());
		advance(3.3);
		assertEquals(-1200, game.train.getX(), 0);
		for (NumberSprite wagon : wagons(game)) {
			assertTrue(wagon.getX() + wagon.getWidth() < 0);
		}
		assertSame(first, scene(game));
		advance(0.3);
		assertNotSame(first, scene(game));
		assertEquals(0, game.count);
		assertEquals(Integer.valueOf(R.raw.train), lastClip());
	}

	@Test
	public void wrongDropsJumpBack() {
		MissingNumberTrain game = start(MissingNumberTrain.class);
		advance(2.1);
		List<Integer> blanks = blanks(game);
		NumberSprite[] wagons = wagons(game);
		NumberSprite right = tile(game, wagons[blanks.get(0)].getNum());
		NumberSprite wrong = otherTile(game, wagons[blanks.get(0)].getNum(), wagons[blanks.get(1)].getNum());
		NumberSprite shown = wagons[blanks.contains(1) ? 2 : 1];
		for (Sprite[] drop : new Sprite[][] { { wrong, wagons[blanks.get(0)] }, { right, wagons[blanks.get(1)] },
				{ right, shown } }) {
			NumberSprite tile = (NumberSprite) drop[0];
			slideOnto(game, tile, drop[1]);
			assertEquals(tile.getxPos(), tile.getX(), 0);
			// A tile that is not accepted jumps back to its home x and to y 510.
			assertEquals(510, tile.getY(), 0);
		}
		assertEquals(0, game.count);
		// Failed drops play nothing, so the last clip is still the train's start clip.
		assertEquals(Integer.valueOf(R.raw.train), lastClip());
	}

	@Test
	public void aLeftoverTileTouchedWhileTheTrainLeavesAddsNoQuestion() {
		MissingNumberTrain game = start(MissingNumberTrain.class);
		advance(2.1);
		List<Integer> blanks = blanks(game);
		NumberSprite leftover = otherTile(game, wagons(game)[blanks.get(0)].getNum(), wagons(game)[blanks.get(1)].getNum());
		fillBlanks(game);
		// The leftover tile is tapped 1 s after the fill. Once the next question has come, 1.5 s
		// more must bring no further scene.
		advance(1);
		tap(game, leftover);
		advance(3.1);
		Scene next = scene(game);
		advance(1.5);
		assertSame(next, scene(game));
	}

	@Test
	public void otherKeysLeaveItRunningAndBackOpensMenu2() {
		MissingNumberTrain game = start(MissingNumberTrain.class);
		assertOtherKeysLeaveItRunning(game);
		pressBack(game);
		assertOpened(game, Menu2.class);
		assertTrue(game.isFinishing());
	}

	/** Each of the three layouts blanks the wagons missingNumbers names, shows the others' numbers,
	 * offers both answers, and fills its blanks; every round ends in a new question. */
	@Test
	public void everyLayoutBlanksItsWagonsAndFillsThem() {
		MissingNumberTrain game = start(MissingNumberTrain.class);
		Set<Integer> seen = new HashSet<Integer>();
		// Rounds continue, up to 100, until all three values of random have been seen.
		for (int round = 0; round < 100 && seen.size() < 3; round++) {
			seen.add(game.random);
			advance(2.1);
			Set<Integer> blankWagons = new HashSet<Integer>();
			for (int i = 0; i < 4; i++) {
				NumberSprite wagon = wagons(game)[i];
				// Wagons count up from rand, and miss1 and miss2 are 1-based, so blank wagons are
				// stored as i + 1.
				assertEquals(game.rand + i, wagon.getNum());
				if (blanks(game).contains(i)) {
					blankWagons.add(i + 1);
				} else {
					assertSame(game.numbers.get(wagon.getNum()), wagon.getTextureRegion());
				}
			}
			assertEquals("layout " + game.random, new HashSet<Integer>(List.of(game.miss1, game.miss2)), blankWagons);
			fillBlanks(game);
			// 4.1 s covers the departure and the switch to the next question, where count is back
			// at 0.
			advance(4.1);
			assertEquals(0, game.count);
		}
		assertEquals(3, seen.size());
	}
}
