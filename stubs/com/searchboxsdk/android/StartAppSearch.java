/*
 * Both static calls here do nothing.
 */
package com.searchboxsdk.android;

import android.app.Activity;

/** Stand-in for StartApp's search box ad service: shows nothing. */
public class StartAppSearch {
    public static void showSearchBox(Activity activity) {
    }

    public static void init(Activity activity, String devId, String appId) {
    }
}
