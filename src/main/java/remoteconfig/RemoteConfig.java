package remoteconfig;

import prefs.Prefs;

/**
 * Feature flags stored by the remote config; a flag that was never stored is on.
 */
public final class RemoteConfig {
    private static RemoteConfig instance;

    public static RemoteConfig get() {
        if (instance == null) {
            instance = new RemoteConfig();
        }
        return instance;
    }

    public final boolean isEnabled(String key) {
        Prefs.ensurePrefs();
        return Prefs.prefs.getBoolean(key, true);
    }
}
