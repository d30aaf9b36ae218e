/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which is not served
 * here at a version this build can use, and whose ad server is not rebuilt. A plain stand-in: no
 * ad ever fills.
 */
package com.google.android.gms.ads;

/**
 * Why no ad was loaded: the stand-in has none.
 */
public class LoadAdError {
}
