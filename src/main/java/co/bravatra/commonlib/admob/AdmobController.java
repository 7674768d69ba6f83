/*
 * Reads the AdMob show flag once, when constructed, defaulting to shown, and saves or clears the
 * stored key JSON.
 */
package co.bravatra.commonlib.admob;

import android.util.Log;

import appconfig.AppConfig;

import prefs.Prefs;

public final class AdmobController {
    public final String logTag = AppConfig.tagPrefix + "amc";
    public boolean showAdmob;

    public AdmobController() {
        // prefs is filled lazily, so it must exist before the direct read below.
        Prefs.ensurePrefs();
        this.showAdmob = Prefs.prefs.getBoolean("showAdmob", true);
    }

    public final boolean getShowStatus() {
        return this.showAdmob;
    }

    /**
     * Null removes the stored keys.
     */
    public final void saveKeys(String jsonString) {
        Log.i(this.logTag, "saveKeys: " + jsonString);
        if (jsonString == null) {
            Prefs.remove("admobKeys");
        } else {
            Prefs.putString("admobKeys", jsonString);
        }
    }
}
