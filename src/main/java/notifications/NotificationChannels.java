package notifications;

import android.app.NotificationChannel;
import android.content.Context;

import co.bravatra.commonlib.AppContext;

/**
 * The one channel push notifications are posted on, named after the app.
 */
public final class NotificationChannels {
    public static CharSequence name;

    public static void prepare() {
        Context context = AppContext.getContext();
        name = context.getApplicationInfo().loadLabel(context.getPackageManager());
    }

    public static NotificationChannel create(int importance) {
        return new NotificationChannel("channel-id", name, importance);
    }
}
