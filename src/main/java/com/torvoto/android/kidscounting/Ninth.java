/*
 * Links 81 to 90 between Eighth and Tenth in the chain.
 */
package com.torvoto.android.kidscounting;

/**
 * Number words 81 to 90.
 */
public class Ninth extends NumberWordsScreen {

	public Ninth() {
		super(81, Eighth.class, Tenth.class);
	}
}
