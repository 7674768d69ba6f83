// Stand-in for androidx.core's NotificationCompat.Builder, under the short name the app calls.
package g1;

import android.app.Notification;
import android.content.Context;
import android.graphics.drawable.Icon;

import java.util.ArrayList;

/**
 * t holds the notification's own fields, e the title, f the text and b the actions.
 */
public class b0_2 {
    private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;
    private final Context context;
    private final String channelId;
    public final Notification t = new Notification();
    public CharSequence e;
    public CharSequence f;
    public final ArrayList<t_2> b = new ArrayList<>();

    public b0_2(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        t.when = System.currentTimeMillis();
    }

    public static CharSequence b(CharSequence text) {
        if (text != null && text.length() > MAX_CHARSEQUENCE_LENGTH) {
            return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
        }
        return text;
    }

    public void c(int flag, boolean on) {
        t.flags = on ? t.flags | flag : t.flags & ~flag;
    }

    /**
     * This stub copies only the icon, title, text, time, vibration, lights, actions and flags into
     * the notification, whereas androidx's builder also carries fields such as the content intent
     * and sound.
     */
    public Notification a() {
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setSmallIcon(t.icon)
                .setContentTitle(e)
                .setContentText(f)
                .setWhen(t.when)
                .setVibrate(t.vibrate)
                .setLights(t.ledARGB, t.ledOnMS, t.ledOffMS);
        for (t_2 action : b) {
            builder.addAction(new Notification.Action.Builder(
                    Icon.createWithResource(context, action.icon), action.title, action.intent).build());
        }
        Notification notification = builder.build();
        notification.flags |= t.flags;
        return notification;
    }
}
