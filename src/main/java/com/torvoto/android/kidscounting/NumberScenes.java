/*
 * Gathers named string values in one class with no methods or instance state, so callers read the
 * static fields directly by name. Each value is its field name in lower case, except the A group,
 * whose values keep the capital letter (A1 holds "A1"). The fields are static but not final, so an
 * assignment anywhere changes the value every later reader sees.
 */
package com.torvoto.android.kidscounting;

public class NumberScenes {
	/**
	 * ONION1 and ONION2 are separate from ONIONN1 to ONIONN4 further down: name and value differ
	 * by the doubled N, so "onion1" and "onionn1" never compare equal.
	 */
	public static String ONION1="onion1";
	public static String ONION2="onion2";
	public static String BROCOLLI3="brocolli3";
	public static String BROCOLLI4="brocolli4";
	public static String DUCK1="duck1";
	public static String DUCK2="duck2";
	public static String DUCK3="duck3";
	public static String DUCK4="duck4";
	public static String DUCK5="duck5";
	public static String DUCK6="duck6";
	public static String DUCK7="duck7";
	public static String DUCK8="duck8";
	public static String ONIONN1="onionn1";
	public static String ONIONN2="onionn2";
	public static String ONIONN3="onionn3";
	public static String ONIONN4="onionn4";
	/**
	 * BROCOLLI5 to BROCOLLI8 continue the numbering that BROCOLLI3 and BROCOLLI4 start above; no
	 * BROCOLLI1 or BROCOLLI2 exists.
	 */
	public static String BROCOLLI5="brocolli5";
	public static String BROCOLLI6="brocolli6";
	public static String BROCOLLI7="brocolli7";
	public static String BROCOLLI8="brocolli8";
	/**
	 * These values are upper case while the B, C and E values are lower case, so a case-sensitive
	 * comparison such as String.equals treats "A1" and "a1" as different keys; the A, B and C
	 * groups each run 1 to 8 and then 55, 66, 77.
	 */
	public static String A1 = "A1";
	public static String A2 = "A2";
	public static String A3 = "A3";
	public static String A4 = "A4";
	public static String A5 = "A5";
	public static String A6 = "A6";
	public static String A7 = "A7";
	public static String A8 = "A8";
	public static String A55 = "A55";
	public static String A66 = "A66";
	public static String A77 = "A77";
	
	public static String B1 = "b1";
	public static String B2 = "b2";
	public static String B3 = "b3";
	public static String B4 = "b4";
	public static String B5 = "b5";
	public static String B6 = "b6";
	public static String B7 = "b7";
	public static String B8 = "b8";
	public static String B55 = "b55";
	public static String B66 = "b66";
	public static String B77 = "b77";
	
	/**
	 * E runs 1 to 18 and then nine more values, e55 through e130.
	 */
	public static String E1 = "e1";
	public static String E2 = "e2";
	public static String E3 = "e3";
	public static String E4 = "e4";
	public static String E5 = "e5";
	public static String E6 = "e6";
	public static String E7 = "e7";
	public static String E8 = "e8";
	public static String E9 = "e9";
	public static String E10 = "e10";
	public static String E11 = "e11";
	public static String E12 = "e12";
	public static String E13 = "e13";
	public static String E14 = "e14";
	public static String E15 = "e15";
	public static String E16 = "e16";
	public static String E17 = "e17";
	public static String E18 = "e18";
	
	public static String E55 = "e55";
	public static String E66 = "e66";
	public static String E77 = "e77";
	public static String E88 = "e88";
	public static String E99 = "e99";
	public static String E100 = "e100";
	public static String E110 = "e110";
	public static String E120 = "e120";
	public static String E130 = "e130";
	
	public static String C1 = "c1";
	public static String C2 = "c2";
	public static String C3 = "c3";
	public static String C4 = "c4";
	public static String C5 = "c5";
	public static String C6 = "c6";
	public static String C7 = "c7";
	public static String C8 = "c8";
	public static String C55 = "c55";
	public static String C66 = "c66";
	public static String C77 = "c77";
	
	
	
}
