/*
 * Robolectric tests, run in landscape, for the five match puzzles. Each card is a ViewAnimator
 * showing its back as child 0 and its face as child 1. flip taps cards where they stand on screen
 * and advance runs the delayed turns. assertPairsAndMismatches checks that a mismatched pair turns
 * back and a matched pair stays face up and shakes. assertPlaysThrough plays boards pair by pair
 * and checks which puzzle opens next.
 */
package com.torvoto.android.kidscounting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ViewAnimator;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** The puzzles are landscape, as the manifest fixes them. */
@Config(qualifiers = "land")
public class MatchPuzzleTest extends GameTestBase {
	private static ViewAnimator card(Activity puzzle, int id) {
		return (ViewAnimator) puzzle.findViewById(id);
	}

	/** Taps each card in turn where it stands on the screen, on its back (child 0). */
	private static void flip(Activity puzzle, int... ids) {
		for (int id : ids) {
			// A card must still show its back before it is tapped, so a board list cannot name a
			// card twice.
			assertEquals(0, card(puzzle, id).getDisplayedChild());
			tapOnScreen(card(puzzle, id));
		}
	}

	private static void assertShown(Activity puzzle, int side, int... ids) {
		for (int id : ids) {
			assertEquals(side, card(puzzle, id).getDisplayedChild());
		}
	}

	/** match1 and match2 never pair, and both stay face up a while; match1 pairs with the given card. */
	private static void assertPairsAndMismatches(Class<? extends Activity> screen, int pairOfMatch1) {
		Activity puzzle = start(screen);
		flip(puzzle, R.id.match1, R.id.match2);
		// A mismatched pair is still face up at 0.5 s and back down by 1.7 s.
		advance(0.5);
		assertShown(puzzle, 1, R.id.match1, R.id.match2);
		advance(1.2);
		assertShown(puzzle, 0, R.id.match1, R.id.match2);
		flip(puzzle, R.id.match1, pairOfMatch1);
		// The matched card has no animation at 1 s; by 1.2 s both cards are face up and their
		// first animation is a TranslateAnimation.
		advance(1);
		assertTrue(shadowOf(card(puzzle, pairOfMatch1)).getAnimations().isEmpty());
		advance(0.2);
		assertShown(puzzle, 1, R.id.match1, pairOfMatch1);
		for (int id : new int[] { R.id.match1, pairOfMatch1 }) {
			assertTrue(shadowOf(card(puzzle, id)).getAnimations().get(0) instanceof TranslateAnimation);
		}
	}

	@Test
	public void matchedPairStaysUpAndShakesMismatchTurnsBack() {
		assertPairsAndMismatches(MatchPuzzle1.class, R.id.match5);
		assertPairsAndMismatches(MatchPuzzle3.class, R.id.match6);
	}

	/** Plays every board pair by pair; the next puzzle opens only after the last board. */
	private static void assertPlaysThrough(Class<? extends Activity> screen, Class<? extends Activity> next,
			int[]... boards) {
		Activity puzzle = start(screen);
		// Consecutive ids in a board form pairs, and each board gets 5 s; nothing may open before
		// the last board is done.
		for (int[] board : boards) {
			assertNull(shadowOf(puzzle).getNextStartedActivity());
			flip(puzzle, board);
			advance(5);
		}
		assertEquals(View.GONE, puzzle.findViewById(R.id.game1).getVisibility());
		// game2 is shown only for a two-board puzzle; with a single board it stays gone.
		assertEquals(boards.length == 2 ? View.VISIBLE : View.GONE, puzzle.findViewById(R.id.game2).getVisibility());
		assertOpened(puzzle, next);
	}

	@Test
	public void finishingEachPuzzleOpensTheNextInTheLoop() {
		// The puzzles form a loop, 1 → 2 → 4 → 3 → 5 → 1, and MatchPuzzle3 has a single board.
		assertPlaysThrough(MatchPuzzle1.class, MatchPuzzle2.class,
				new int[] { R.id.match1, R.id.match5, R.id.match2, R.id.match7, R.id.match3, R.id.match6 },
				new int[] { R.id.match9, R.id.match14, R.id.match10, R.id.match15, R.id.match11, R.id.match13 });
		assertPlaysThrough(MatchPuzzle2.class, MatchPuzzle4.class,
				new int[] { R.id.match1, R.id.match7, R.id.match2, R.id.match6, R.id.match3, R.id.match5 },
				new int[] { R.id.match9, R.id.match10, R.id.match11, R.id.match14, R.id.match13, R.id.match15 });
		assertPlaysThrough(MatchPuzzle4.class, MatchPuzzle3.class,
				new int[] { R.id.match1, R.id.match6, R.id.match2, R.id.match5, R.id.match3, R.id.match7 },
				new int[] { R.id.match9, R.id.match14, R.id.match10, R.id.match11, R.id.match13, R.id.match15 });
		assertPlaysThrough(MatchPuzzle3.class, MatchPuzzle5.class,
				new int[] { R.id.match1, R.id.match6, R.id.match2, R.id.match7, R.id.match3, R.id.match5 });
		assertPlaysThrough(MatchPuzzle5.class, MatchPuzzle1.class,
				new int[] { R.id.match1, R.id.match3, R.id.match5, R.id.match6, R.id.match2, R.id.match7 },
				new int[] { R.id.match9, R.id.match15, R.id.match11, R.id.match13, R.id.match10, R.id.match14 });
	}

	@Test
	public void backGoesToMenuscreen() {
		for (Class<? extends Activity> screen : java.util.Arrays.asList(MatchPuzzle1.class, MatchPuzzle2.class,
				MatchPuzzle3.class, MatchPuzzle4.class, MatchPuzzle5.class)) {
			Activity puzzle = start(screen);
			pressBack(puzzle);
			assertOpened(puzzle, Menuscreen.class);
			assertTrue(puzzle.isFinishing());
		}
	}
}
