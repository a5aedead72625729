/*
 * Nested a declares no members of its own.
 */
package com.google.android.gms.b;

/**
 * Stand-in for the Google ad SDK's internal listener type that fw extends: the five callbacks
 * an interstitial passes on.
 */
public interface gn {
	void a();

	void a(int errorCode);

	void b();

	void c();

	void d();

	/** The base class of the SDK's listener wrappers. */
	abstract class a implements gn {
	}
}
