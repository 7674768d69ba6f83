/*
 * Keeps server configs in a SharedPreferences-backed PrefsQueue that is reached through
 * synchronized methods sharing one store field. open() must run first, since store stays null
 * until then. getConfig reads the queue's head entry and splits it into a ServerConfig, and
 * saveConfig removes a config's serialized form from the queue.
 */
package app.runtime;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.regex.Pattern;

import app.prefs.PrefsQueue;

public final class ServerConfigStore {
    public static WeakReference ref;
    public final Executor executor;
    public final SharedPreferences prefs;

    public PrefsQueue store;

    public ServerConfigStore(SharedPreferences prefs, ScheduledExecutorService executor) {
        this.executor = executor;
        this.prefs = prefs;
    }

    public final synchronized ServerConfig getConfig() {
        var pref = this.store.peek();
        Pattern pattern = ServerConfig.pattern;
        // A null or empty head, as with an empty queue, yields no config.
        if (TextUtils.isEmpty(pref)) return null;
        // A stored entry is two parts joined by '!'
        var raw = pref.split("!", -1);
        // "a!b" gives a ServerConfig of "a" and "b"; "ab" or "a!b!c" give null, and the -1 limit
        // keeps an empty trailing part, so "a!" still has two parts.
        return raw.length == 2
            ? new ServerConfig(raw[0], raw[1])
            : null;
    }

    public final synchronized void open() {
        store = PrefsQueue.create(prefs, executor);
    }

    public final synchronized void saveConfig(ServerConfig config) {
        store.remove(config.serialized);
    }
}
