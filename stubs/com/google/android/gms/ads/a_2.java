/*
 * Abstract, yet a subclass need override nothing.
 */
package com.google.android.gms.ads;

/**
 * Stand-in for the ad listener base class of the Google ad SDK: every callback does nothing
 * unless a subclass overrides it. a(int) is the failure to load.
 */
public abstract class a_2 {
	public void a() {
	}

	public void a(int errorCode) {
	}

	public void b() {
	}

	public void c() {
	}

	public void d() {
	}
}
