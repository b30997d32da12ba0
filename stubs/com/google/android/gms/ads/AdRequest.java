// Stand-in for the AdMob ad request, which no registry reached here serves: only the members this
// app calls.
package com.google.android.gms.ads;

public final class AdRequest {

	public static final class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
