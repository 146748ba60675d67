/*
 * Walks the ten counting screens listed in CHAIN, each covering ten numbers, and checks them with
 * taps on fixed scene points. The checks are: the arrows at (466, 886) and (46, 886) move forward
 * and back along the chain; the tenth tile and then the first show their word sprite and play
 * their clip; a tap on the word replays that clip; Back opens Menuscreen; destroying a screen
 * releases its last player. Each check starts fresh activities through screen(), and reads clips
 * and players from the shared GameTestBase state.
 */
package com.torvoto.android.kidscounting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

public class NumberWordsTest extends GameTestBase {
	/**
	 * Index i is screen i; the arrows lead to CHAIN[i + 1] and CHAIN[i - 1], so the order here
	 * must match the game's order.
	 */
	private static final Class<?>[] CHAIN = { First.class, Second.class, Third.class, Fourth.class, Fifth.class,
			Sixth.class, Seventh.class, Eighth.class, Ninth.class, Tenth.class };
	/** The clips of the first and the tenth number of each screen. */
	private static final int[][] CLIPS = { { R.raw.one, R.raw.ten }, { R.raw.eleven, R.raw.twenty },
			{ R.raw.twentyone, R.raw.thirty }, { R.raw.thirtyone, R.raw.fourty }, { R.raw.fourtyone, R.raw.fifty },
			{ R.raw.fiftyone, R.raw.sixty }, { R.raw.sixtyone, R.raw.seventy }, { R.raw.seventyone, R.raw.eighty },
			{ R.raw.eightyone, R.raw.ninety }, { R.raw.ninetyone, R.raw.hundred } };

	/**
	 * asSubclass throws ClassCastException at once if a chain class is not a
	 * SimpleBaseGameActivity.
	 */
	private static SimpleBaseGameActivity screen(int index) {
		return (SimpleBaseGameActivity) start(CHAIN[index].asSubclass(SimpleBaseGameActivity.class));
	}

	/** The word sprite over the box: the newest touch area at (42, 138). */
	private static Sprite wordShown(SimpleBaseGameActivity activity) {
		// Stays null when no area sits at (42, 138); the loop keeps the last match, so the newest
		// registered area wins.
		Sprite shown = null;
		for (ITouchArea area : scene(activity).getTouchAreas()) {
			// The cast assumes every touch area on these screens is a Sprite.
			Sprite sprite = (Sprite) area;
			if (sprite.getX() == 42 && sprite.getY() == 138) {
				shown = sprite;
			}
		}
		return shown;
	}

	private static ITextureRegion wordOf(SimpleBaseGameActivity activity, int tile) {
		if (activity instanceof NumberWordsScreen) {
			return ((NumberWordsScreen) activity).words[tile];
		}
		// Fourth and Seventh keep their words in a shared numbers list indexed by the number
		// itself, so tile 9 on Fourth is numbers.get(40), the word for 40.
		return activity instanceof Fourth ? Fourth.numbers.get(31 + tile) : Seventh.numbers.get(61 + tile);
	}

	@Test
	public void arrowsWalkTheChainFromFirstToTenthAndBack() {
		for (int i = 0; i < CHAIN.length; i++) {
			SimpleBaseGameActivity activity = screen(i);
			if (i < CHAIN.length - 1) {
				tap(activity, areaAt(activity, 466, 886));
				assertOpened(activity, CHAIN[i + 1].asSubclass(android.app.Activity.class));
				// A forward arrow also finishes the screen it was tapped on.
				assertTrue(activity.isFinishing());
			}
			// A fresh instance, because the one above may be finishing.
			activity = screen(i);
			if (i > 0) {
				tap(activity, areaAt(activity, 46, 886));
				assertOpened(activity, CHAIN[i - 1].asSubclass(android.app.Activity.class));
			}
		}
		// The first screen has no back arrow, and the last has no forward one.
		assertNoArea(screen(0), 46, 886);
		assertNoArea(screen(CHAIN.length - 1), 466, 886);
	}

	private static void assertNoArea(SimpleBaseGameActivity activity, float x, float y) {
		for (ITouchArea area : scene(activity).getTouchAreas()) {
			// Fails if any area sits exactly at (x, y); a scene with no areas passes.
			assertTrue(((Sprite) area).getX() != x || ((Sprite) area).getY() != y);
		}
	}

	@Test
	public void tappedTileShowsItsWordAndPlaysItsClipAndTheWordReplaysIt() {
		for (int i = 0; i < CHAIN.length; i++) {
			SimpleBaseGameActivity activity = screen(i);
			// The tile at (224, 866) is tile 9, the tenth number, so its clip is CLIPS[i][1]; (46,
			// 400) below is tile 0.
			tap(activity, areaAt(activity, 224, 866));
			assertSame(wordOf(activity, 9), wordShown(activity).getTextureRegion());
			assertEquals(CHAIN[i].getSimpleName(), Integer.valueOf(CLIPS[i][1]), lastClip());
			tap(activity, areaAt(activity, 46, 400));
			assertSame(wordOf(activity, 0), wordShown(activity).getTextureRegion());
			assertEquals(CHAIN[i].getSimpleName(), Integer.valueOf(CLIPS[i][0]), lastClip());
			advance(0.2);
			ShadowMediaPlayer player = shadowOf(players.get(players.size() - 1));
			assertEquals(ShadowMediaPlayer.State.PLAYBACK_COMPLETED, player.getState());
			// The same player object goes back to STARTED, so the replay restarts the existing
			// player.
			tap(activity, wordShown(activity));
			assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
		}
	}

	@Test
	public void otherKeysLeaveItRunningAndBackOpensMenuscreen() {
		// Samples First, Fourth and Seventh, which include the two screens that wordOf handles
		// apart.
		for (int i : new int[] { 0, 3, 6 }) {
			SimpleBaseGameActivity activity = screen(i);
			assertOtherKeysLeaveItRunning(activity);
			pressBack(activity);
			assertOpened(activity, Menuscreen.class);
		}
	}

	@Test
	public void leavingReleasesTheLastClip() {
		for (int i : new int[] { 0, 3, 6 }) {
			// Built by hand rather than through screen(), so the test can drive pause, stop and
			// destroy itself.
			ActivityController<? extends Activity> screen = Robolectric.buildActivity(CHAIN[i].asSubclass(Activity.class)).setup();
			SimpleBaseGameActivity activity = (SimpleBaseGameActivity) screen.get();
			// Plays a clip first, so that there is a player to release.
			tap(activity, areaAt(activity, 46, 400));
			pressBack(activity);
			screen.pause().stop().destroy();
			assertEquals(CHAIN[i].getSimpleName(), ShadowMediaPlayer.State.END, shadowOf(players.get(players.size() - 1)).getState());
		}
	}
}
