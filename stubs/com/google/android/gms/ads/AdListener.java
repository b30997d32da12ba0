// Stand-in for the AdMob ad listener, which no registry reached here serves: only the member this
// app overrides.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}
}
