package com.torvoto.android.kidscounting;

/**
 * Counting-puzzle menu opened from Menu1: the jaguars on the belt, the falling objects and the
 * shapes.
 */
public class PuzzleCount extends TileMenu {

	public PuzzleCount() {
		super(Menu1.class, new String[] { "menubelt.png", "menufall.png", "menushapes.png" },
				new float[] { 54f, 401f, 728f }, CountingActivity.class, CountingActivity1.class,
				CountingImages.class);
	}
}
