/*
 * A base activity for a card-matching game: listeners from addFlipListener or addFlipListener1
 * pass each clicked card image to one of two processors, which flip the card's ViewAnimator and
 * queue it until a pair is held. A matching pair is locked by disabling each animator's child at
 * index 1, then shaken, while a mismatched pair flips back after a delay. Once every checked match
 * animator is locked, monkeyDance runs after a further delay, hides the first game layout and
 * calls callNextGame. Subclasses implement callNextGame and setMatchValues.
 */
package com.torvoto.android.kidscounting;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ViewAnimator;

import java.util.LinkedList;

public abstract class ClickProcessorActivity1 extends Activity {

	
	MediaPlayer first;
	ImageView monkey;
	MediaPlayer monkeyAudio;
	/**
	 * Read only by the completion checks, which call getChildAt(1) on each, so these must be
	 * assigned before the first matching pair is found.
	 */
	ViewAnimator match1;
	ViewAnimator match2;
	ViewAnimator match3;
	ViewAnimator match5;
	ViewAnimator match6;
	ViewAnimator match7;
	/**
	 * Counts finished rounds in monkeyDance; only the step from 0 to 1 hides game1 and starts the
	 * next game.
	 */
	int gamecount = 0; 

	


	/**
	 * Each processor keeps its own click queue, so cards wired to different processors never pair
	 * with each other.
	 */
	ClickProcessor clickProcessor = new ClickProcessor();
	
	ClickProcessor1 clickProcessor1 = new ClickProcessor1();
	
	

	/**
	 * Returns a click listener that hands each clicked view to the
	 * ClickProcessor.
	 */
	public OnClickListener addFlipListener(final ViewAnimator animator) {
		return new OnClickListener() {
			@Override
			public void onClick(View v) {
				clickProcessor.addView(v);
			}

		};
	}

	
	/**
	 * Same as addFlipListener but feeds clickProcessor1, whose completion check also requires
	 * match7.
	 */
	public OnClickListener addFlipListener1(final ViewAnimator animator) {
		return new OnClickListener() {
			@Override
			public void onClick(View v) {
				clickProcessor1.addView(v);
			}

		};
	}

	

	/**
	 * Process a click and add it to the list of clicks. Once there are two
	 * views in the list, their tags are compared. If the same, both cards
	 * are disabled and shaken, and when all cards are matched the next game
	 * is started; if not, both cards are flipped back.
	 * 
	 */
	class ClickProcessor {

		/**
		 * Holds at most one waiting view between clicks, because two entries are polled out as
		 * soon as the size reaches 2.
		 */
		LinkedList<View> clickList = new LinkedList<View>();
		

		public synchronized void addView(View v) {
			// The tag must be an Integer; a card tagged 0 is neither flipped nor queued.
			int imageNo = (Integer) v.getTag();
			if (imageNo == 0) {
				// Tag 0 is ignored
			} else {
				clickList.add(v);
				// The clicked view sits inside a ViewAnimator, and flipping that parent reveals
				// the card face.
				final ViewAnimator animator = (ViewAnimator) v.getParent();
				AnimationFactory.flipTransition(animator,
						AnimationFactory.FlipDirection.LEFT_RIGHT);

				// We have 2 clicks now.
				if (clickList.size() == 2) {
					final ImageView image1 = (ImageView) clickList.poll();
					final ImageView image2 = (ImageView) clickList.poll();
				 	final ViewAnimator  animator1 = (ViewAnimator) image1.getParent();
					
					final ViewAnimator  animator2 = (ViewAnimator) image2.getParent();
					if (image1.getTag() == image2.getTag()) {
						
						// Disabling child 1 marks both cards as matched; the completion check
						// below reads exactly this flag.
						animator1.getChildAt(1).setEnabled(false);
						animator2.getChildAt(1).setEnabled(false);
						Handler handlerTimer1 = new Handler();
					    // The shake waits 1100 ms so the flip of the second card can finish first.
					    handlerTimer1.postDelayed(new Runnable() {
						public void run() {
					    Animation shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.myshake);
						animator1.startAnimation(shake);
						Animation shake1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.myshake);
						animator2.startAnimation(shake1);
							
						}
						}, 1100);
						// This runs right after this pair is disabled, so the final pair completes
						// the check. Here only match1 to match6 are tested; match7 is not.
						if (!(match1.getChildAt(1).isEnabled()) && !(match2.getChildAt(1).isEnabled()) && !(match3.getChildAt(1).isEnabled()) && !(match5.getChildAt(1).isEnabled()) && !(match6.getChildAt(1).isEnabled()))  {
							   Handler handlerTimer = new Handler();
							    handlerTimer.postDelayed(new Runnable() {
								public void run() {
							    monkeyDance();
								}
								}, 1200);
							
								
							}

					} else {

						// After 1600 ms both cards flip back, in opposite directions, and they
						// stay clickable because nothing was disabled.
						Handler handlerTimer = new Handler();
						handlerTimer.postDelayed(new Runnable() {
							public void run() {

					
							AnimationFactory.flipTransition(animator1,
									AnimationFactory.FlipDirection.LEFT_RIGHT);
							AnimationFactory.flipTransition(animator2,
									AnimationFactory.FlipDirection.RIGHT_LEFT);								
								
								
							}
						}, 1600);

					}
				}
			}
		}
					
	}
	
	class ClickProcessor1 {

		LinkedList<View> clickList = new LinkedList<View>();
		

		public synchronized void addView(View v) {
			int imageNo = (Integer) v.getTag();
			if (imageNo == 0) {
				// Tag 0 is ignored
			} else {
				clickList.add(v);
				final ViewAnimator animator = (ViewAnimator) v.getParent();
				AnimationFactory.flipTransition(animator,
						AnimationFactory.FlipDirection.LEFT_RIGHT);

				// We have 2 clicks now.
				if (clickList.size() == 2) {
					final ImageView image1 = (ImageView) clickList.poll();
					final ImageView image2 = (ImageView) clickList.poll();
				 	final ViewAnimator  animator1 = (ViewAnimator) image1.getParent();
					
					final ViewAnimator  animator2 = (ViewAnimator) image2.getParent();
					// Identical to ClickProcessor except that it shakes the images rather than
					// their animators and also checks match7.
					if (image1.getTag() == image2.getTag()) {
						
						animator1.getChildAt(1).setEnabled(false);
						animator2.getChildAt(1).setEnabled(false);
						Handler handlerTimer1 = new Handler();
					    handlerTimer1.postDelayed(new Runnable() {
						public void run() {
					    Animation shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.myshake);
						image1.startAnimation(shake);
						Animation shake1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.myshake);
						image2.startAnimation(shake1);
							
						}
						}, 1100);
						if (!(match1.getChildAt(1).isEnabled()) && !(match2.getChildAt(1).isEnabled()) && !(match3.getChildAt(1).isEnabled()) && !(match5.getChildAt(1).isEnabled()) && !(match6.getChildAt(1).isEnabled()) && !(match7.getChildAt(1).isEnabled()))  {
							   Handler handlerTimer = new Handler();
							    handlerTimer.postDelayed(new Runnable() {
								public void run() {
							    monkeyDance();
								}
								}, 1200);
							
								
							}

					} else {

						Handler handlerTimer = new Handler();
						handlerTimer.postDelayed(new Runnable() {
							public void run() {

					
							AnimationFactory.flipTransition(animator1,
									AnimationFactory.FlipDirection.LEFT_RIGHT);
							AnimationFactory.flipTransition(animator2,
									AnimationFactory.FlipDirection.RIGHT_LEFT);								
								
								
							}
						}, 1600);

					}
				}
			}
		}
					
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	
	
	// Hides the first game and starts the next one after a delay
	private void monkeyDance() {
	
		
		// Total delay after the last match is 1200 ms plus 3700 ms, about 4.9 s.
		Handler handlerTimer = new Handler();
		handlerTimer.postDelayed(new Runnable() {
		public void run() {
				
			// Example: on the first call gamecount is 0, so game1 is hidden, gamecount becomes 1
			// and callNextGame runs. A second call leaves game1 alone and raises gamecount to 2,
			// so no further game is started.
			if (gamecount == 0) {
				RelativeLayout game1 = (RelativeLayout) findViewById(R.id.game1);
				game1.setVisibility(View.GONE);
			}
				
				gamecount = gamecount + 1;
			if (gamecount == 1) {
				callNextGame();
			}
				
			}
			}, 3700);
			
		

	}
	
	/**
	 * Invoked once from monkeyDance when gamecount first reaches 1.
	 */
	public abstract void callNextGame();
	public abstract void setMatchValues();
	
	
}
