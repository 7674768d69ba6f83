/*
 * Keeps an in-memory deque of strings that mirrors one preferences key. create fills the deque
 * from the stored string, and peek and remove then work on the deque under its own monitor. A
 * remove that finds its item hands a DeferredAction to the executor. The deque is the only shared
 * state, so every access to it takes that lock.
 */
package app.prefs;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

import app.runtime.DeferredAction;

/**
 * A queue of strings kept in the preferences under one key, each entry followed by the
 * separator. Every change is written back on the executor.
 */
public final class PrefsQueue {
    public final ArrayDeque<String> items = new ArrayDeque<>();
    public final SharedPreferences preferences;
    public final String queueKey;
    public final String separator;
    public final Executor executor;

    private PrefsQueue(SharedPreferences preferences, String queueKey, String separator, Executor executor) {
        this.preferences = preferences;
        this.queueKey = queueKey;
        this.separator = separator;
        this.executor = executor;
    }

    public static PrefsQueue create(SharedPreferences preferences, Executor executor) {
        PrefsQueue queue = new PrefsQueue(preferences, "server_config_queue", ",", executor);
        synchronized (queue.items) {
            queue.items.clear();
            String stored = preferences.getString(queue.queueKey, "");
            if (!TextUtils.isEmpty(stored)) {
                // Limit -1 keeps trailing empty pieces, and the emptiness check below drops them.
                // For example, "a,b," splits into a, b and an empty piece, so the deque holds a
                // then b.
                for (String item : stored.split(queue.separator, -1)) {
                    if (!TextUtils.isEmpty(item)) {
                        queue.items.add(item);
                    }
                }
            }
        }
        return queue;
    }

    public final String peek() {
        synchronized (items) {
            return items.peek();
        }
    }

    public final void remove(String item) {
        synchronized (items) {
            // Work is scheduled only when something was removed, so removing an absent item costs
            // nothing. Only the first equal entry goes.
            if (items.remove(item)) {
                executor.execute(new DeferredAction(this, 0));
            }
        }
    }
}
