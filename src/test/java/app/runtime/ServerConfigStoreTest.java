/*
 * Tests that the store reads a comma-separated queue of entries from preferences, hands them out
 * in order, writes the unread rest back on the given executor, and gives null for a malformed
 * entry or a missing queue.
 */
package app.runtime;

import static org.junit.Assert.*;

import android.content.SharedPreferences;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServerConfigStoreTest {

    @Test
    public void takesEntriesInOrderAndWritesTheRestBack() throws Exception {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("q", 0);
        // Holds a!b, an empty entry, c!d, then x!y!z, which has three parts.
        prefs.edit().putString("server_config_queue", "a!b,,c!d,x!y!z,").commit();
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        ServerConfigStore store = new ServerConfigStore(prefs, executor);
        store.open();

        ServerConfig config = store.getConfig();
        assertEquals("a", config.key);
        assertEquals("b", config.value);
        store.saveConfig(config);
        // Two saves consume a!b and c!d, skipping the empty entry, so only x!y!z remains to be
        // written back.
        store.saveConfig(store.getConfig());
        // Shutting down and awaiting the executor makes sure the queued write has reached
        // preferences before it is read.
        executor.shutdown();
        assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS));
        assertEquals("x!y!z,", prefs.getString("server_config_queue", null));
        // malformed entry
        assertNull(store.getConfig());

        prefs.edit().clear().commit();
        // Reopening after the clear finds no queue, so there is nothing to hand out.
        store.open();
        assertNull(store.getConfig());
    }
}
