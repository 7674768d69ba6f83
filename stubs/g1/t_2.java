// Stand-in for androidx.core's NotificationCompat.Action, under the short name the app calls.
package g1;

import android.app.PendingIntent;

public class t_2 {
    public final int icon;
    public final CharSequence title;
    public final PendingIntent intent;

    public t_2(int icon, CharSequence title, PendingIntent intent) {
        this.icon = icon;
        this.title = title;
        this.intent = intent;
    }
}
