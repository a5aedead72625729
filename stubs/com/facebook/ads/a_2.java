package com.facebook.ads;

/**
 * Stand-in for the ad type of the Facebook ad SDK, which is not served here.
 */
public interface a_2 {
}
