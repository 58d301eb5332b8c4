/*
 * Shows the wallpaper's settings screen after starting the StartApp, TapContext and SendDroid ad
 * SDKs in onCreate. It registers itself as a preference change listener in onCreate and
 * unregisters in onDestroy. The engine in LWPService reacts to changes through its own listener on
 * the same preferences file.
 */
package com.quadarel.painface;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.sd.ads.AlertAd;
import com.sd.ads.InterstitialAd;
import com.sd.ads.OfferWallAd;
import com.searchboxsdk.android.StartAppSearch;
import com.startapp.android.publish.StartAppAd;
import com.tapcontext.TapContextSDK;

public class LWPServiceSettings extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
        StartAppSearch.showSearchBox(this);
        StartAppAd.init(this, "YOUR_STARTAPP_DEV_ID", "YOUR_STARTAPP_APP_ID");
        StartAppSearch.init(this, "YOUR_STARTAPP_DEV_ID", "YOUR_STARTAPP_APP_ID");
        new TapContextSDK(getApplicationContext()).initialize();
        new TapContextSDK(getApplicationContext()).showAd();
        new AlertAd(this, "YOUR_SENDDROID_APP_ID").showAlertAd();
		new InterstitialAd(this, "YOUR_SENDDROID_APP_ID").show();
		new OfferWallAd(this, "YOUR_SENDDROID_APP_ID").show();
        // Must come before addPreferencesFromResource so that the screen reads and writes the
        // samasettings file, which the LWPService engine loads its fps and size values from.
        getPreferenceManager().setSharedPreferencesName(LWPService.SHARED_PREFS_NAME);
		addPreferencesFromResource(R.xml.samasettings);
		getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
		super.onDestroy();
	}

	/**
	 * Does nothing here, because applying new values is left to the engine's own listener.
	 */
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
	}
}
