/*
 * Lazily created store that writes response JSON and an absolute expiry stamp to preferences, then
 * tests that stamp against the clock.
 */
package cache;

import android.util.Log;

import appconfig.AppConfig;

import org.json.JSONObject;

import prefs.Prefs;

/**
 * Keeps responses in the preferences under "cacheData_" with their expiry time.
 */
public class CacheManager {
    private static CacheManager instance;

    public static CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }

    public void save(String key, String category, long lifetime, JSONObject data) {
        Log.i(AppConfig.tagPrefix, "CacheManager > save > " + category + ": " + key);
        Prefs.putString("cacheData_" + key, data.toString());
        // The value comes first in putLong. An entry saved at time T with lifetime 60000 expires
        // at T+60000.
        Prefs.putLong(System.currentTimeMillis() + lifetime, "cacheExpiry_" + key);
    }

    public boolean isExpired(String key) {
        // A key that was never saved reads 0, so it counts as expired.
        return Prefs.getLong("cacheExpiry_" + key) <= System.currentTimeMillis();
    }
}
