/*
 * Wraps one JSONObject and reads booleans, strings and ints through its opt methods, falling back
 * to the caller's defaults.
 */
package remoteconfig;

import org.json.JSONObject;

/**
 * Reads typed values from one fetched remote config.
 */
public final class RemoteConfigReader {
    public final JSONObject values;

    public RemoteConfigReader(JSONObject values) {
        this.values = values;
    }

    public final boolean getBoolean(String key, boolean defaultValue) {
        return values.optBoolean(key, defaultValue);
    }

    public final String getString(String key, String defaultValue) {
        return values.optString(key, defaultValue);
    }

    public final int getInt(String key, int defaultValue) {
        // optInt coerces numbers and numeric strings, so "7" and 7.9 both read 7; any other value
        // gives the default.
        return values.optInt(key, defaultValue);
    }
}
