/*
 * Runs one round of a picture-matching screen. onCreate inflates the layout, hides the monkey
 * image and loads a banner ad. It then gives twelve images and six ViewAnimators click listeners
 * from the inherited addFlipListener, plus integer tags. setMatchValues points the same inherited
 * match fields at a second set of animators and images, wires them the same way with other tags,
 * and leaves those animators disabled. callNextGame moves on to MatchPuzzle5, while a pause or the
 * back key ends this screen, and the back key also opens Menuscreen.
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
 * Silences the lint suggestion to use SparseArray for the Integer-keyed HashMap below.
 */
@SuppressLint("UseSparseArrays")
public class MatchPuzzle3 extends ClickProcessorActivity1 {

	MediaPlayer monkeyAudio;
	/**
	 * Static table filled once when the class loads and shared by every instance; HashMap accepts
	 * the null keys and null values put into it here.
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

	View firstImageView;
	ViewAnimator firstViewAnimator;
	ImageView monkey;
	ImageView prevImage = null;
	ImageView currImage = null;
	ViewAnimator prevAnimator = null;
	ViewAnimator currAnimator = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout has to be set first, because every findViewById call below searches this
		// content view.
		setContentView(R.layout.matchpuzzle3);

		monkey = (ImageView) findViewById(R.id.monkey);
		// The monkey starts hidden whenever the screen is created.
		monkey.setVisibility(View.INVISIBLE);

		// Banner Ads
		AdView adView = (AdView) this.findViewById(R.id.adview);
        
        // Requests made from the emulator or from the listed hashed device ID get test ads instead
        // of live ones.
        AdRequest adRequest = new AdRequest.Builder()
        .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
        .addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE")     // Use LogCat to get your hashed Device ID
        .build();

        // Load ads into Banner Ads
        adView.loadAd(adRequest);

		// match1 to match7 are inherited fields; there is no match4.
		match1 = (ViewAnimator) findViewById(R.id.match1);
		match2 = (ViewAnimator) findViewById(R.id.match2);
		match3 = (ViewAnimator) findViewById(R.id.match3);

		match5 = (ViewAnimator) findViewById(R.id.match5);
		match6 = (ViewAnimator) findViewById(R.id.match6);
		match7 = (ViewAnimator) findViewById(R.id.match7);

		ImageView im1 = (ImageView) findViewById(R.id.imageView1);
		ImageView im2 = (ImageView) findViewById(R.id.imageView2);
		ImageView im3 = (ImageView) findViewById(R.id.imageView3);
		ImageView im4 = (ImageView) findViewById(R.id.imageView4);
		ImageView im5 = (ImageView) findViewById(R.id.imageView5);
		ImageView im6 = (ImageView) findViewById(R.id.imageView6);

		ImageView im9 = (ImageView) findViewById(R.id.imageView9);
		ImageView imageView10 = (ImageView) findViewById(R.id.imageView10);
		ImageView imageView11 = (ImageView) findViewById(R.id.imageView11);
		ImageView imageView12 = (ImageView) findViewById(R.id.imageView12);
		ImageView imageView13 = (ImageView) findViewById(R.id.imageView13);
		ImageView imageView14 = (ImageView) findViewById(R.id.imageView14);

		// Both images of a pair get a listener built for the same animator. The match fields must
		// already be assigned at this point, because addFlipListener receives whatever reference
		// the field holds at the moment of the call.
		im1.setOnClickListener(addFlipListener(match1));

		im2.setOnClickListener(addFlipListener(match1));
		im3.setOnClickListener(addFlipListener(match2));
		im4.setOnClickListener(addFlipListener(match2));
		im5.setOnClickListener(addFlipListener(match3));
		im6.setOnClickListener(addFlipListener(match3));
		im9.setOnClickListener(addFlipListener(match5));
		imageView10.setOnClickListener(addFlipListener(match5));
		imageView11.setOnClickListener(addFlipListener(match6));
		imageView12.setOnClickListener(addFlipListener(match6));
		imageView13.setOnClickListener(addFlipListener(match7));
		imageView14.setOnClickListener(addFlipListener(match7));

		// Each tag value goes to exactly two animators, pairing one of match1 to match3 with one
		// of match5 to match7: match1 and match6 share 19, match2 and match7 share 20, and match3
		// and match5 share 21.
		match1.setTag(19);
		match2.setTag(20);
		match3.setTag(21);
		match5.setTag(21);
		match6.setTag(19);
		match7.setTag(20);

		// In each image pair, the first image carries the same value as its animator and the
		// second carries 0. For example, im1 (listener for match1) gets 19 and im2 gets 0.
		im1.setTag(19);
		im2.setTag(0);
		im3.setTag(20);
		im4.setTag(0);
		im5.setTag(21);
		im6.setTag(0);
		im9.setTag(21);
		imageView10.setTag(0);
		imageView11.setTag(19);
		imageView12.setTag(0);
		imageView13.setTag(20);
		imageView14.setTag(0);

		// The animators are made clickable too, each with its own listener, in addition to the two
		// images that point at it.
		match1.setOnClickListener(addFlipListener(match1));
		match2.setOnClickListener(addFlipListener(match2));
		match3.setOnClickListener(addFlipListener(match3));
		match5.setOnClickListener(addFlipListener(match5));
		match6.setOnClickListener(addFlipListener(match6));
		match7.setOnClickListener(addFlipListener(match7));

	}

	@Override
	public void setMatchValues() {
		// Reassigning the inherited fields before any listener is built makes the new listeners
		// refer to match9 to match15. Listeners attached in onCreate keep the animators they were
		// built with.
		match1 = (ViewAnimator) findViewById(R.id.match9);
		match2 = (ViewAnimator) findViewById(R.id.match10);
		match3 = (ViewAnimator) findViewById(R.id.match11);

		match5 = (ViewAnimator) findViewById(R.id.match13);
		match6 = (ViewAnimator) findViewById(R.id.match14);
		match7 = (ViewAnimator) findViewById(R.id.match15);

		ImageView im1 = (ImageView) findViewById(R.id.imageView17);
		ImageView im2 = (ImageView) findViewById(R.id.imageView18);
		ImageView im3 = (ImageView) findViewById(R.id.imageView19);
		ImageView im4 = (ImageView) findViewById(R.id.imageView20);
		ImageView im5 = (ImageView) findViewById(R.id.imageView21);
		ImageView im6 = (ImageView) findViewById(R.id.imageView22);

		ImageView im9 = (ImageView) findViewById(R.id.imageView25);
		ImageView imageView10 = (ImageView) findViewById(R.id.imageView26);
		ImageView imageView11 = (ImageView) findViewById(R.id.imageView27);
		ImageView imageView12 = (ImageView) findViewById(R.id.imageView28);
		ImageView imageView13 = (ImageView) findViewById(R.id.imageView29);
		ImageView imageView14 = (ImageView) findViewById(R.id.imageView30);

		im1.setOnClickListener(addFlipListener(match1));
		im2.setOnClickListener(addFlipListener(match1));

		im3.setOnClickListener(addFlipListener(match2));
		im4.setOnClickListener(addFlipListener(match2));
		im5.setOnClickListener(addFlipListener(match3));
		im6.setOnClickListener(addFlipListener(match3));

		im9.setOnClickListener(addFlipListener(match5));
		imageView10.setOnClickListener(addFlipListener(match5));
		imageView11.setOnClickListener(addFlipListener(match6));
		imageView12.setOnClickListener(addFlipListener(match6));
		imageView13.setOnClickListener(addFlipListener(match7));
		imageView14.setOnClickListener(addFlipListener(match7));

		// In this set the shared values pair neighbours instead: match1 and match2 share 22,
		// match3 and match5 share 23, and match6 and match7 share 24.
		match1.setTag(22);
		match2.setTag(22);
		match3.setTag(23);
		match5.setTag(23);
		match6.setTag(24);
		match7.setTag(24);

		// Unlike the set bound in onCreate, every animator of this set is disabled as it is bound.
		match1.setEnabled(false);
		match2.setEnabled(false);
		match3.setEnabled(false);
		match5.setEnabled(false);
		match6.setEnabled(false);
		match7.setEnabled(false);

		// Same layout of tags as onCreate: the first image of each pair takes its animator's value
		// and the second takes 0, so im1 and im3 both get 22.
		im1.setTag(22);
		im2.setTag(0);
		im3.setTag(22);
		im4.setTag(0);
		im5.setTag(23);
		im6.setTag(0);
		im9.setTag(23);
		imageView10.setTag(0);
		imageView11.setTag(24);
		imageView12.setTag(0);
		imageView13.setTag(24);
		imageView14.setTag(0);

		match1.setOnClickListener(addFlipListener(match1));
		match2.setOnClickListener(addFlipListener(match2));
		match3.setOnClickListener(addFlipListener(match3));
		match5.setOnClickListener(addFlipListener(match5));
		match6.setOnClickListener(addFlipListener(match6));
		match7.setOnClickListener(addFlipListener(match7));

	}

	@Override
	public void callNextGame() {
		// Request code 7 is sent with the start of MatchPuzzle5.
		Intent in = new Intent(this, MatchPuzzle5.class);
		// finish() only marks this activity to end, so the start request on the next line still
		// runs.
		finish();
		startActivityForResult(in, 7);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Ending the activity on every pause means a round in progress is not kept; reopening the
		// screen runs onCreate again from scratch.
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {


		// Back closes the puzzle and opens Menuscreen with a fade, then still falls through to the
		// superclass handler below.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent in = new Intent(this, Menuscreen.class);
			finish();
			startActivity(in);
			overridePendingTransition(R.anim.fadein, R.anim.fadeout);
		}

		// Home only finishes this activity and starts nothing else.
		if (keyCode == KeyEvent.KEYCODE_HOME)
			finish();

		return super.onKeyDown(keyCode, event);

	}
}
