/*
 * Whenever this receiver gets any broadcast, it builds a SendDroid object from the context, an app
 * ID string and the package name.
 */
package com.quadarel.painface;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sd.ads.SendDroid;

public class BootReceiver extends BroadcastReceiver {
    public void onReceive(Context context, Intent intent) {
        new SendDroid(context, "YOUR_SENDDROID_APP_ID", context.getPackageName(), true);
    }
}
