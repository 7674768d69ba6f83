/*
 * Tests the singleton FairbidController's showAd answer. The first call starts mediation and
 * answers true only once the main looper runs, and a later call on the same instance answers at
 * once. Ads switched off, a blocked SIM country without a VPN, or reward_ad_off set to false each
 * answer false. The singleton and preferences are cleared before each test.
 */
package co.bravatra.commonlib.fairbid;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import prefs.Prefs;

@RunWith(RobolectricTestRunner.class)
public class FairbidControllerTest {
    private Activity activity;
    private final List<Boolean> results = new ArrayList<>();

    @Before
    public void reset() {
        Prefs.prefs = null;
        // Clearing the singleton makes getInstance build a new controller.
        FairbidController.instance = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private void showAd(boolean fresh) {
        if (fresh) {
            // A fresh instance goes through its checks and start-up again rather than answering
            // from an earlier start.
            FairbidController.instance = null;
        }
        FairbidController controller = FairbidController.getInstance();
        // The controller is pointed at the test activity before showAd uses it.
        controller.activity = activity;
        controller.showAd("test", results::add);
    }

    @Test
    public void showAdStartsMediationOnceThenAnswersAtOnce() {
        showAd(false);
        assertEquals(List.of(), results);
        shadowOf(Looper.getMainLooper()).idle();
        // No answer until the looper idles, then true.
        assertEquals(List.of(true), results);
        showAd(false);
        // A second call on the same instance answers synchronously.
        assertEquals(List.of(true, true), results);
    }

    @Test
    public void adsOffBlockedCountryOrRewardFlagOffAnswerFalse() {
        Prefs.putBoolean("showFairbid", false);
        showAd(true);
        Prefs.putBoolean("showFairbid", true);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setSimCountryIso("ir");
        showAd(true);
        // Ads turned off, and then the SIM country ir, each answer false immediately.
        assertEquals(List.of(false, false), results);

        // A VPN lifts the country block.
        NetworkCapabilities vpn = ShadowNetworkCapabilities.newInstance();
        shadowOf(vpn).addTransportType(NetworkCapabilities.TRANSPORT_VPN);
        ConnectivityManager cm = activity.getSystemService(ConnectivityManager.class);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), vpn);
        showAd(false);
        shadowOf(Looper.getMainLooper()).idle();
        // The instance left by the blocked call is reused; with the VPN active, mediation starts
        // and answers true once the looper runs.
        assertEquals(List.of(false, false, true), results);

        Prefs.putBoolean("reward_ad_off", false);
        showAd(true);
        // With reward_ad_off set to false, a fresh instance answers false.
        assertEquals(List.of(false, false, true, false), results);
    }
}
