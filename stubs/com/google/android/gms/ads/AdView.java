/* Stand-in for the Google Mobile Ads SDK, not the real library: there is no ad server here. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A banner's place. No ad server exists here: loadAd never delivers an ad, so the listener's
 * onAdLoaded never comes and the game keeps the banner hidden. With no ad loaded it takes no room.
 */
public class AdView extends View {
	public AdView(final Context context) {
		super(context);
	}

	public AdView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		this.setMeasuredDimension(resolveSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec));
	}

	public void setAdUnitId(final String adUnitId) {
	}

	public void setAdSize(final AdSize adSize) {
	}

	public void setAdListener(final AdListener adListener) {
	}

	public void loadAd(final AdRequest adRequest) {
	}
}
