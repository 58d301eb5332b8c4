/*
 * Every call here does nothing.
 */
package com.sd.ads;

import android.content.Context;

/** Stand-in for SendDroid's offer wall: shows nothing. */
public class OfferWallAd {
    public OfferWallAd(Context context, String appId) {
    }

    public void show() {
    }
}
