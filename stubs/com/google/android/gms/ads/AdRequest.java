package com.google.android.gms.ads;

/**
 * Stand-in for Google's ads library, which no registry here serves: a request that carries nothing.
 */
public final class AdRequest {

	public static final class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
