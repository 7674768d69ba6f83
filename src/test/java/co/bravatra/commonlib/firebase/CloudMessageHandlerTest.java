/*
 * Tests how CloudMessageHandler acts on a JSON push payload according to its type field. Link
 * types start a VIEW activity, pinned to an installed package when one is found; remote_config_api
 * stores the url in preferences when the operator filter matches; not posts a notification with an
 * OK action; and the other payloads tested do nothing. send runs the handler once and returns the
 * next activity recorded, or null.
 */
package co.bravatra.commonlib.firebase;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.telephony.TelephonyManager;

import com.belvetec.ang.ui.MainActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.Prefs;

@RunWith(RobolectricTestRunner.class)
public class CloudMessageHandlerTest {
    Application app;

    @Before
    public void setUp() {
        Prefs.prefs = null;
        app = RuntimeEnvironment.getApplication();
    }

    Intent send(String json) throws Exception {
        new CloudMessageHandler().handleMessage(app, new JSONObject(json));
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Registers a package with the shadow package manager so the handler sees it as installed.
     */
    void install(String name) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void linkOpensUrlPinnedToFirstInstalledPackage() throws Exception {
        install("b.app");
        install("c.app");
        Intent i = send("{type:link,url:'https://x.org/a',packages:'a.app,b.app,c.app'}");
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("https://x.org/a", i.getDataString());
        // a.app is not installed, so the first installed package in list order, b.app, is used.
        assertEquals("b.app", i.getPackage());
        // When no listed package is installed, the intent is left unpinned.
        assertNull(send("{type:link,url:'https://x.org/a',packages:'a.app'}").getPackage());

        install("org.telegram.messenger");
        assertEquals("org.telegram.messenger", send("{type:telegram,url:'tg://a'}").getPackage());
        install("com.instagram.android");
        // The telegram and instagram types pin to those apps' packages once they are installed.
        assertEquals("com.instagram.android", send("{type:instagram,url:'https://i/a'}").getPackage());
    }

    @Test
    public void operatorFilterAndRemoteConfigApi() throws Exception {
        TelephonyManager tm = app.getSystemService(TelephonyManager.class);
        // The operator filter is matched against this network operator name.
        shadowOf(tm).setNetworkOperatorName("MTN Irancell");
        send("{operator:mci,type:remote_config_api,url:a}");
        // mci does not match, so nothing is stored.
        assertNull(Prefs.getString("remoteConfigApi", null));
        send("{operator:'MTN',type:remote_config_api,url:b}");
        // MTN, which is part of the operator name, matches.
        assertEquals("b", Prefs.getString("remoteConfigApi", null));
        send("{operator:'mci,all',type:remote_config_api,url:c}");
        // The list mci,all also matches, through its all entry.
        assertEquals("c", Prefs.getString("remoteConfigApi", null));
        send("{type:remote_config_api}");
        // With no operator filter the message applies, and a missing url is stored as an empty
        // string.
        assertEquals("", Prefs.getString("remoteConfigApi", null));
    }

    /**
     * Clears earlier notifications, posts through send and checks the common shape: the channel-id
     * channel, title T, text C and an OK action.
     */
    Notification notification(String json) throws Exception {
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        nm.cancelAll();
        send(json);
        assertNotNull(nm.getNotificationChannel("channel-id"));
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("channel-id", n.getChannelId());
        assertEquals("T", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("C", n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("OK", n.actions[0].title);
        return n;
    }

    @Test
    public void notPostsNotificationWithOkAction() throws Exception {
        Notification n = notification("{type:not,title:T,content:C,url:'https://x.org/n'}");
        // The OK action's pending intent opens the url when one is given, and MainActivity
        // otherwise.
        Intent i = shadowOf(n.actions[0].actionIntent).getSavedIntents()[0];
        assertEquals("https://x.org/n", i.getDataString());
        n = notification("{type:not,title:T,content:C}");
        i = shadowOf(n.actions[0].actionIntent).getSavedIntents()[0];
        assertEquals(MainActivity.class.getName(), i.getComponent().getClassName());
    }

    @Test
    public void ignoredPayloadsDoNothing() throws Exception {
        assertNull(send("{url:'https://x.org'}"));
        assertNull(send("{type:other,url:'https://x.org'}"));
        assertNull(send("{type:dialog,title:T}"));
        assertNull(send("{type:update}"));
        // Prefs may never have been created, which also counts as nothing stored.
        assertTrue(Prefs.prefs == null || Prefs.prefs.getAll().isEmpty());
        assertTrue(shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().isEmpty());
    }
}
