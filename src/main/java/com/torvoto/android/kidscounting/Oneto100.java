/*
 * Shows a grid of ten rows of number tiles, one randomly chosen picture and an ad banner. Tapping
 * a tile marks it with a border and plays a sound looked up by the tile's numeric text, and the
 * refresh button resets every tile's background. All playback goes through the single MediaPlayer
 * field, so each new tap and each Back or Home key first stops and releases the current player.
 * Back returns to Menu3, and onDestroy frees any player still held.
 */
package com.torvoto.android.kidscounting;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.HashMap;

public class Oneto100 extends Activity{
	
	/**
	 * The one player shared by all tiles and key handlers; it is null before the first tap and
	 * after any handler releases it, and each handler checks for null before stopping.
	 */
	MediaPlayer mp ;
	/**
	 * min and max are the inclusive bounds for generateRandomNumber; they match the keys 1 to 33
	 * that loadimage puts in its map, so a max above 33 would make image.get return null and
	 * unboxing it would throw.
	 */
	int max=33;
	int min=1;
	
	ImageView refresh;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must supply refresh, adview, row1 to row10 and imageView1, because every
		// findViewById result is cast and used without a null check.
		setContentView(R.layout.missingnumber);
		
		refresh = (ImageView) findViewById(R.id.refresh);
		
		AdView adView = (AdView) this.findViewById(R.id.adview);
	
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE")
				.build();
		adView.loadAd(adRequest);
		
		// Listeners are attached only to the tiles present in the rows at this moment; tiles added
		// later would get no click handler.
		setNumberListeners();
		loadimage();
		
		// Refresh button resets all number tiles to their default background
		refresh.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				clearMarks();
				
			}

			
		});
	}
	/**
	 * Every child of each row is cast to TextView and its text is later parsed as an int, so a row
	 * must hold only TextViews showing plain integers, or the cast or the parse throws.
	 */
	private void setNumberListeners(){
		LinearLayout row1= (LinearLayout)findViewById(R.id.row1);
		LinearLayout row2= (LinearLayout)findViewById(R.id.row2);
		LinearLayout row3= (LinearLayout)findViewById(R.id.row3);
		LinearLayout row4= (LinearLayout)findViewById(R.id.row4);
		LinearLayout row5= (LinearLayout)findViewById(R.id.row5);
		LinearLayout row6= (LinearLayout)findViewById(R.id.row6);
		LinearLayout row7= (LinearLayout)findViewById(R.id.row7);
		LinearLayout row8= (LinearLayout)findViewById(R.id.row8);
		LinearLayout row9= (LinearLayout)findViewById(R.id.row9);
		LinearLayout row10= (LinearLayout)findViewById(R.id.row10);
		for(int i=0;i<row1.getChildCount();i++){
			TextView  v = (TextView) row1.getChildAt(i);
			v.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View view) {
					TextView txt = (TextView) view;
					// The border stays on the tile until clearMarks resets it, so tapped tiles
					// accumulate marks.
					txt.setBackgroundResource(R.drawable.border);
					// Stopping and releasing the old player before creating a new one keeps only
					// one sound playing; without it, quick taps would overlap and each abandoned
					// player would keep holding its resources.
					if(mp != null) 	{
						 
					mp.stop();
					mp.release();
					mp = null;
					}
					// The tile text selects the sound: a tile showing "7" parses to 7 and plays
					// the resource stored under key 7 in AlphabetsUtil.letteraudios.
					mp = MediaPlayer.create(getApplicationContext(),AlphabetsUtil.letteraudios.get(Integer.parseInt(txt.getText().toString())));
					mp.start();	
				}
			});
			
		}
		// Rows 2 to 10 attach the same handler as row 1, differing only in the row they read; a
		// change to tap behaviour must be made in all ten loops.
		for(int i=0;i<row2.getChildCount();i++){
			TextView  v = (TextView) row2.getChildAt(i);
			v.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View view) {
					TextView txt = (TextView) view;
					txt.setBackgroundResource(R.drawable.border);
					if(mp != null) 	{
						 
					mp.stop();
					mp.release();
					mp = null;
					}
					mp = MediaPlayer.create(getApplicationContext(),AlphabetsUtil.letteraudios.get(Integer.parseInt(txt.getText().toString())));
					mp.start();	
				}
			});
			
		}
		for(int i=0;i<row3.getChildCount();i++){
			TextView  v = (TextView) row3.getChildAt(i);
			v.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View view) {
					TextView txt = (TextView) view;
					txt.setBackgroundResource(R.drawable.border);
					if(mp != null) 	{
						 
					mp.stop();
					mp.release();
					mp = null;
					}
					mp = MediaPlayer.create(getApplicationContext(),AlphabetsUtil.letteraudios.get(Integer.parseInt(txt.getText().toString())));
					mp.start();	
				}
			});
			
		}
		for(int i=0;i<row4.getChildCount();i++){
			TextView  v = (TextView) row4.getChildAt(i);
			v.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View view) {
					TextView txt = (TextView) view;
					txt.setBackgroundResource(R.drawable.border);
					if(mp != null) 	{
						 
					mp.stop();
					mp.release();
					mp = null;
					}
					mp = MediaPlayer.create(getApplicationContext(),AlphabetsUtil.letteraudios.get(Integer.parseInt(txt.getText().toString())));
					mp.start();	
				}
			});
			
		}
		for(int i=0;i<row5.getChildCount();i++){
			TextView  v = (TextView) row5.getChildAt(i);
			v.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View view) {
					TextView txt = (TextView) view;
					txt.setBackgroundResource(R.drawable.border);
					if(mp != null) 	{
						 
					mp.stop();
					mp.release();
					mp = null;
					}
					mp = MediaPlayer.create(getApplicationContext(),AlphabetsUtil.letteraudios.get(Integer.parseInt(txt.getText().toString())));
					mp.start();	
				}
			});
			
		}
		for(int i=0;i<row6.getChildCount();i++){
			TextView  v = (TextView) row6.getChildAt(i);
			v.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View view) {
					TextView txt = (TextView) view;
					txt.setBackgroundResource(R.drawable.border);
					if(mp != null) 	{
						 
					mp.stop();
					mp.release();
					mp = null;
					}
					mp = MediaPlayer.create(getApplicationContext(),AlphabetsUtil.letteraudios.get(Integer.parseInt(txt.getText().toString())));
					mp.start();	
				}
			});
			
		}
		for(int i=0;i<row7.getChildCount();i++){
			TextView  v = (TextView) row7.getChildAt(i);
			v.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View view) {
					TextView txt = (TextView) view;
					txt.setBackgroundResource(R.drawable.border);
					if(mp != null) 	{
						 
					mp.stop();
					mp.release();
					mp = null;
					}
					mp = MediaPlayer.create(getApplicationContext(),AlphabetsUtil.letteraudios.get(Integer.parseInt(txt.getText().toString())));
					mp.start();	
				}
			});
			
		}
		for(int i=0;i<row8.getChildCount();i++){
			TextView  v = (TextView) row8.getChildAt(i);
			v.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View view) {
					TextView txt = (TextView) view;
					txt.setBackgroundResource(R.drawable.border);
					if(mp != null) 	{
						 
					mp.stop();
					mp.release();
					mp = null;
					}
					mp = MediaPlayer.create(getApplicationContext(),AlphabetsUtil.letteraudios.get(Integer.parseInt(txt.getText().toString())));
					mp.start();	
				}
			});
			
		}
		for(int i=0;i<row9.getChildCount();i++){
			TextView  v = (TextView) row9.getChildAt(i);
			v.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View view) {
					TextView txt = (TextView) view;
					txt.setBackgroundResource(R.drawable.border);
					if(mp != null) 	{
						 
					mp.stop();
					mp.release();
					mp = null;
					}
					mp = MediaPlayer.create(getApplicationContext(),AlphabetsUtil.letteraudios.get(Integer.parseInt(txt.getText().toString())));
					mp.start();	
				}
			});
			
		}
		// All ten rows write the same mp field, so a tap in this row also stops a sound started
		// from any other row.
		for(int i=0;i<row10.getChildCount();i++){
			TextView  v = (TextView) row10.getChildAt(i);
			v.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View view) {
					TextView txt = (TextView) view;
					txt.setBackgroundResource(R.drawable.border);
					if(mp != null) 	{
						 
					mp.stop();
					mp.release();
					mp = null;
					}
					mp = MediaPlayer.create(getApplicationContext(),AlphabetsUtil.letteraudios.get(Integer.parseInt(txt.getText().toString())));
					mp.start();	
				}
			});
			
		}
	}
	/**
	 * Undoes every tap mark by giving each tile in the ten rows the box8 background; playback is
	 * left untouched.
	 */
	private void clearMarks(){
		LinearLayout row1= (LinearLayout)findViewById(R.id.row1);
		LinearLayout row2= (LinearLayout)findViewById(R.id.row2);
		LinearLayout row3= (LinearLayout)findViewById(R.id.row3);
		LinearLayout row4= (LinearLayout)findViewById(R.id.row4);
		LinearLayout row5= (LinearLayout)findViewById(R.id.row5);
		LinearLayout row6= (LinearLayout)findViewById(R.id.row6);
		LinearLayout row7= (LinearLayout)findViewById(R.id.row7);
		LinearLayout row8= (LinearLayout)findViewById(R.id.row8);
		LinearLayout row9= (LinearLayout)findViewById(R.id.row9);
		LinearLayout row10= (LinearLayout)findViewById(R.id.row10);
		for(int i=0;i<row1.getChildCount();i++){
			TextView  v = (TextView) row1.getChildAt(i);
			// Resource id 0 removes the current background before box8 is applied.
			v.setBackgroundResource(0);
			v.setBackgroundResource(R.drawable.box8);
			
		}
		for(int i=0;i<row2.getChildCount();i++){
			TextView  v = (TextView) row2.getChildAt(i);
			v.setBackgroundResource(0);
			v.setBackgroundResource(R.drawable.box8);
			
		}
		for(int i=0;i<row3.getChildCount();i++){
			TextView  v = (TextView) row3.getChildAt(i);
			v.setBackgroundResource(0);
			v.setBackgroundResource(R.drawable.box8);
			
		}
		for(int i=0;i<row4.getChildCount();i++){
			TextView  v = (TextView) row4.getChildAt(i);
			v.setBackgroundResource(0);
			v.setBackgroundResource(R.drawable.box8);
			
		}
		for(int i=0;i<row5.getChildCount();i++){
			TextView  v = (TextView) row5.getChildAt(i);
			v.setBackgroundResource(0);
			v.setBackgroundResource(R.drawable.box8);
			
		}
		for(int i=0;i<row6.getChildCount();i++){
			TextView  v = (TextView) row6.getChildAt(i);
			v.setBackgroundResource(0);
			v.setBackgroundResource(R.drawable.box8);
			
		}
		for(int i=0;i<row7.getChildCount();i++){
			TextView  v = (TextView) row7.getChildAt(i);
			v.setBackgroundResource(0);
			v.setBackgroundResource(R.drawable.box8);
			
		}
		for(int i=0;i<row8.getChildCount();i++){
			TextView  v = (TextView) row8.getChildAt(i);
			v.setBackgroundResource(0);
			v.setBackgroundResource(R.drawable.box8);
			
		}
		for(int i=0;i<row9.getChildCount();i++){
			TextView  v = (TextView) row9.getChildAt(i);
			v.setBackgroundResource(0);
			v.setBackgroundResource(R.drawable.box8);
			
		}
		for(int i=0;i<row10.getChildCount();i++){
			TextView  v = (TextView) row10.getChildAt(i);
			v.setBackgroundResource(0);
			v.setBackgroundResource(R.drawable.box8);
			
		}
	}
	
	/**
	 * Maps the keys 1 to 33 to drawables and shows the one for a random key. The mapping is not
	 * one-to-one by number: key 11 maps to stk33 and keys 12 to 33 map to stk one lower, so key 20
	 * shows stk19.
	 */
	private  void loadimage(){

		HashMap<Integer, Integer> image = new HashMap<Integer,Integer>();

		image.put(1, R.drawable.stk1);
		image.put(2, R.drawable.stk2);
		image.put(3, R.drawable.stk3);
		image.put(4, R.drawable.stk4);
		image.put(5, R.drawable.stk5);
		image.put(6, R.drawable.stk6);
		image.put(7, R.drawable.stk7);
		image.put(8, R.drawable.stk8);
		image.put(9, R.drawable.stk9);
		image.put(10, R.drawable.stk10);
		image.put(11, R.drawable.stk33);
		image.put(12, R.drawable.stk11);
		image.put(13, R.drawable.stk12);
		image.put(14, R.drawable.stk13);
		image.put(15, R.drawable.stk14);
		image.put(16, R.drawable.stk15);
		image.put(17, R.drawable.stk16);
		image.put(18, R.drawable.stk17);
		image.put(19, R.drawable.stk18);
		image.put(20, R.drawable.stk19);
		image.put(21, R.drawable.stk20);
		image.put(22, R.drawable.stk21);
		image.put(23, R.drawable.stk22);
		image.put(24, R.drawable.stk23);
		image.put(25, R.drawable.stk24);
		image.put(26, R.drawable.stk25);
		image.put(27, R.drawable.stk26);
		image.put(28, R.drawable.stk27);
		image.put(29, R.drawable.stk28);
		image.put(30, R.drawable.stk29);
		image.put(31, R.drawable.stk30);
		image.put(32, R.drawable.stk31);
		image.put(33, R.drawable.stk32);


		ImageView img=(ImageView)findViewById(R.id.imageView1);
		
		// generateRandomNumber returns a value from 1 to 33, so the lookup always finds a key in
		// the map.
		img.setImageResource(image.get(generateRandomNumber()));
		   
		
	}
	
	// Random number between min and max, both inclusive
	private int generateRandomNumber(){
		// Math.random() gives a value in [0, 1); times (33 - 1 + 1) = 33 that becomes [0, 33), the
		// cast truncates it to 0..32, and adding min gives 1..33. For example, 0.5 gives 16.5,
		// then 16, then 17.
		return min + (int)(Math.random() * ((max - min) + 1));
		
	}
	

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back releases the player, closes this screen and opens Menu3; finish() only schedules
		// the close, so the startActivity call after it still launches Menu3.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			if(mp != null) 	{
				 
				mp.stop();
				mp.release();
				mp = null;
				}
			  
				Intent in = new Intent(Oneto100.this,Menu3.class);

				finish();

				startActivity(in);

				}
			// Home releases the player and closes the screen without starting another one.
			if (keyCode == KeyEvent.KEYCODE_HOME) {
				if(mp != null) 	{
					 
					mp.stop();
					mp.release();
					mp = null;
					}
		

				finish();
			}

			// Every key, Back and Home included, still goes on to the default handling after the
			// branches above.
			return super.onKeyDown(keyCode, event);

	}

	// Leaving by any way (the system may destroy the screen) frees the player.
	@Override
	protected void onDestroy() {
		// Release does not null mp here; the key handlers null it after releasing, so this check
		// skips a player they have already freed.
		super.onDestroy();
		if (mp != null)
			mp.release();
	}
}
