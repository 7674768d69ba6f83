/*
 * Log tag prefix, deep null-safe equality, a non-null parameter guard and the small notification
 * icon.
 */
package config;

import com.belvetec.ang.R;

import java.util.Objects;

public final class AppConfig {
    public static String logTagPrefix = "ang_";

    /**
     * Null-safe equality; arrays are compared by their contents.
     */
    public static boolean areEqual(Object first, Object second) {
        // Two nulls are equal, and new int[]{1,2} equals new int[]{1,2}, which Object.equals would
        // deny.
        return Objects.deepEquals(first, second);
    }

    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static final class icons {
        public static int smallIcon = R.drawable.ic_notification;
    }
}
