/*
 * Starts the chain at 1; the null previous leaves out the backward button.
 */
package com.torvoto.android.kidscounting;

/**
 * Number words 1 to 10.
 */
public class First extends NumberWordsScreen {

	public First() {
		super(1, null, Second.class);
	}
}
