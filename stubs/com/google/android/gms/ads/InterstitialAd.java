// Stand-in for the old AdMob interstitial, which no registry reached here serves: only the members
// this app calls. There is no ad service, so no ad ever loads: isLoaded() stays false and the
// listener's onAdLoaded() is never called.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
	}

	public void loadAd(AdRequest adRequest) {
	}

	public boolean isLoaded() {
		// The real one turns true once an ad has loaded.
		return false;
	}

	public void show() {
	}
}
