/*
 * Links 71 to 80 between Seventh and Ninth in the chain.
 */
package com.torvoto.android.kidscounting;

/**
 * Number words 71 to 80.
 */
public class Eighth extends NumberWordsScreen {

	public Eighth() {
		super(71, Seventh.class, Ninth.class);
	}
}
