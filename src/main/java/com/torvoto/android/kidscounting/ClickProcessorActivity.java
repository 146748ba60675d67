/*
 * Base activity for memory-match screens. Every card click goes to one shared ClickProcessor,
 * which flips the card; once two cards are up, a matching pair is locked and shaken, and a
 * mismatch is flipped back. When all six match slots are locked, monkeyDance switches from the
 * game1 layout to game2 on the first completion and calls callNextGame on the second. Subclasses
 * provide setMatchValues and callNextGame and must assign match1 to match7 before any clicks.
 */
package com.torvoto.android.kidscounting;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ViewAnimator;

import java.util.LinkedList;

public abstract class ClickProcessorActivity extends Activity{

	int gamecount = 0;
	ImageView monkey;
	MediaPlayer monkeyAudio;
	
	/**
	 * Each returned listener passes the clicked view to the one shared clickProcessor, so clicks
	 * from all cards pair up in order.
	 */
	public View.OnClickListener addFlipListener(final ViewAnimator currentAnimator) {

		return new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				clickProcessor.addView(v);
			}
		};
	}

	ClickProcessor clickProcessor = new ClickProcessor();

	/**
	 * A slot counts as solved once the second child of its animator is disabled.
	 */
	ViewAnimator match1,match2 ,match3,match5,match6,match7;

	public abstract void callNextGame();
	public abstract void setMatchValues();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	class ClickProcessor {

		LinkedList<View> clickList = new LinkedList<View>();

		/**
		 * Synchronized so clicks are handled one at a time; the tag must be a non-null Integer,
		 * because unboxing null throws, and tag 0 is ignored.
		 */
		public synchronized void addView(View v) {
			final int imageNo = (Integer) v.getTag();
			
			if (imageNo == 0) {
				return;
			} 
			else {
				clickList.add(v);
				final ViewAnimator animator = (ViewAnimator) v.getParent();
				AnimationFactory.flipTransition(animator, AnimationFactory.FlipDirection.LEFT_RIGHT);
				// Taking both views leaves the list empty for the next pair.
				if (clickList.size() == 2) {

					final ImageView image1 = (ImageView) clickList.poll();
					final ImageView image2 = (ImageView) clickList.poll();

					final ViewAnimator animator1 = (ViewAnimator) image1.getParent();
					final ViewAnimator animator2 = (ViewAnimator) image2.getParent();

					if (image1.getTag() == image2.getTag()) {

						// Disabling the second child marks both slots solved for the check below.
						animator1.getChildAt(1).setEnabled(false);
						animator2.getChildAt(1).setEnabled(false);
						
						Handler handlerTimer1 = new Handler();
						handlerTimer1.postDelayed(new Runnable() {

							@Override
							public void run() {
								Animation shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.myshake);
								animator1.startAnimation(shake);
								Animation shake1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.myshake);
								animator2.startAnimation(shake1);
							}
						}, 1100);
						if(!match1.getChildAt(1).isEnabled() && !match2.getChildAt(1).isEnabled() && 
								!match3.getChildAt(1).isEnabled()
								&& !match5.getChildAt(1).isEnabled() && !match6.getChildAt(1).isEnabled() && 
								!match7.getChildAt(1).isEnabled()){
							
								Handler handlerTimer = new Handler();
								handlerTimer.postDelayed(new Runnable() {

									@Override
									public void run() {
										monkeyDance();
									}
								}, 1200);
						}

					} else {
						// On a mismatch, both cards stay face up for 1600 ms, then flip back.
						Handler handlerTimer = new Handler();
						handlerTimer.postDelayed(new Runnable() {

							@Override
							public void run() {
								AnimationFactory.flipTransition(animator1, AnimationFactory.FlipDirection.LEFT_RIGHT);
								AnimationFactory.flipTransition(animator2, AnimationFactory.FlipDirection.RIGHT_LEFT);				
							}
						}, 1600);

					}
				}
			}
		}
	}
	/**
	 * After 3700 ms, the first call shows game2 and calls setMatchValues, the second releases
	 * monkeyAudio and calls callNextGame, and later calls do nothing.
	 */
	private void monkeyDance(){
		
		Handler handlerTimer = new Handler();
		handlerTimer.postDelayed(new Runnable() {

			@Override
			public void run() {
				
				if(gamecount == 0){
					RelativeLayout game1 = (RelativeLayout)findViewById(R.id.game1) ;
					RelativeLayout game2 = (RelativeLayout)findViewById(R.id.game2) ;
					game1.setVisibility(View.GONE);
					game2.setVisibility(View.VISIBLE);
					
					
					setMatchValues();
				}
				gamecount++;
				
				
				if(gamecount==2){
					if(monkeyAudio!= null){
						monkeyAudio.stop();
						monkeyAudio.release();
						monkeyAudio=null;
					}
					
					callNextGame();
					
				}
			}
		}, 3700);
		
	}
}
