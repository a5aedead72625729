/*
 * Failure reaches the listener before a() returns, on the caller's thread.
 */
package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the interstitial ad of the Facebook ad SDK, which is not served here. It never
 * fills: a load tells the listener that no ad came, it is never loaded and show does nothing.
 */
public class g implements a_2 {
	private h listener;

	public g(Context context, String placementId) {
	}

	/** Sets the listener. */
	public void a(h adListener) {
		listener = adListener;
	}

	/** Loads an ad: none fills, so the listener hears of the failure. */
	public void a() {
		if (listener != null) {
			listener.a(this, new b());
		}
	}

	/** Destroys the ad. */
	public void b() {
		listener = null;
	}

	/** Whether an ad is loaded: never. */
	public boolean c() {
		return false;
	}

	/** Shows the loaded ad: there is none. */
	public void d() {
	}
}
