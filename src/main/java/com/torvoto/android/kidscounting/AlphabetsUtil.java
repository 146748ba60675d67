/*
 * Builds, once at class load, a shared table from each number from 1 to 100 to the raw resource id
 * of its spoken clip. NumberWordsScreen.numberCreation looks up the tapped number here and passes
 * the id to MediaPlayer.create.
 */
package com.torvoto.android.kidscounting;

import java.util.HashMap;

/**
 * Sound clips of the numbers, keyed by the number itself.
 */
public class AlphabetsUtil {

	/** Maps every number 1 to 100 to its clip in res/raw. */
	public static HashMap<Integer, Integer> letteraudios = new HashMap<Integer, Integer>();
	static {
		// Order is the contract: the clip at index i is filed under number i + 1. Inserting or
		// dropping one entry moves every later number onto the wrong clip.
		int[] clips = { R.raw.one, R.raw.two, R.raw.three, R.raw.four, R.raw.five, R.raw.six,
				R.raw.seven, R.raw.eight, R.raw.nine, R.raw.ten, R.raw.eleven, R.raw.twelve,
				R.raw.thirteen, R.raw.fourteen, R.raw.fifteen, R.raw.sixteen, R.raw.seventeen,
				R.raw.eighteen, R.raw.nineteen, R.raw.twenty, R.raw.twentyone, R.raw.twentytwo,
				R.raw.twentythree, R.raw.twentyfour, R.raw.twentyfive, R.raw.twentysix,
				R.raw.twentyseven, R.raw.twentyeight, R.raw.twentynine, R.raw.thirty,
				R.raw.thirtyone, R.raw.thirtytwo, R.raw.thirtythree, R.raw.thirtyfour,
				R.raw.thirtyfive, R.raw.thirtysix, R.raw.thirtyseven, R.raw.thirtyeight,
				R.raw.thirtynine, R.raw.fourty, R.raw.fourtyone, R.raw.fourtytwo, R.raw.fourtythree,
				R.raw.fourtyfour, R.raw.fourtyfive, R.raw.fourtysix, R.raw.fourtyseven,
				R.raw.fourtyeight, R.raw.fourtynine, R.raw.fifty, R.raw.fiftyone, R.raw.fiftytwo,
				R.raw.fiftythree, R.raw.fiftyfour, R.raw.fiftyfive, R.raw.fiftysix, R.raw.fiftyseven,
				R.raw.fiftyeight, R.raw.fiftynine, R.raw.sixty, R.raw.sixtyone, R.raw.sixtytwo,
				R.raw.sixtythree, R.raw.sixtyfour, R.raw.sixtyfive, R.raw.sixtysix, R.raw.sixtyseven,
				R.raw.sixtyeight, R.raw.sixtynine, R.raw.seventy, R.raw.seventyone,
				R.raw.seventytwo, R.raw.seventythree, R.raw.seventyfour, R.raw.seventyfive,
				R.raw.seventysix, R.raw.seventyseven, R.raw.seventyeight, R.raw.seventynine,
				R.raw.eighty, R.raw.eightyone, R.raw.eightytwo, R.raw.eightythree, R.raw.eightyfour,
				R.raw.eightyfive, R.raw.eightysix, R.raw.eightyseven, R.raw.eightyeight,
				R.raw.eightynine, R.raw.ninety, R.raw.ninetyone, R.raw.ninetytwo, R.raw.ninetythree,
				R.raw.ninetyfour, R.raw.ninetyfive, R.raw.ninetysix, R.raw.ninetyseven,
				R.raw.ninetyeight, R.raw.ninetynine, R.raw.hundred };
		// Keys start at 1, not 0: index 0 (one) goes to key 1 and index 99 (hundred) to key 100. A
		// number outside the keys has no entry, so get returns null for it.
		for (int i = 0; i < clips.length; i++)
			letteraudios.put(i + 1, clips[i]);
	}
}
