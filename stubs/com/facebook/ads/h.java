/*
 * Of these, g calls only a(ad, error).
 */
package com.facebook.ads;

/**
 * Stand-in for the interstitial ad listener of the Facebook ad SDK. a(ad, error) is the failure
 * to load.
 */
public interface h {
	void a(a_2 ad, b error);

	void a(a_2 ad);

	void b(a_2 ad);

	void c(a_2 ad);

	void d(a_2 ad);

	void e(a_2 ad);
}
