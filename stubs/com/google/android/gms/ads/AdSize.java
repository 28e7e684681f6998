package com.google.android.gms.ads;

/**
 * Stand-in for Google's ads library, which no registry here serves: the banner size, unused.
 */
public final class AdSize {
	public static final AdSize BANNER = new AdSize();
}
