package com.torvoto.android.kidscounting;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.andengine.entity.sprite.Sprite;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the game on its host, Robolectric, as a launcher does: the MAIN/LAUNCHER activity of the
 * manifest, from its Intent. Prints the screen and each touchable tile with where a tap on it leads.
 * Run with: mvn -q test -Dtest=Start
 */
public class Start extends GameTestBase {
	@Test
	public void launch() throws Exception {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
		Class<? extends Activity> screen = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
		SimpleBaseGameActivity activity = (SimpleBaseGameActivity) Robolectric.buildActivity(screen, main).setup().get();
		System.out.println("Started " + screen.getSimpleName() + ", the launcher activity. Its tiles:");
		int count = scene(activity).getTouchAreas().size();
		for (int i = 0; i < count; i++) {
			Sprite tile = (Sprite) scene(activity).getTouchAreas().get(i);
			SimpleBaseGameActivity fresh = (SimpleBaseGameActivity) Robolectric.buildActivity(screen, main).setup().get();
			Sprite same = (Sprite) scene(fresh).getTouchAreas().get(i);
			tap(fresh, same);
			Intent opened = shadowOf(fresh).getNextStartedActivity();
			System.out.printf("  tile at (%.0f, %.0f), %.0fx%.0f: opens %s%n", tile.getX(), tile.getY(), tile.getWidth(),
					tile.getHeight(), opened == null ? "nothing" : opened.getComponent().getShortClassName());
		}
	}
}
