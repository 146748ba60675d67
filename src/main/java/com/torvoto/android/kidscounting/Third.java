/*
 * Links 21 to 30 between Second and Fourth in the chain.
 */
package com.torvoto.android.kidscounting;

/**
 * Number words 21 to 30.
 */
public class Third extends NumberWordsScreen {

	public Third() {
		super(21, Second.class, Fourth.class);
	}
}
