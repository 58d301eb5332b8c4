/*
 * Every call here does nothing.
 */
package com.startapp.android.publish;

import android.content.Context;

/** Stand-in for the StartApp ad service: shows nothing. */
public class StartAppAd {
    public StartAppAd(Context context) {
    }

    public static void init(Context context, String devId, String appId) {
    }
}
