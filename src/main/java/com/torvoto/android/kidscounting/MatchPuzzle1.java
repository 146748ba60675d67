/*
 * Runs one round of a tile-matching puzzle on the matchpuzzle1 layout, taking its click handling
 * from ClickProcessorActivity. onCreate finds six ViewAnimator tiles and twelve images, and hooks
 * each image pair and each tile to a listener from addFlipListener built for that tile. It gives
 * every tile, and the first image of each pair, a shared numeric tag, and gives the partner image
 * tag 0. setMatchValues repeats this wiring for a second set of views with new tags and overwrites
 * the inherited match fields. callNextGame closes this screen and opens MatchPuzzle2, and pausing,
 * Back or Home also finish the activity.
 */
package com.torvoto.android.kidscounting;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ViewAnimator;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.HashMap;

public class MatchPuzzle1 extends ClickProcessorActivity {
	ImageView monkey;
	MediaPlayer monkeyAudio;
	ImageView prevImage = null;
	ImageView currImage = null;
	ViewAnimator prevAnimator = null;
	ViewAnimator currAnimator = null;
	ViewAnimator firstViewAnimator;
	View firstImageView;

	/**
	 * Static lookup between image ids, shared by every instance. A HashMap holds only one null
	 * key, so putting imageView1 under null replaces the earlier imageView9 entry. The map ends
	 * with seven entries, null maps to imageView1, and the keys imageView1 and imageView9 map to
	 * null.
	 */
	public static HashMap<Integer, Integer> imageIDs = new HashMap<Integer, Integer>();
	static {
		imageIDs.put(R.id.imageView1, null);
		imageIDs.put(R.id.imageView3, R.id.imageView13);
		imageIDs.put(R.id.imageView5, R.id.imageView11);
		imageIDs.put(null, R.id.imageView9);
		imageIDs.put(null, R.id.imageView1);
		imageIDs.put(R.id.imageView13, R.id.imageView3);
		imageIDs.put(R.id.imageView11, R.id.imageView5);
		imageIDs.put(R.id.imageView9, null);
	}

	/**
	 * Points the inherited match fields away from the views found in onCreate and at match9 to
	 * match15, so any later use of those fields sees only this second set. Unlike onCreate, it
	 * disables every tile, and it moves the tags to 4, 5 and 6, each used on two tiles: match9 and
	 * match14 both get 4.
	 */
	@Override
	public void setMatchValues() {
		match1 = (ViewAnimator) findViewById(R.id.match9);
		match2 = (ViewAnimator) findViewById(R.id.match10);
		match3 = (ViewAnimator) findViewById(R.id.match11);
		match5 = (ViewAnimator) findViewById(R.id.match13);
		match6 = (ViewAnimator) findViewById(R.id.match14);
		match7 = (ViewAnimator) findViewById(R.id.match15);
		ImageView imageview1 = (ImageView) findViewById(R.id.imageView17);
		ImageView imageview2 = (ImageView) findViewById(R.id.imageView18);
		ImageView imageview3 = (ImageView) findViewById(R.id.imageView19);
		ImageView imageview4 = (ImageView) findViewById(R.id.imageView20);
		ImageView imageview5 = (ImageView) findViewById(R.id.imageView21);
		ImageView imageview6 = (ImageView) findViewById(R.id.imageView22);
		ImageView imageview9 = (ImageView) findViewById(R.id.imageView25);
		ImageView imageview10 = (ImageView) findViewById(R.id.imageView26);
		ImageView imageview11 = (ImageView) findViewById(R.id.imageView27);
		ImageView imageview12 = (ImageView) findViewById(R.id.imageView28);
		ImageView imageview13 = (ImageView) findViewById(R.id.imageView29);
		ImageView imageview14 = (ImageView) findViewById(R.id.imageView30);

		// Both images of a pair get a listener built for the same tile; imageView17 and
		// imageView18 are both tied to match9.
		imageview1.setOnClickListener(addFlipListener(match1));
		imageview2.setOnClickListener(addFlipListener(match1));
		imageview3.setOnClickListener(addFlipListener(match2));
		imageview4.setOnClickListener(addFlipListener(match2));
		imageview5.setOnClickListener(addFlipListener(match3));
		imageview6.setOnClickListener(addFlipListener(match3));
		imageview9.setOnClickListener(addFlipListener(match5));
		imageview10.setOnClickListener(addFlipListener(match5));
		imageview11.setOnClickListener(addFlipListener(match6));
		imageview12.setOnClickListener(addFlipListener(match6));
		imageview13.setOnClickListener(addFlipListener(match7));
		imageview14.setOnClickListener(addFlipListener(match7));
		match1.setTag(4);
		match2.setTag(5);
		match3.setTag(6);
		match5.setTag(6);
		match6.setTag(4);
		match7.setTag(5);
		match1.setEnabled(false);
		match2.setEnabled(false);
		match3.setEnabled(false);
		match5.setEnabled(false);
		match6.setEnabled(false);
		match7.setEnabled(false);
		// The first image of each pair copies its tile's tag and the second gets 0; imageView17
		// gets 4 like match9, while imageView18 gets 0.
		imageview1.setTag(4);
		imageview2.setTag(0);
		imageview3.setTag(5);
		imageview4.setTag(0);
		imageview5.setTag(6);
		imageview6.setTag(0);
		imageview9.setTag(6);
		imageview10.setTag(0);
		imageview11.setTag(4);
		imageview12.setTag(0);
		imageview13.setTag(5);
		imageview14.setTag(0);

		// Each tile also gets its own listener, separate from the two built for its images.
		match1.setOnClickListener(addFlipListener(match1));
		match2.setOnClickListener(addFlipListener(match2));
		match3.setOnClickListener(addFlipListener(match3));
		match5.setOnClickListener(addFlipListener(match5));
		match6.setOnClickListener(addFlipListener(match6));
		match7.setOnClickListener(addFlipListener(match7));
	}

	/**
	 * Finishes this screen before launching MatchPuzzle2 with request code 7, so this finished
	 * puzzle is not returned to from the next one.
	 */
	@Override
	public void callNextGame() {
		Intent intent = new Intent(this, MatchPuzzle2.class);
		MatchPuzzle1.this.finish();
		startActivityForResult(intent, 7);
	}

	/**
	 * setContentView must come before any findViewById, because the lookups search the
	 * matchpuzzle1 layout and return null without it.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.matchpuzzle1);
		// Requests a banner ad; the builder marks every emulator as a test device.
		AdView adView = (AdView) findViewById(R.id.adview);
	      AdRequest adRequest = new AdRequest.Builder()
	            .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)       // All emulators
	            .addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE")  // An example device ID
	            .build();
	       adView.loadAd(adRequest);
		match1 = (ViewAnimator) findViewById(R.id.match1);
		match2 = (ViewAnimator) findViewById(R.id.match2);
		match3 = (ViewAnimator) findViewById(R.id.match3);
		match5 = (ViewAnimator) findViewById(R.id.match5);
		match6 = (ViewAnimator) findViewById(R.id.match6);
		match7 = (ViewAnimator) findViewById(R.id.match7);
		ImageView imageview1 = (ImageView) findViewById(R.id.imageView1);
		ImageView imageview2 = (ImageView) findViewById(R.id.imageView2);
		ImageView imageview3 = (ImageView) findViewById(R.id.imageView3);
		ImageView imageview4 = (ImageView) findViewById(R.id.imageView4);
		ImageView imageview5 = (ImageView) findViewById(R.id.imageView5);
		ImageView imageview6 = (ImageView) findViewById(R.id.imageView6);
		ImageView imageview9 = (ImageView) findViewById(R.id.imageView9);
		ImageView imageview10 = (ImageView) findViewById(R.id.imageView10);
		ImageView imageview11 = (ImageView) findViewById(R.id.imageView11);
		ImageView imageview12 = (ImageView) findViewById(R.id.imageView12);
		ImageView imageview13 = (ImageView) findViewById(R.id.imageView13);
		ImageView imageview14 = (ImageView) findViewById(R.id.imageView14);

		// Clicks on either image of a pair go to a listener for that pair's tile; imageView1 and
		// imageView2 both go to match1.
		imageview1.setOnClickListener(addFlipListener(match1));
		imageview2.setOnClickListener(addFlipListener(match1));
		imageview3.setOnClickListener(addFlipListener(match2));
		imageview4.setOnClickListener(addFlipListener(match2));
		imageview5.setOnClickListener(addFlipListener(match3));
		imageview6.setOnClickListener(addFlipListener(match3));
		imageview9.setOnClickListener(addFlipListener(match5));
		imageview10.setOnClickListener(addFlipListener(match5));
		imageview11.setOnClickListener(addFlipListener(match6));
		imageview12.setOnClickListener(addFlipListener(match6));
		imageview13.setOnClickListener(addFlipListener(match7));
		imageview14.setOnClickListener(addFlipListener(match7));
		// Matching tags link tiles and images: match1 and imageView1 carry 1, match5 and
		// imageView9 carry 1 as well, so each value marks two tiles.
		match1.setTag(1);
		match2.setTag(2);
		match3.setTag(3);
		match5.setTag(1);
		match6.setTag(3);
		match7.setTag(2);

		imageview1.setTag(1);
		imageview2.setTag(0);
		imageview3.setTag(2);
		imageview4.setTag(0);
		imageview5.setTag(3);
		imageview6.setTag(0);
		imageview9.setTag(1);
		imageview10.setTag(0);
		imageview11.setTag(3);
		imageview12.setTag(0);
		imageview13.setTag(2);
		imageview14.setTag(0);

		match1.setOnClickListener(addFlipListener(match1));
		match2.setOnClickListener(addFlipListener(match2));
		match3.setOnClickListener(addFlipListener(match3));
		match5.setOnClickListener(addFlipListener(match5));
		match6.setOnClickListener(addFlipListener(match6));
		match7.setOnClickListener(addFlipListener(match7));

	}
	protected void onStop(){
		super.onStop();
	}
	/**
	 * Any pause finishes the puzzle, for example a dialog on top or the screen turning off, so the
	 * round is never resumed and its progress is lost.
	 */
	protected void onPause(){
		super.onPause();
		MatchPuzzle1.this.finish();
	}
	

	/**
	 * Back finishes this screen and opens Menuscreen with a fade; the key is then still passed to
	 * the superclass, as every key is.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent in = new Intent(MatchPuzzle1.this, Menuscreen.class);
			MatchPuzzle1.this.finish();
			startActivity(in);
			overridePendingTransition(R.anim.fadein, R.anim.fadeout);

		}

		// Home only finishes the activity and opens nothing.
		if (keyCode == KeyEvent.KEYCODE_HOME) {

			MatchPuzzle1.this.finish();

		}

		return super.onKeyDown(keyCode, event);
	}

}
