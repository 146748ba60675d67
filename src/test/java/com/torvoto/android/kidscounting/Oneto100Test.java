/*
 * Checks the landscape one-to-100 chart. When the chart starts, its picture must come from the
 * stk1 to stk33 drawables. Tapping one tile per row changes that tile's background from box8 to
 * border and plays AlphabetsUtil.letteraudios for the tile's number, in tap order. Refresh returns
 * every tile to box8. Back drops the player in mp and opens Menu3, and a plain lifecycle teardown
 * also releases the player.
 */
package com.torvoto.android.kidscounting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The chart is landscape, as the manifest fixes it. */
@Config(qualifiers = "land")
public class Oneto100Test extends GameTestBase {
	/**
	 * ROWS[r - 1] is row r, from the top.
	 */
	private static final int[] ROWS = { R.id.row1, R.id.row2, R.id.row3, R.id.row4, R.id.row5, R.id.row6, R.id.row7,
			R.id.row8, R.id.row9, R.id.row10 };

	/**
	 * Reads, through the Robolectric shadow, the resource id that the view's background drawable
	 * was created from.
	 */
	private static int background(View tile) {
		return shadowOf(tile.getBackground()).getCreatedFromResId();
	}

	@Test
	public void tappedNumbersAreMarkedAndPlayedUntilRefresh() {
		Oneto100 chart = start(Oneto100.class);
		ImageView picture = (ImageView) chart.findViewById(R.id.imageView1);
		centreInWindow(picture);
		int shown = shadowOf(picture.getDrawable()).getCreatedFromResId();
		// The pattern matches stk1 to stk9, stk10 to stk29 and stk30 to stk33 exactly, with no
		// leading zero.
		assertTrue(chart.getResources().getResourceEntryName(shown).matches("stk([1-9]|[12][0-9]|3[0-3])"));

		// One tile in every row: row r, tile r, the number 11r - 10 (1, 12, ..., 100).
		List<Integer> played = new ArrayList<Integer>();
		for (int r = 1; r <= 10; r++) {
			View tile = ((ViewGroup) chart.findViewById(ROWS[r - 1])).getChildAt(r - 1);
			assertEquals(R.drawable.box8, background(tile));
			tapOnScreen(tile);
			assertEquals(R.drawable.border, background(tile));
			// letteraudios is indexed by the number shown, so index 100 must hold the hundred clip
			// that is checked below.
			played.add(AlphabetsUtil.letteraudios.get(11 * r - 10));
		}
		// List equality, so both the order and the count of the started clips must match.
		assertEquals(played, clipsStarted());
		assertEquals(Integer.valueOf(R.raw.hundred), lastClip());

		tapOnScreen(chart.findViewById(R.id.refresh));
		// Covers every tile, not only the ten that were tapped.
		for (int row : ROWS) {
			ViewGroup tiles = (ViewGroup) chart.findViewById(row);
			for (int k = 0; k < tiles.getChildCount(); k++) {
				assertEquals(R.drawable.box8, background(tiles.getChildAt(k)));
			}
		}
	}

	@Test
	public void otherKeysLeaveItRunningAndBackStopsTheClipAndGoesToMenu3() {
		Oneto100 chart = start(Oneto100.class);
		assertOtherKeysLeaveItRunning(chart);
		tapOnScreen(((ViewGroup) chart.findViewById(R.id.row1)).getChildAt(0));
		pressBack(chart);
		assertEquals(null, chart.mp);
		assertOpened(chart, Menu3.class);
		assertTrue(chart.isFinishing());
	}

	@Test
	public void leavingAnotherWayReleasesTheClip() {
		ActivityController<Oneto100> chart = Robolectric.buildActivity(Oneto100.class).setup();
		tapOnScreen(((ViewGroup) chart.get().findViewById(R.id.row1)).getChildAt(0));
		chart.pause().stop().destroy();
		// Only one tile was tapped, so players.get(0) is the only player created.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
	}
}
