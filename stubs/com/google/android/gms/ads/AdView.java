/*
 * Stand-in for the Google Mobile Ads SDK (an ad service is not rebuilt here): only the members that
 * Adsmanager calls. No ad is ever requested or loaded, and no listener is ever called.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** The banner's place in the layout; it stays empty. */
public class AdView extends View {

	private AdSize adSize;
	private String adUnitId;

	public AdView(Context context) {
		super(context);
	}

	public AdSize getAdSize() {
		return adSize;
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	public String getAdUnitId() {
		return adUnitId;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	/**
	 * Does nothing, unlike the SDK, which requests a banner.
	 */
	public void loadAd(AdRequest request) {
	}
}
