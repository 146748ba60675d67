/*
 * Ends the chain at 100; the null next leaves out the forward button.
 */
package com.torvoto.android.kidscounting;

/**
 * Number words 91 to 100.
 */
public class Tenth extends NumberWordsScreen {

	public Tenth() {
		super(91, Ninth.class, null);
	}
}
