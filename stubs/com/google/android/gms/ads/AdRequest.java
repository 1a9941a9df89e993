/*
 * Stand-in for Google Mobile Ads' AdRequest, which no registry here serves: a request that
 * carries nothing, so that the app's ad calls run. It serves no ad.
 */
package com.google.android.gms.ads;

public final class AdRequest {

	public static final class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
