/*
 * Every call here does nothing.
 */
package com.sd.ads;

import android.content.Context;

/** Stand-in for SendDroid's alert ad: shows nothing. */
public class AlertAd {
    public AlertAd(Context context, String appId) {
    }

    public void showAlertAd() {
    }
}
