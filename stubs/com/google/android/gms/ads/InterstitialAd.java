package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for Google's ads library, which no registry here serves: it loads and shows no ad and
 * reaches no network.
 */
public final class InterstitialAd {

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
