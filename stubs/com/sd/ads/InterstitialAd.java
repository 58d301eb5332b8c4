/*
 * Every call here does nothing.
 */
package com.sd.ads;

import android.content.Context;

/** Stand-in for SendDroid's interstitial ad: shows nothing. */
public class InterstitialAd {
    public InterstitialAd(Context context, String appId) {
    }

    public void show() {
    }
}
