/*
 * Runs the next round of the same tile-matching puzzle on the matchpuzzle2 layout, with click
 * handling inherited from ClickProcessorActivity. onCreate finds six ViewAnimator tiles and twelve
 * images and connects each image pair and each tile to a listener from addFlipListener for that
 * tile. It tags each tile and the first image of its pair with the same number and gives the
 * partner image 0. setMatchValues rewires a second set of views with fresh tags and replaces the
 * inherited match fields. callNextGame moves on to MatchPuzzle4, and a pause, Back or Home ends
 * this activity.
 */
package com.torvoto.android.kidscounting;

import android.annotation.SuppressLint;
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

/**
 * The UseSparseArrays lint check is suppressed because imageIDs is a HashMap keyed by Integer.
 */
@SuppressLint("UseSparseArrays") public class MatchPuzzle2 extends ClickProcessorActivity {
	ImageView monkey;
	MediaPlayer monkeyAudio;
	ImageView prevImage = null;
	ImageView currImage = null;
	ViewAnimator prevAnimator = null;
	ViewAnimator currAnimator = null;
	ViewAnimator firstViewAnimator;
	View firstImageView;


	/**
	 * Id lookup shared by all instances. Because a HashMap keeps a single null key, the second
	 * null put overwrites the first, leaving seven entries with null mapped to imageView1;
	 * imageView1 and imageView9 as keys map to null.
	 */
	public static HashMap<Integer, Integer> imageIDs = new HashMap<Integer,Integer>() ;
	static {
		imageIDs.put(R.id.imageView1, null);
		imageIDs.put(R.id.imageView3, R.id.imageView13);
		imageIDs.put(R.id.imageView5, R.id.imageView11);
		imageIDs.put(null, R.id.imageView9);
		imageIDs.put(null, R.id.imageView1);
		imageIDs.put(R.id.imageView13,R.id.imageView3);
		imageIDs.put(R.id.imageView11,R.id.imageView5);
		imageIDs.put(R.id.imageView9, null);
	}

	/**
	 * Reassigns the inherited match fields to match9 through match15, so code reading those fields
	 * afterwards no longer sees the tiles from onCreate. All six tiles are disabled, and the tags
	 * become 12, 12, 10, 11, 10 and 11: match9 and match10 share 12.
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

		// Each pair of images feeds one tile's listener; imageView19 and imageView20 both go to
		// match10.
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
		match1.setTag(12);
		match2.setTag(12);
		match3.setTag(10);
		match5.setTag(11);
		match6.setTag(10);
		match7.setTag(11);
		match1.setEnabled(false);
		match2.setEnabled(false);
		match3.setEnabled(false);
		match5.setEnabled(false);
		match6.setEnabled(false);
		match7.setEnabled(false);
		// The first image of a pair copies its tile's tag and the second stays at 0; imageView21
		// gets 10 like match11, and imageView22 gets 0.
		imageview1.setTag(12);
		imageview2.setTag(0);
		imageview3.setTag(12);
		imageview4.setTag(0);
		imageview5.setTag(10);
		imageview6.setTag(0);
		imageview9.setTag(11);
		imageview10.setTag(0);
		imageview11.setTag(10);
		imageview12.setTag(0);
		imageview13.setTag(11);
		imageview14.setTag(0);

		// Tiles get listeners of their own as well, apart from those their images use.
		match1.setOnClickListener(addFlipListener(match1));
		match2.setOnClickListener(addFlipListener(match2));
		match3.setOnClickListener(addFlipListener(match3));
		match5.setOnClickListener(addFlipListener(match5));
		match6.setOnClickListener(addFlipListener(match6));
		match7.setOnClickListener(addFlipListener(match7));
	}

	/**
	 * Finishes first and then starts MatchPuzzle4 with request code 7, so this finished round is
	 * not returned to.
	 */
	@Override
	public void callNextGame() {
		Intent intent = new Intent(this, MatchPuzzle4.class);
		MatchPuzzle2.this.finish();
		startActivityForResult(intent,7);
	}

	/**
	 * The matchpuzzle2 layout has to be set before the lookups below, or findViewById returns
	 * null.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.matchpuzzle2);
		// Asks for a banner ad, with every emulator treated as a test device.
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

		// A click on either image of a pair reaches that pair's tile listener; imageView13 and
		// imageView14 both reach match7.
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
		// Tags pair tiles with images and each value is used twice: match1 and match7 both carry
		// 9, as do imageView1 and imageView13, while imageView2 and the other partner images carry
		// 0.
		match1.setTag(9);
		match2.setTag(7);
		match3.setTag(8);
		match5.setTag(8);
		match6.setTag(7);
		match7.setTag(9);

		imageview1.setTag(9);
		imageview2.setTag(0);
		imageview3.setTag(7);
		imageview4.setTag(0);
		imageview5.setTag(8);
		imageview6.setTag(0);
		imageview9.setTag(8);
		imageview10.setTag(0);
		imageview11.setTag(7);
		imageview12.setTag(0);
		imageview13.setTag(9);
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
	 * Finishing on every pause means leaving the screen, even briefly, ends the round, and nothing
	 * brings it back.
	 */
	protected void onPause(){
		super.onPause();
		MatchPuzzle2.this.finish();
	}
	

	/**
	 * Back closes this puzzle, opens Menuscreen with a fade transition, and still hands the key to
	 * the superclass afterwards.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent in = new Intent(MatchPuzzle2.this, Menuscreen.class);
			MatchPuzzle2.this.finish();
			startActivity(in);
			overridePendingTransition(R.anim.fadein, R.anim.fadeout);

		}

		// Home just finishes the activity without starting another.
		if (keyCode == KeyEvent.KEYCODE_HOME) {

			MatchPuzzle2.this.finish();

		}

		return super.onKeyDown(keyCode, event);
	}

}
