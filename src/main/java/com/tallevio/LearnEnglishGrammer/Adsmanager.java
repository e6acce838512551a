/*
 * Wraps one interstitial ad and one banner view for an activity. The constructor starts loading
 * the interstitial at once and sets a listener that requests a fresh ad each time one is closed.
 * showAdmobIntertitial either shows the loaded ad or waits for the load to finish. showBanner
 * builds a new smart-size banner, starts its load and returns the view for the caller to place.
 * hideBanner acts on the banner from the latest showBanner call, so it must come after one.
 */
package com.tallevio.LearnEnglishGrammer;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Adsmanager {
	 public static final String DEVICE_ID = "DEVICE_ID";
	 public static final String INTERSTITIAL_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";
	 public static final String BANNER_ID = "YOUR_BANNER_AD_UNIT_ID";
	private Activity activity;
	private InterstitialAd interstitial;
	private Context context;
	private AdView mAdView;

	public Adsmanager(Context context, Activity activity) {
		this.context = context;
		this.activity = activity;
		interstitial = new InterstitialAd(context);
		interstitial.setAdUnitId(INTERSTITIAL_ID);
		requestNewInterstitial();
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				requestNewInterstitial();
			}
		});
	}
	

	public void showAdmobIntertitial() {
		// An ad that has loaded already shows now and keeps the listener that reloads on close;
		// else it shows once it loads.
		if (interstitial.isLoaded()) {
			interstitial.show();
			return;
		}
		// An ad has only one listener, so this replaces the reload-on-close listener from the
		// constructor; an ad shown through this path does not request the next one when it is
		// closed.
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				if (interstitial.isLoaded()) {	
					interstitial.show();		
				}
			}
		});
	}

	public void requestNewInterstitial() {
		// Each call builds a new request tagged with the test device id and starts another load on
		// the same interstitial object.
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(DEVICE_ID)
				.build();
		interstitial.loadAd(adRequest);
	}

	public View showBanner() {
		mAdView = new AdView(context);
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId(BANNER_ID);
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(DEVICE_ID)
				.build();
		 if (mAdView.getAdSize() != null || mAdView.getAdUnitId() != null) {
	            mAdView.loadAd(adRequest);
	        }
		
		return mAdView;
	}
	
	public void hideBanner(){
		 mAdView.setVisibility(View.GONE);
	}
}
