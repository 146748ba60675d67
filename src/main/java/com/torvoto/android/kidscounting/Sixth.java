/*
 * Links 51 to 60 between Fifth and Seventh in the chain.
 */
package com.torvoto.android.kidscounting;

/**
 * Number words 51 to 60.
 */
public class Sixth extends NumberWordsScreen {

	public Sixth() {
		super(51, Fifth.class, Seventh.class);
	}
}
