// Stand-in for androidx.core's PendingIntentCompat, under the short name the app calls.
package g1;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class d1_2 {
    /**
     * PendingIntent.getActivities, made immutable as devices from API 31 require.
     */
    public static PendingIntent a(Context context, int requestCode, Intent[] intents, int flags, Bundle options) {
        return PendingIntent.getActivities(context, requestCode, intents, flags | PendingIntent.FLAG_IMMUTABLE, options);
    }
}
