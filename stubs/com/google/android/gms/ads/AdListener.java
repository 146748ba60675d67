/* Stand-in for the Google Mobile Ads SDK, not the real library: there is no ad server here. */
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}
}
