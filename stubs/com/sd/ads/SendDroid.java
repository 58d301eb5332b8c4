/*
 * The constructor here does nothing.
 */
package com.sd.ads;

import android.content.Context;

/** Stand-in for the SendDroid ad service: a client that shows nothing. */
public class SendDroid {
    public SendDroid(Context context, String appId, String packageName, boolean enabled) {
    }
}
