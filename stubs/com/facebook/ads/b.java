package com.facebook.ads;

/**
 * Stand-in for the ad error of the Facebook ad SDK; here it only ever means that no ad filled.
 */
public class b {
}
