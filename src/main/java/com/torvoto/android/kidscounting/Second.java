/*
 * Links 11 to 20 between First and Third in the chain.
 */
package com.torvoto.android.kidscounting;

/**
 * Number words 11 to 20.
 */
public class Second extends NumberWordsScreen {

	public Second() {
		super(11, First.class, Third.class);
	}
}
