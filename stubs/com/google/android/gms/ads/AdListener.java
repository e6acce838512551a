/*
 * Stand-in for the Google Mobile Ads SDK (an ad service is not rebuilt here): only the members that
 * Adsmanager calls. No ad is ever requested or loaded, and no listener is ever called.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}

	public void onAdClosed() {
	}
}
