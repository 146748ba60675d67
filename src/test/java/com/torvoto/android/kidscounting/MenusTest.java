/*
 * Robolectric tests for the menu screens: each tile is found by the top-left corner of its touch
 * area, tapped at its centre, and must open its screen and finish the menu. Back on each menu must
 * open its parent menu.
 */
package com.torvoto.android.kidscounting;

import static org.junit.Assert.assertTrue;

import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.junit.Test;

public class MenusTest extends GameTestBase {
	/**
	 * areaAt matches the sprite's own x,y exactly, so the coordinates below must be the tiles'
	 * corners.
	 */
	private static void assertTileOpens(Class<? extends SimpleBaseGameActivity> menu, float x, float y,
			Class<? extends android.app.Activity> screen) {
		SimpleBaseGameActivity activity = start(menu);
		tap(activity, areaAt(activity, x, y));
		assertOpened(activity, screen);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void menuscreenTilesOpenTheirScreens() {
		// Menuscreen has tiles in three columns (x 54, 401, 728) and two rows (y 107, 339).
		assertTileOpens(Menuscreen.class, 54, 107, Menu1.class);
		assertTileOpens(Menuscreen.class, 401, 107, CakeScenario.class);
		assertTileOpens(Menuscreen.class, 728, 107, Menu2.class);
		assertTileOpens(Menuscreen.class, 54, 339, MatchPuzzle1.class);
		assertTileOpens(Menuscreen.class, 401, 339, First.class);
		assertTileOpens(Menuscreen.class, 728, 339, Menu3.class);
	}

	@Test
	public void menu1TilesOpenTheirGamesAndBackGoesUp() {
		assertTileOpens(Menu1.class, 155, 183, BaloonCounting.class);
		assertTileOpens(Menu1.class, 599, 183, PuzzleCount.class);
		Menu1 menu = start(Menu1.class);
		pressBack(menu);
		assertOpened(menu, Menuscreen.class);
	}

	@Test
	public void newMenusOpenTheirGamesAndBackGoesUp() {
		assertTileOpens(Menu2.class, 155, 183, MissingCater.class);
		assertTileOpens(Menu2.class, 599, 183, MissingNumberTrain.class);
		assertTileOpens(Menu3.class, 377, 183, Oneto100.class);
		assertTileOpens(PuzzleCount.class, 54, 183, CountingActivity.class);
		assertTileOpens(PuzzleCount.class, 401, 183, CountingActivity1.class);
		assertTileOpens(PuzzleCount.class, 728, 183, CountingImages.class);
		// Each row pairs a menu with the screen that back should open.
		Class<?>[][] ups = { { Menu2.class, Menuscreen.class }, { Menu3.class, Menuscreen.class },
				{ PuzzleCount.class, Menu1.class } };
		for (Class<?>[] up : ups) {
			// asSubclass turns the plain Class into an Activity class for start and assertOpened.
			android.app.Activity menu = start(up[0].asSubclass(android.app.Activity.class));
			pressBack(menu);
			assertOpened(menu, up[1].asSubclass(android.app.Activity.class));
		}
	}

	@Test
	public void otherKeysLeaveMenuscreenRunning() {
		assertOtherKeysLeaveItRunning(start(Menuscreen.class));
	}
}
