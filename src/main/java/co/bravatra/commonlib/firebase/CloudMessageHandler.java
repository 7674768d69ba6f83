/*
 * Handles one push message given as a JSON object: an optional operator filter may drop it, and
 * then its "type" field picks the action. Update messages are stored in preferences. Link-style
 * messages are parsed into a Link by Gson and opened through openLink. "not" messages become a
 * system notification, "dialog" messages start PushDialogActivity with the raw JSON, and
 * "remote_config_api" stores a url. handleMessage saves the context it receives in a field that
 * openLink reads, so openLink on a fresh instance needs context set first.
 */
package co.bravatra.commonlib.firebase;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import co.bravatra.commonlib.AppContext;
import co.bravatra.commonlib.AppFlags;
import co.bravatra.commonlib.firebase.models.Link;
import co.bravatra.commonlib.firebase.models.Notification;
import co.bravatra.commonlib.firebase.push.PushDialogActivity;

import com.belvetec.ang.ui.MainActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import g1.b0_2;
import g1.d1_2;
import g1.t_2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import notifications.NotificationChannels;

import org.json.JSONException;
import org.json.JSONObject;

import config.AppConfig;

import prefs.Prefs;

public final class CloudMessageHandler {
    public static final String logTag = AppConfig.logTagPrefix+"cmc";
    /**
     * Looked up from context on the first link that lists packages, then reused for later links.
     */
    public PackageManager packageManager;
    public Context context;

    /**
     * Saves the context first because openLink depends on it. A missing "type" drops the message
     * silently after filtering, and a non-string field read by getString throws JSONException to
     * the caller.
     */
    public final void handleMessage(Context context, JSONObject object) throws JSONException {
        this.context=context;
        if (AppFlags.debug) Log.i(logTag, "onReceive > onMessageReceived >  " + object.toString());
        // An operator value that is empty or contains "all" skips the filter. If the network
        // operator name matches no known carrier, carrier stays "all" and the message is kept.
        if (object.has("operator")) {
            String operator = object.getString("operator").toLowerCase();
            if (AppFlags.debug) Log.i(logTag, "handleJson: contain operator:" + operator);
            if (!TextUtils.isEmpty(operator) && !operator.contains("all")) {
                // Starting from "all" also keeps the message when the telephony service is
                // unavailable.
                String carrier = "all";
                final TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (telephony != null) {
                    String operatorName = telephony.getNetworkOperatorName().toLowerCase();
                    // Matching is by substring on the lower-cased network name, and the branches
                    // are tried in order, so a name that contains substrings of several carriers
                    // takes the first branch that matches.
                    if (operatorName.contains("mci") || operatorName.contains("ir_") || operatorName.contains("tci")) {
                        carrier = "mci";
                    } else if (operatorName.contains("mtn") || operatorName.contains("irancell")) {
                        carrier = "mtn";
                    } else if (operatorName.contains("tel") || operatorName.contains("righ")) {
                        carrier = "rightel";
                    }
                }
                // The message is kept only when the detected carrier key appears somewhere in the
                // operator text. For example, an operator value listing two keys keeps a device on
                // either of them and drops a device on the third.
                if (!carrier.equals("all") && !operator.contains(carrier)) {
                    Log.e(logTag, "handleJson: operator not matched!");
                    return;
                }
            }
        }
        if (!object.has("type")) {
            return;
        }
        String type = object.getString("type");
        switch (type) {
            case "update":
                // Without a version the update message is ignored; with one, the whole JSON text
                // is saved under the key setNewVersionInfo.
                if (object.has("version")) {
                    Prefs.putString("setNewVersionInfo", object.toString());
                }
                break;
            case "link":
                openLink(parseLink(object));
                break;
            case "telegram": {
                Link link = parseLink(object);
                // The fixed package goes after any packages the message lists, so openLink tries
                // the listed ones first and this one last.
                link.setPackages(link.getPackages()+",org.telegram.messenger");
                openLink(link);
                break;
            }
            case "instagram": {
                Link link = parseLink(object);
                link.setPackages(link.getPackages()+",com.instagram.android");
                openLink(link);
                break;
            }
            case "not":
                // Gson maps the JSON fields onto Notification; a missing title or content stays
                // null, since those getters do not substitute empty strings.
                Notification notification = new Gson().fromJson(String.valueOf(object),
                        new TypeToken<Notification>() {
                        }.getType());
                try {

                    NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                    Date date = new Date();
                    @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateformat = new SimpleDateFormat("ddHHmmss",
                            Locale.FRENCH);

                    // The id is the day of month, hour, minute and second as digits. For example,
                    // the 9th at 14:05:07 gives "09140507", parsed as 9140507, and the largest,
                    // 31235959, fits in an int. The fixed locale keeps the digits parseable, and
                    // two notifications in the same second share an id, so the later replaces the
                    // earlier.
                    int id = Integer.parseInt(simpleDateformat.format(date));
                    int importance = NotificationManager.IMPORTANCE_HIGH;
                    if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        importance = NotificationManager.IMPORTANCE_NONE;
                    }
                    // Notification channels exist only from API 26, so the channel is prepared and
                    // registered only there, before the notification is built.
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        NotificationChannels.prepare();
                        nm.createNotificationChannel(NotificationChannels.create(importance));
                    }

                    b0_2 notificationBuilder = new b0_2(context, "channel-id");
                    notificationBuilder.t.icon = AppConfig.icons.smallIcon;
                    notificationBuilder.e = b0_2.b(notification.getTitle());
                    notificationBuilder.f = b0_2.b(notification.getContent());
                    android.app.Notification base = notificationBuilder.t;
                    // The vibration pattern waits 100 ms and then vibrates for 250 ms; the LED
                    // blinks green, 500 ms on and 5000 ms off.
                    base.vibrate = new long[]{100, 250};
                    base.ledARGB = Color.GREEN;
                    base.ledOnMS = 500;
                    base.ledOffMS = 5000;
                    // Clearing and then setting FLAG_SHOW_LIGHTS leaves it set whatever the flags
                    // held before, which enables the LED values above.
                    base.flags = base.flags & ~android.app.Notification.FLAG_SHOW_LIGHTS
                            | android.app.Notification.FLAG_SHOW_LIGHTS;
                    // auto cancel
                    notificationBuilder.c(android.app.Notification.FLAG_AUTO_CANCEL, true);

                    ArrayList<Intent> intents = new ArrayList<>();
                    // An empty url opens the main screen, and any other url is opened with
                    // ACTION_VIEW. getUrl never returns null, so this cannot throw on a missing
                    // field.
                    intents.add(notification.getUrl().isEmpty() ?
                            new Intent(context, MainActivity.class)
                            :
                            new Intent(Intent.ACTION_VIEW, Uri.parse(notification.getUrl()))
                    );
                    if (intents.isEmpty()) {
                        throw new IllegalStateException("No intents added to " +
                                "TaskStackBuilder; cannot getPendingIntent");
                    }
                   Intent[] array = intents.toArray(new Intent[0]);
                    // The first intent is copied before the flags are added, so the list entry is
                    // untouched. The flags start it in a fresh task that replaces any existing one
                    // and returns to the home screen when left.
                    array[0] = new Intent(array[0]).addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                                    | Intent.FLAG_ACTIVITY_TASK_ON_HOME);

                    // FLAG_UPDATE_CURRENT makes a matching existing pending intent take this
                    // intent's extras instead of keeping its old ones.
                    int flags = PendingIntent.FLAG_UPDATE_CURRENT;

                    PendingIntent resultPendingIntent = d1_2.a(context, 0, array, flags, null);


                    notificationBuilder.b.add(new t_2(android.R.drawable.checkbox_on_background, "OK", resultPendingIntent));


                    android.app.Notification n = notificationBuilder.a();

                    nm.notify(id /* ID of notification */, n);
                } catch (Exception e) {
                    // Any failure while building or posting, such as a missing service, is
                    // printed, and no notification appears.
                    e.printStackTrace();
                }
                break;

                case "dialog":
                    // The url field must be present even though the dialog activity uses it only
                    // when its image is tapped.
                    if(!object.has("url")){
                        Log.e(logTag, "CloudMessagingController > showDialog :return, url is null.");
                        return;
                    }
                    try {

                        // The data uri is fixed and carries nothing from the message; the message
                        // itself travels in the json extra that PushDialogActivity parses.
                        Uri uri = new Uri.Builder().scheme("rating")
                                .authority("call")
                                .build();

                        Intent i = new Intent(AppContext.getContext()
                                , PushDialogActivity.class);
                        // NEW_TASK is required to start an activity from a context that is not an
                        // activity.
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        i.setData(uri);
                        i.putExtra("json", object.toString());
                        AppContext.getContext().startActivity(i);

                        Log.i(logTag, "CloudMessagingController > showDialog :start push dialog activity.");
                    } catch (Exception ex) {
                        Log.e(logTag, "CloudMessagingController > showDialog >  error: ", ex);
                    }
                    break;

                case "remote_config_api":
                    // A missing url stores an empty string rather than keeping the previous value.
                    Prefs.setRemoteConfigApi(object.has("url") ? object.getString("url") : "");
                    break;

            default:
                Log.i(logTag, "onReceive: default case:");
                break;
        }
    }

    /**
     * Gson converts the JSON text into a Link, and fields absent from the message keep their
     * defaults.
     */
    public static Link parseLink(JSONObject object) {
        return new Gson().fromJson(String.valueOf(object),
                new TypeToken<Link>() {
                }.getType());
    }

    /**
     * Opens the url with ACTION_VIEW in a new task. When comma-separated packages are given, the
     * first installed one in list order becomes the intent's target. If none is installed, the
     * intent stays unrestricted and the system picks a handler.
     */
    public final void openLink(Link link) {

        if (link.getUrl().isEmpty()) {
            Log.e(logTag, "openLink: url is null ");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link.getUrl()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (!link.getPackages().isEmpty()) {
            String[] pakages = link.getPackages().split(",");
            if(packageManager==null)
                packageManager = context.getPackageManager();
            for (String packageName : pakages) {
                try {
                    // getPackageInfo throws NameNotFoundException for a package that is not
                    // installed, which moves the loop on to the next name.
                    packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
                    intent.setPackage(packageName);
                    break;
                } catch (PackageManager.NameNotFoundException ignore) {
                }
            }
        }

        this.context.startActivity(intent);
    }

}
