/*
 * Static front over one private preferences file, opened lazily from the application context on
 * first use. Every getter and setter calls ensurePrefs first. Writes go through apply, which
 * updates memory at once and writes to disk in the background. The remote config url is just one
 * more string key.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import co.bravatra.commonlib.AppContext;

/**
 * The app's one preferences file. The int and long setters take the value before the key.
 */
public final class Prefs {
    public static SharedPreferences prefs;

    /**
     * The field is public, so callers such as AdmobController read it directly after calling this.
     */
    public static void ensurePrefs() {
        if (prefs == null) {
            // Requires AppContext.onCreate to have run; before that, the context is null.
            prefs = AppContext.getContext().getSharedPreferences("prefs", Context.MODE_PRIVATE);
        }
    }

    public static int getInt(String key, int defaultValue) {
        ensurePrefs();
        return prefs.getInt(key, defaultValue);
    }

    public static String getString(String key, String defaultValue) {
        ensurePrefs();
        return prefs.getString(key, defaultValue);
    }

    public static long getLong(String key) {
        ensurePrefs();
        // A missing key reads as 0.
        return prefs.getLong(key, 0);
    }

    public static void putInt(int value, String key) {
        ensurePrefs();
        prefs.edit().putInt(key, value).apply();
    }

    public static void putLong(long value, String key) {
        ensurePrefs();
        prefs.edit().putLong(key, value).apply();
    }

    public static void putString(String key, String value) {
        ensurePrefs();
        prefs.edit().putString(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        ensurePrefs();
        prefs.edit().putBoolean(key, value).apply();
    }

    public static void remove(String key) {
        ensurePrefs();
        prefs.edit().remove(key).apply();
    }

    public static void setRemoteConfigApi(String url) {
        putString("remoteConfigApi", url);
    }
}
