package com.torvoto.android.kidscounting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts screens as the app does (from an Intent), touches them through their views and runs the
 * looper clock. Every clip plays for 100 ms; the players the game created are kept in order.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
	protected final List<MediaPlayer> players = new ArrayList<MediaPlayer>();

	@Before
	public void playEveryClip() {
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(100, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
	}

	protected static <T extends Activity> T start(Class<T> screen) {
		return Robolectric.buildActivity(screen).setup().get();
	}

	/** Raw ids of the clips started so far, in order. */
	protected List<Integer> clipsStarted() {
		List<Integer> clips = new ArrayList<Integer>();
		for (MediaPlayer player : players) {
			ShadowMediaPlayer shadow = shadowOf(player);
			if (shadow.getState() != ShadowMediaPlayer.State.IDLE && shadow.getState() != ShadowMediaPlayer.State.PREPARED) {
				clips.add(shadow.getSourceResId());
			}
		}
		return clips;
	}

	protected Integer lastClip() {
		List<Integer> clips = clipsStarted();
		return clips.isEmpty() ? null : clips.get(clips.size() - 1);
	}

	protected static void advance(double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	protected static Scene scene(SimpleBaseGameActivity activity) {
		return activity.getEngine().getScene();
	}

	/** Sends one touch action at a point of the camera, through the render surface. */
	protected static void touch(SimpleBaseGameActivity activity, int action, float x, float y) {
		View surface = activity.findViewById(android.R.id.content).getRootView();
		surface = findSurface(surface);
		Camera camera = activity.getEngine().getCamera();
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x * surface.getWidth() / camera.getWidth(),
				y * surface.getHeight() / camera.getHeight(), 0);
		surface.dispatchTouchEvent(event);
		event.recycle();
	}

	private static View findSurface(View view) {
		if (view instanceof org.andengine.opengl.view.RenderSurfaceView) {
			return view;
		}
		if (view instanceof android.view.ViewGroup) {
			android.view.ViewGroup group = (android.view.ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				View found = findSurface(group.getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** A tap (down, then up) on the centre of a sprite. */
	protected static void tap(SimpleBaseGameActivity activity, Sprite sprite) {
		float x = sprite.getSceneX() + sprite.getWidth() / 2;
		float y = sprite.getSceneY() + sprite.getHeight() / 2;
		touch(activity, MotionEvent.ACTION_DOWN, x, y);
		touch(activity, MotionEvent.ACTION_UP, x, y);
	}

	/**
	 * Drags a sprite by its centre in steps of 10 (a touch must land on the tile it moves), up or
	 * down first and then across, and lets go with its centre on x,y.
	 */
	protected static void drag(SimpleBaseGameActivity activity, Sprite sprite, float x, float y) {
		float fx = sprite.getSceneX() + sprite.getWidth() / 2, fy = sprite.getSceneY() + sprite.getHeight() / 2;
		touch(activity, MotionEvent.ACTION_DOWN, fx, fy);
		while (fx != x || fy != y) {
			if (fy != y) {
				fy = Math.abs(y - fy) <= 10 ? y : fy + Math.signum(y - fy) * 10;
			} else {
				fx = Math.abs(x - fx) <= 10 ? x : fx + Math.signum(x - fx) * 10;
			}
			touch(activity, MotionEvent.ACTION_MOVE, fx, fy);
		}
		touch(activity, MotionEvent.ACTION_UP, x, y);
	}

	/** The registered touch area whose rectangle starts at x,y. */
	protected static Sprite areaAt(SimpleBaseGameActivity activity, float x, float y) {
		for (ITouchArea area : scene(activity).getTouchAreas()) {
			Sprite sprite = (Sprite) area;
			if (sprite.getX() == x && sprite.getY() == y) {
				return sprite;
			}
		}
		throw new AssertionError("no touch area at " + x + "," + y);
	}

	/**
	 * A finger's tap on a view: down and up dispatched to its window at the view's on-screen centre,
	 * then what the tap posted (the click) runs.
	 */
	protected static void tapOnScreen(View view) {
		int[] centre = centreInWindow(view);
		long now = SystemClock.uptimeMillis();
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			MotionEvent event = MotionEvent.obtain(now, now, action, centre[0], centre[1], 0);
			view.getRootView().dispatchTouchEvent(event);
			event.recycle();
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The on-screen centre of a shown view, which must lie inside its window. */
	protected static int[] centreInWindow(View view) {
		int[] at = new int[2];
		view.getLocationInWindow(at);
		int x = at[0] + view.getWidth() / 2, y = at[1] + view.getHeight() / 2;
		View window = view.getRootView();
		assertTrue(view + " has its centre " + x + "," + y + " outside the window",
				view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 && x >= 0 && y >= 0
						&& x < window.getWidth() && y < window.getHeight());
		return new int[] { x, y };
	}

	protected static void pressBack(Activity activity) {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	/**
	 * Presses volume up, a key the screens leave to the system: the screen keeps running, and no
	 * lifecycle step (such as a stop) is reported for it.
	 */
	protected static void assertOtherKeysLeaveItRunning(Activity activity) {
		final List<String> steps = new ArrayList<String>();
		activity.registerActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) Proxy.newProxyInstance(
				GameTestBase.class.getClassLoader(), new Class<?>[] { Application.ActivityLifecycleCallbacks.class },
				(proxy, method, args) -> {
					steps.add(method.getName());
					return null;
				}));
		activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		assertEquals(new ArrayList<String>(), steps);
		assertFalse(activity.isFinishing());
	}

	protected static void assertOpened(Activity from, Class<? extends Activity> screen) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), next == null ? null : next.getComponent().getClassName());
	}
}
