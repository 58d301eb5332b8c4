/*
 * Checks the manifest side of boot handling: exactly one receiver answers the boot-completed
 * broadcast, it is BootReceiver, and building it reflectively then calling onReceive with the boot
 * intent completes without throwing.
 */
package com.quadarel.painface;

import static org.junit.Assert.assertEquals;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BootReceiverTest {

    @Test
    public void bootCompletedCreatesAndRunsBootReceiver() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
        // Flags 0 asks for no extra data, and a second boot receiver in the manifest would fail
        // the size check below.
        List<ResolveInfo> receivers = context.getPackageManager().queryBroadcastReceivers(boot, 0);
        assertEquals(1, receivers.size());
        String name = receivers.get(0).activityInfo.name;
        assertEquals(BootReceiver.class.getName(), name);

        // As the system does: create the named receiver, then call BroadcastReceiver's onReceive.
        BroadcastReceiver receiver = (BroadcastReceiver) Class.forName(name).getDeclaredConstructor().newInstance();
        // Passing means only that onReceive threw nothing, since no effect of it is checked.
        receiver.onReceive(context, boot);
    }
}
