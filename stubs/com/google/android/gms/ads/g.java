/*
 * Loads before a listener is set do nothing; after that, each calls a(NO_FILL) at once.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.b.fw;
import com.google.android.gms.b.gn;

/**
 * Stand-in for the interstitial ad of the Google ad SDK, which is not served here. It never
 * fills: a load tells the listener that no ad came, it is never loaded and show does nothing.
 */
public class g {
	/** The error code a listener gets when no ad fills the request. */
	public static final int NO_FILL = 3;

	private gn listener;

	public g(Context context) {
	}

	/** Sets the ad unit id. */
	public void a(String adUnitId) {
	}

	/** Sets the listener, handed on wrapped in fw as the SDK does. */
	public void a(a_2 adListener) {
		listener = new fw(adListener);
	}

	/** Loads an ad: none fills, so the listener hears of the failure. */
	public void a(c_2 request) {
		if (listener != null) {
			listener.a(NO_FILL);
		}
	}

	/** Whether an ad is loaded: never. */
	public boolean a() {
		return false;
	}

	/** Shows the loaded ad: there is none. */
	public void b() {
	}
}
