/*
 * Every call here does nothing.
 */
package com.tapcontext;

import android.content.Context;

/** Stand-in for the TapContext ad service: shows nothing. */
public class TapContextSDK {
    public TapContextSDK(Context context) {
    }

    public void initialize() {
    }

    public void showAd() {
    }
}
