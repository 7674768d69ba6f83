/*
 * Robolectric tests of FairbidAdSlot and its interstitial and rewarded listeners. Targets are
 * stored as JSON in preferences and parsed into CountItem entries, and each placement keeps a
 * request counter and a limit deadline in preferences. A request shows only once the counter
 * reaches the target count; the counter then resets and a deadline five minutes ahead blocks
 * further requests. Callbacks are recording proxies, so the tests compare exact call sequences.
 */
package co.bravatra.commonlib.fairbid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.telephony.TelephonyManager;

import adcell.NativeAdCell;
import adlisteners.InterstitialCallback;
import adlisteners.RewardedCallback;

import co.bravatra.commonlib.admob.models.CountItem;
import co.bravatra.commonlib.admob.models.NativeObject;

import com.fyber.fairbid.ads.ShowOptions;
import com.google.android.gms.ads.nativead.NativeAd;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import prefs.Prefs;

@RunWith(RobolectricTestRunner.class)
public class FairbidAdSlotTest {
    /**
     * Item a has count 3, repeat gap 2, servable, limit 5; z has count 0 and no serve flag; the
     * third has no name and count 1.
     */
    static final String TARGETS = "[{\"name\":\"a\",\"count\":3,\"repeat\":2,\"serve\":true,\"limit\":5},"
            + "{\"name\":\"z\",\"count\":0},{\"count\":1}]";
    private Activity activity;
    /**
     * Every recorded callback call in order, shared by all recorders in a test.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void reset() {
        // Drops the static preferences handle so each test starts with an empty store.
        Prefs.prefs = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** A callback that records each call as "name args...". */
    private <T> T recorder(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, args) -> {
            // Each argument is rendered with String.valueOf and joined with spaces; every proxied
            // call returns null.
            events.add(m.getName() + " " + String.join(" ", Arrays.stream(args).map(String::valueOf).toList()));
            return null;
        }));
    }

    /** A slot of this type whose saved targets are TARGETS, initialised on the activity. */
    private FairbidAdSlot slot(int adType) {
        Prefs.putString("admobTargets_raw", TARGETS);
        FairbidAdSlot slot = new FairbidAdSlot(adType);
        // The raw targets are parsed and saved under the slot's own key, then a second slot is
        // built so that init loads them from storage.
        slot.saveItems(slot.getItems("raw"));
        slot = new FairbidAdSlot(adType);
        slot.init(activity);
        return slot;
    }

    private void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private long limitLeft(String key) {
        // Milliseconds until the stored deadline; positive while the placement is blocked.
        return Prefs.getLong(key) - System.currentTimeMillis();
    }

    @Test
    public void storedTargetsReadBack() {
        FairbidAdSlot slot = slot(1);
        CountItem a = slot.findItem("a");
        assertEquals("a 3 2 true 5", a.getName() + " " + a.getCount() + " " + a.getRepeatGap() + " "
                + a.isServeAble() + " " + a.getLimit());
        // Missing fields read back as an empty name and as not servable.
        assertEquals("", ((CountItem) slot.items.get(2)).getName());
        assertFalse(((CountItem) slot.items.get(1)).isServeAble());
        assertNull(slot.findItem("b"));
        assertEquals(3, slot.getItemCount("a"));
        assertEquals(0, slot.getItemCount("b"));
        // A new interstitial slot finds no saved items, since the targets above were saved only
        // through a type-1 slot.
        FairbidAdSlot interstitial = new FairbidAdSlot(0);
        interstitial.init(activity);
        assertEquals(0, interstitial.items.size());

        // Counter 1 plus the step is below a's 3: nothing servable; stored 2 makes it 3.
        slot.checkServable("one");
        Prefs.putInt(2, "admobCounter_fairbid_interstitial_a");
        slot.checkServable("two");
        // The servable result is read back from the slot's log lines.
        List<String> logs = ShadowLog.getLogsForTag(slot.logTag).stream().map(l -> l.msg).toList();
        assertTrue(logs.contains("one servePotential is false"));
        assertTrue(logs.contains("two servePotential is true"));

        NativeAd ad = new NativeAd();
        NativeAdCell cell = new NativeAdCell(activity);
        NativeObject object = new NativeObject(ad, cell);
        // NativeObject returns the same ad and cell it was built with.
        assertSame(ad, object.getNativeAd());
        assertSame(cell, object.getNativeAddCell());
    }

    @Test
    public void showRewardedCountsRequestsShowsAndLimits() {
        FairbidAdSlot slot = slot(1);
        // The keys give an app id and the rewarded unit id r, which each callback below receives.
        slot.saveKeys("{\"app\":\"1\",\"reward\":\"r\"}");
        RewardedCallback callback = recorder(RewardedCallback.class);
        ShowOptions options = new ShowOptions();
        slot.showRewarded("a", options, callback);
        idle(0);
        // The first request only counts: the counter becomes 2, below the target 3, and no
        // callback fires.
        assertEquals(List.of(), events);
        assertEquals(2, Prefs.getInt("admobCounter_fairbid_rewarded_a", 0));

        slot.showRewarded("a", options, callback);
        idle(0);
        // The second request reaches 3, shows the ad through the full callback sequence and resets
        // the counter to 0.
        assertEquals(List.of("onAvailable r", "onShow r", "onCompletion r true", "onHide r"), events);
        assertEquals(0, Prefs.getInt("admobCounter_fairbid_rewarded_a", -1));
        long left = limitLeft("target_fairbid_rewarded_a");
        // A limit of 5 becomes a deadline about 300,000 ms ahead.
        assertTrue(left > 290_000 && left <= 300_000);

        // Blocked until the limit passes: not even counted.
        slot.showRewarded("a", options, callback);
        idle(0);
        assertEquals(0, Prefs.getInt("admobCounter_fairbid_rewarded_a", -1));
        // Moving the deadline just into the past unblocks the slot; the next request counts to 1
        // without showing, so no events are added.
        Prefs.putLong(System.currentTimeMillis() - 1, "target_fairbid_rewarded_a");
        slot.showRewarded("a", options, callback);
        assertEquals(1, Prefs.getInt("admobCounter_fairbid_rewarded_a", -1));
        assertEquals(4, events.size());
    }

    @Test
    public void showRewardedUnavailable() {
        FairbidAdSlot slot = slot(1);
        RewardedCallback callback = recorder(RewardedCallback.class);
        // With no keys saved, the slot reports itself inactive.
        slot.showRewarded("a", null, callback);
        slot.saveKeys("{\"app\":\"1\"}");
        // z's target count is 0, so it is refused before the unit id is checked.
        slot.showRewarded("z", null, callback);
        Prefs.putInt(5, "admobCounter_fairbid_rewarded_a");
        // A stored counter of 5 passes the target 3, so the missing reward unit id is what gets
        // reported.
        slot.showRewarded("a", null, callback);
        assertEquals(List.of("onUnavailable fairbid inactivated!", "onUnavailable target is 0",
                "onUnavailable unit id is empty"), events);
    }

    @Test
    public void unavailableRetriesAfterDelay() {
        // Allows one retry after a failed load.
        Prefs.putInt(1, "admobRetryOnFail");
        FairbidAdSlot slot = slot(1);
        slot.saveKeys("{\"app\":\"1\",\"reward\":\"r\"}");
        // The counter is already past the target, so the retried request shows the ad.
        Prefs.putInt(5, "admobCounter_fairbid_rewarded_a");
        FairbidRewardedListener listener = new FairbidRewardedListener(slot, "a", recorder(RewardedCallback.class), null);
        listener.onUnavailable("r");
        // The retry fires after ten seconds: nothing has happened at nine, and the full show
        // sequence has run at ten.
        idle(9);
        assertEquals(List.of("onUnavailable r"), events);
        idle(1);
        assertEquals(1, slot.retryCount);
        assertEquals(List.of("onUnavailable r", "onAvailable r", "onShow r", "onCompletion r true", "onHide r"), events);
        // Retries used up.
        listener.onUnavailable("r");
        idle(60);
        // With the single retry spent, the second failure adds only its own onUnavailable, giving
        // 5 + 1 events.
        assertEquals(6, events.size());
    }

    @Test
    public void interstitialEventsShowUnlessBlockedAndStoreLimit() {
        FairbidAdSlot slot = slot(0);
        FairbidInterstitialListener listener = new FairbidInterstitialListener(slot, "a", recorder(InterstitialCallback.class));
        // These events are passed straight to the callback; onShowFailure passes only the
        // placement id on.
        listener.onRequestStart("i", "p");
        listener.onClick("i");
        listener.onShowFailure("i", null);
        listener.onUnavailable("i");
        listener.onHide("i");
        // onAvailable shows the interstitial, logged under FairBid as Interstitial.show i.
        listener.onAvailable("i");
        Prefs.putInt(4, "admobCounter_fairbid_interstitial_a");
        listener.onShow("i", null);
        assertEquals(List.of("onRequestStart i p", "onClick i", "onShowFailure i", "onUnavailable i", "onHide i",
                "onAvailable i", "onShow i"), events);
        // onShow with a counter of 4 resets it to 0 and stores the five-minute deadline.
        assertEquals(0, Prefs.getInt("admobCounter_fairbid_interstitial_a", -1));
        long left = limitLeft("target_fairbid_interstitial_a");
        assertTrue(left > 290_000 && left <= 300_000);

        shadowOf(activity.getSystemService(TelephonyManager.class)).setSimCountryIso("ir");
        // With the SIM country set to ir and no VPN, availability for j does not lead to a show.
        listener.onAvailable("j");
        NetworkCapabilities vpn = ShadowNetworkCapabilities.newInstance();
        shadowOf(vpn).addTransportType(NetworkCapabilities.TRANSPORT_VPN);
        ConnectivityManager cm = activity.getSystemService(ConnectivityManager.class);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), vpn);
        // An active VPN lifts that block, so k is shown.
        listener.onAvailable("k");
        List<String> shows = ShadowLog.getLogsForTag("FairBid").stream().map(l -> l.msg).toList();
        assertEquals(List.of("Interstitial.show i", "Interstitial.show k"), shows);
        // The 7 forwarded events plus the onAvailable calls for j and k.
        assertEquals(9, events.size());

        // A placement with no target item still reports its show and completion.
        new FairbidInterstitialListener(slot, "none", recorder(InterstitialCallback.class)).onShow("n", null);
        new FairbidRewardedListener(slot, "none", recorder(RewardedCallback.class), null).onCompletion("n", true);
        // These are the two calls following the 9 recorded earlier.
        assertEquals(List.of("onShow n", "onCompletion n true"), events.subList(9, 11));
    }
}
