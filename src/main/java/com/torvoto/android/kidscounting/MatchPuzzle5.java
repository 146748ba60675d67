/*
 * Runs one screen of the match puzzle: onCreate loads the layout and a banner ad, then binds
 * twelve image views and six view animators to flip listeners from the parent activity and stamps
 * each with an integer tag. Each pair of images shares one animator; the first image of a pair
 * carries its animator's tag and the second carries 0. setMatchValues points the same inherited
 * match fields at a second set of views with new tags and repeats that wiring. callNextGame,
 * onPause and the Back key each finish this activity, so it is not kept once the user leaves it.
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

public class MatchPuzzle5 extends ClickProcessorActivity {
	/**
	 * Static, so one map is shared by every instance and filled once when the class loads; HashMap
	 * accepts null as a key or a value.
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

	ImageView monkey;

	ViewAnimator firstViewAnimator;

	MediaPlayer monkeyAudio;

	View firstImageView;

	ImageView prevImage = null;
	ImageView currImage = null;
	ViewAnimator prevAnimator = null;
	ViewAnimator currAnimator = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_match_puzzle5);
		// The match fields are inherited rather than local, so the listeners built below and the
		// rebinding in setMatchValues both act on these same references.
		match1 = (ViewAnimator)findViewById(R.id.match1);
		match2 = (ViewAnimator)findViewById(R.id.match2);
		match3 = (ViewAnimator)findViewById(R.id.match3);
		match5 = (ViewAnimator)findViewById(R.id.match5);
		match6 = (ViewAnimator)findViewById(R.id.match6);
		match7 = (ViewAnimator)findViewById(R.id.match7);

		// Look up the AdView as a resource and load a request.
		AdView adView = (AdView) this.findViewById(R.id.adview);
		// Requests from the emulator and from the second listed device id are served as test ads.
		AdRequest adRequest = new AdRequest.Builder()
		.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		.addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE")
				.build();
		adView.loadAd(adRequest);
		
		
		ImageView imageview1=(ImageView)findViewById(R.id.imageView1);
		ImageView imageview2=(ImageView)findViewById(R.id.imageView2);
		ImageView imageview3=(ImageView)findViewById(R.id.imageView3);
		ImageView imageview4=(ImageView)findViewById(R.id.imageView4);
		ImageView imageview5=(ImageView)findViewById(R.id.imageView5);
		ImageView imageview6=(ImageView)findViewById(R.id.imageView6);
		ImageView imageview9=(ImageView)findViewById(R.id.imageView9);
		ImageView imageview10=(ImageView)findViewById(R.id.imageView10);
		ImageView imageview11=(ImageView)findViewById(R.id.imageView11);
		ImageView imageview12=(ImageView)findViewById(R.id.imageView12);
		ImageView imageview13=(ImageView)findViewById(R.id.imageView13);
		ImageView imageview14=(ImageView)findViewById(R.id.imageView14);
		

		// Both images of a pair get a listener for the same animator, e.g. imageview1 and
		// imageview2 both flip match1.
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
		
		
		// Animators share tag values in pairs: match1 and match3 are 25, match5 and match6 are 26,
		// and match2 and match7 are 27.
		match1.setTag(25);
		match2.setTag(27);
		match3.setTag(25);
		match5.setTag(26);
		match6.setTag(26);
		match7.setTag(27);
		
		
		// The first image of each pair repeats its animator's tag (imageview1 and match1 are both
		// 25), and the second image is tagged 0.
		imageview1.setTag(25);
		imageview2.setTag(0);
		imageview3.setTag(27);
		imageview4.setTag(0);
		imageview5.setTag(25);
		imageview6.setTag(0);
		imageview9.setTag(26);
		imageview10.setTag(0);
		imageview11.setTag(26);
		imageview12.setTag(0);
		imageview13.setTag(27);
		imageview14.setTag(0);
				
		
		
		// The animators get flip listeners too, so a tap on the animator view reaches the same
		// kind of handler as a tap on one of its images.
		match1.setOnClickListener(addFlipListener(match1));
		match2.setOnClickListener(addFlipListener(match2));
		match3.setOnClickListener(addFlipListener(match3));
		match5.setOnClickListener(addFlipListener(match5));
		match6.setOnClickListener(addFlipListener(match6));
		match7.setOnClickListener(addFlipListener(match7));
		

	}

	/**
	 * Points the inherited match fields at the second board (match9 to match15, skipping match12)
	 * and repeats the onCreate wiring on images 17 to 22 and 25 to 30. After this call, the
	 * animators bound in onCreate can no longer be reached through these fields.
	 */
	@Override
	public void setMatchValues() {

		match1 = (ViewAnimator)findViewById(R.id.match9);
		match2 = (ViewAnimator)findViewById(R.id.match10);
		match3 = (ViewAnimator)findViewById(R.id.match11);

		match5 = (ViewAnimator)findViewById(R.id.match13);
		match6 = (ViewAnimator)findViewById(R.id.match14);
		match7 = (ViewAnimator)findViewById(R.id.match15);
		
		ImageView imageview1=(ImageView)findViewById(R.id.imageView17);
		ImageView imageview2=(ImageView)findViewById(R.id.imageView18);
		ImageView imageview3=(ImageView)findViewById(R.id.imageView19);
		ImageView imageview4=(ImageView)findViewById(R.id.imageView20);
		ImageView imageview5=(ImageView)findViewById(R.id.imageView21);
		ImageView imageview6=(ImageView)findViewById(R.id.imageView22);
		ImageView imageview9=(ImageView)findViewById(R.id.imageView25);
		ImageView imageview10=(ImageView)findViewById(R.id.imageView26);
		ImageView imageview11=(ImageView)findViewById(R.id.imageView27);
		ImageView imageview12=(ImageView)findViewById(R.id.imageView28);
		ImageView imageview13=(ImageView)findViewById(R.id.imageView29);
		ImageView imageview14=(ImageView)findViewById(R.id.imageView30);
		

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
		
				
		// New pairing: match1 and match7 are 28, match3 and match5 are 29, and match2 and match6
		// are 30. None of these values appears on the first board, whose tags run from 25 to 27.
		match1.setTag(28);
		match2.setTag(30);
		match3.setTag(29);
		match5.setTag(29);
		match6.setTag(30);
		match7.setTag(28);
		
		// Unlike in onCreate, all six animators start disabled here. The images keep the same
		// layout: the first of each pair is tagged, the second is 0.
		match1.setEnabled(false);
		match2.setEnabled(false);
		match3.setEnabled(false);
		match5.setEnabled(false);
		match6.setEnabled(false);
		match7.setEnabled(false);
		
		
		imageview1.setTag(28);
		imageview2.setTag(0);
		imageview3.setTag(30);
		imageview4.setTag(0);
		imageview5.setTag(29);
		imageview6.setTag(0);
		imageview9.setTag(29);
		imageview10.setTag(0);
		imageview11.setTag(30);
		imageview12.setTag(0);
		imageview13.setTag(28);
		imageview14.setTag(0);
				
		
		
		match1.setOnClickListener(addFlipListener(match1));
		match2.setOnClickListener(addFlipListener(match2));
		match3.setOnClickListener(addFlipListener(match3));
		match5.setOnClickListener(addFlipListener(match5));
		match6.setOnClickListener(addFlipListener(match6));
		match7.setOnClickListener(addFlipListener(match7));
		
	}
	
	/**
	 * Finishes this screen and launches MatchPuzzle1 with request code 7.
	 */
	@Override
	public void callNextGame() {
		Intent in1 = new Intent(this, MatchPuzzle1.class);
		finish();
		startActivityForResult(in1, 7);
	}

	@Override
	protected void onStop() {

		super.onStop();
	}

	

	/**
	 * Because the activity finishes on every pause, anything that pauses it ends this puzzle
	 * instead of leaving it in the back stack.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		this.finish();
	}

	/**
	 * Back returns to Menuscreen with a fade transition. Every key, Back included, is still passed
	 * to the superclass handler afterwards.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {


		
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent in=new Intent(MatchPuzzle5.this,Menuscreen.class);
			MatchPuzzle5.this.finish();
			startActivity(in);
			overridePendingTransition(R.anim.fadein, R.anim.fadeout);
		}
		if (keyCode == KeyEvent.KEYCODE_HOME)
			this.finish();

		return super.onKeyDown(keyCode, event);
	}
	
}
