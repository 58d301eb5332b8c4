/*
 * Follows the wallpaper picker's path: it reads the settings activity named in the service's
 * wallpaper metadata, starts a visible engine, then opens that activity while the wallpaper is
 * hidden and changes two list preferences. The size choice must reach the service's scale at once,
 * and the rate choice must set how many frames are posted in the second after the engine is shown
 * again.
 */
package com.quadarel.painface;

import static org.junit.Assert.assertEquals;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Activity;
import android.app.WallpaperInfo;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.service.wallpaper.WallpaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LWPServiceSettingsTest {

    @Test
    @SuppressWarnings("deprecation")
    public void pickerOpensSettingsWhoseChoicesReachRunningEngine() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // GET_META_DATA is needed because WallpaperInfo reads the settings activity from the
        // service's wallpaper metadata.
        ResolveInfo wallpaper = context.getPackageManager().queryIntentServices(
                new Intent(WallpaperService.SERVICE_INTERFACE), PackageManager.GET_META_DATA).get(0);
        String settings = new WallpaperInfo(context, wallpaper).getSettingsActivity();

        LWPService service = Robolectric.setupService(LWPService.class);
        WallpaperService.Engine engine = service.onCreateEngine();
        HostSurface surface = HostSurface.attach(engine, 480, 1280);
        engine.onVisibilityChanged(true);
        idleMainLooper(1, TimeUnit.SECONDS);
        // Default sizing stretches the 48x64 frames: 480/48 = 10 across and 1280/64 = 20 down.
        assertEquals(10, service.scaleX, 0.001f);
        assertEquals(20, service.scaleY, 0.001f);

        // The settings screen covers the wallpaper while it is open.
        engine.onVisibilityChanged(false);
        idleMainLooper(100, TimeUnit.MILLISECONDS);
        PreferenceActivity screen = (PreferenceActivity) Robolectric.buildActivity(
                Class.forName(settings).asSubclass(Activity.class)).setup().get();
        ListPreference rate = (ListPreference) screen.findPreference("SamaFpsRate");
        ListPreference size = (ListPreference) screen.findPreference("SamaSizeValue");
        assertEquals("8", rate.getValue());
        // setValueIndex saves the choice, and the service reacts at once, since the scale changes
        // below with no engine call.
        rate.setValueIndex(rate.findIndexOfValue("16"));
        size.setValueIndex(size.findIndexOfValue("1"));
        assertEquals("Keep aspect ratio", size.getEntry());
        // Keep aspect ratio uses the smaller factor, min(10, 20) = 10, on both axes.
        assertEquals(10, service.scaleX, 0.001f);
        assertEquals(10, service.scaleY, 0.001f);

        engine.onVisibilityChanged(true);
        int before = surface.shownCentres.size();
        idleMainLooper(1, TimeUnit.SECONDS);
        // At 16 a second, the one-second window gives 16 posts, give or take one at its edges.
        assertEquals(16, surface.shownCentres.size() - before, 1);
    }
}
