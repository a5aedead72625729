package com.google.android.gms.b;

/**
 * Stand-in for the Google ad SDK's internal marker annotation on fw; it means nothing here.
 */
public @interface od {
}
