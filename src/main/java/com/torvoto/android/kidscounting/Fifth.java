/*
 * Links 41 to 50 between Fourth and Sixth in the chain.
 */
package com.torvoto.android.kidscounting;

/**
 * Number words 41 to 50.
 */
public class Fifth extends NumberWordsScreen {

	public Fifth() {
		super(41, Fourth.class, Sixth.class);
	}
}
