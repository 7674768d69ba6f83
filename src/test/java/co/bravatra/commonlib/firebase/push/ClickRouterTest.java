/*
 * Tests ClickRouter, whose integer kind picks the action taken for its owner and payload: opening
 * a URL in a VIEW intent or copying text to the clipboard. clip reads the clipboard's first item,
 * and opened takes the next started activity and checks that it is a VIEW intent.
 */
package co.bravatra.commonlib.firebase.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import co.dev.models.Sponsor;
import com.belvetec.ang.dto.SubscriptionItem;
import com.belvetec.ang.ui.MainActivity;
import com.belvetec.ang.ui.SubSettingRecyclerAdapter;
import com.belvetec.ang.ui.UserAssetActivity;
import ge.g_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClickRouterTest {

    static String clip(Context c) {
        ClipboardManager m = (ClipboardManager) c.getSystemService(Context.CLIPBOARD_SERVICE);
        // Fails with a NullPointerException if nothing has been copied, since the primary clip is
        // then null.
        return m.getPrimaryClip().getItemAt(0).getText().toString();
    }

    static String opened(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        return i.getDataString();
    }

    @Test
    public void eachKindDoesItsScreensAction() {
        // Drops the static preferences handle before the main screen is created.
        prefs.Prefs.prefs = null;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Sponsor sponsor = new Sponsor();
        sponsor.url = "https://sponsor.example/";
        // Kind 1 opens the sponsor's url.
        new ClickRouter(1, main, sponsor).onClick(null);
        assertEquals(sponsor.url, opened(main));
        // Kind 2 copies the string unchanged.
        new ClickRouter(2, main, "vmess://x").onClick(null);
        assertEquals("vmess://x", clip(main));

        SubSettingRecyclerAdapter adapter = new SubSettingRecyclerAdapter(main);
        // Kinds 3 and 4 act through the adapter built on the main screen, so their results are
        // read from main.
        new ClickRouter(3, adapter, "sub-7").onClick(null);
        assertEquals("sub-7", clip(main));
        SubscriptionItem item = new SubscriptionItem();
        item.url = "https://sub.example/list";
        new ClickRouter(4, adapter, item).onClick(null);
        assertEquals(item.url, opened(main));

        UserAssetActivity assets = Robolectric.buildActivity(UserAssetActivity.class).setup().get();
        // Kind 9, given a g_2 built from geoip.dat, copies that text on the assets screen.
        new ClickRouter(9, assets, new g_2("geoip.dat")).onClick(null);
        assertEquals("geoip.dat", clip(assets));
    }
}
