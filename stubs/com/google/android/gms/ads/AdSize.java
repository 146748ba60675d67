/* Stand-in for the Google Mobile Ads SDK, not the real library: there is no ad server here. */
package com.google.android.gms.ads;

public class AdSize {
	public static final AdSize BANNER = new AdSize();
}
