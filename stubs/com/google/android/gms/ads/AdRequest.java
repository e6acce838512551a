/*
 * Stand-in for the Google Mobile Ads SDK (an ad service is not rebuilt here): only the members that
 * Adsmanager calls. No ad is ever requested or loaded, and no listener is ever called.
 */
package com.google.android.gms.ads;

public class AdRequest {

	private AdRequest() {
	}

	public static class Builder {

		public Builder addTestDevice(String deviceId) {
			// Ignored here, unlike the SDK.
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
