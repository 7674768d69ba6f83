/*
 * Starts the FairBid SDK after a chain of gates: the showFairbid preference, a country block check
 * that an active VPN bypasses, and the reward_ad_off remote config flag. When all pass, it
 * configures FairBid with the app id from the stored keys and starts it. FairbidStartListener then
 * signals the AdmobLoader built around a FairbidInitCallback. A failing gate logs and reports
 * false at once, and start runs at most once per controller instance. showAd reads activity, so it
 * must be assigned beforehand.
 */
package co.bravatra.commonlib.fairbid;

import textutil.StringHelper;

import android.app.Activity;
import android.util.Log;

import co.bravatra.commonlib.AppContext;
import co.bravatra.commonlib.admob.AdmobLoader;

import com.fyber.FairBid;
import com.fyber.fairbid.internal.Logger;
import com.fyber.fairbid.l7;
import com.fyber.fairbid.wi;

import java.util.concurrent.atomic.AtomicBoolean;

import remoteconfig.RemoteConfig;

import countryfilter.CountryFilter;

import network.VpnChecker;

import prefs.Prefs;

public final class FairbidController extends FairbidBase {
    public static FairbidController instance;
    public Activity activity;
    /**
     * Read once in the constructor; later changes to the preference do not affect this instance.
     */
    public final boolean adsEnabled;
    public boolean countryBlocked;
    public final AtomicBoolean initialized;

    public FairbidController() {
        Prefs.ensurePrefs();
        this.adsEnabled = Prefs.prefs.getBoolean("showFairbid", true);
        this.countryBlocked = false;
        this.initialized = new AtomicBoolean(false);
        Object obj = CountryFilter.blacklist;
        // The country is checked only at construction.
        this.countryBlocked = CountryFilter.isBlocked(AppContext.getContext());
    }

    /**
     * Creates the controller on the first call and returns the same one afterwards.
     */
    public static FairbidController getInstance() {
        if (instance == null) {
            instance = new FairbidController();
        }
        return instance;
    }

    /**
     * The shared FairbidBase that remote config writes its flag to, created on first use.
     */
    public static FairbidBase getBase() {
        if (FairbidSingleton.instance == null) {
            FairbidSingleton.instance = new FairbidSingleton();
        }
        return FairbidSingleton.instance;
    }

    public final void showAd(String caller, FairbidInitListener callback) {
        String msg;
        boolean enabled = this.adsEnabled;
        if (enabled) {
            boolean vpnStatus = VpnChecker.isVpnActive(this.activity);
            // A blocked country is bypassed when a VPN is active; blocked without a VPN reports
            // false.
            if (this.countryBlocked && !vpnStatus) {
                msg = "FairbidController > ad filtered in this country , from:" + caller;
            } else if (RemoteConfig.get().isEnabled("reward_ad_off")) {
                Log.i(logTag, "FairbidController > the Ad is activated");
                FairbidInitCallback initCallback = new FairbidInitCallback(callback);
                if (!enabled) {
                    Log.e(logTag, "initBase inactivated from remote config: ");
                } else if (this.initialized.getAndSet(true)) {
                    Log.i(logTag, "FairbidController > init > already initialized, return");
                    initCallback.onComplete();
                } else {
                    Activity activity = this.activity;
                    AdmobLoader admobLoader = new AdmobLoader(this, initCallback, null, 1);
                    // context must be set before start, which casts it back to Activity.
                    this.context = activity;
                    admobLoader.before();
                    Log.i(logTag, "FairbidBaseClass > init: " + getKeys().getApp_id());
                    // getKeys loads the stored keys if needed, and the app id comes from them.
                    FairBid mediation = FairBid.configureForAppId(getKeys().getApp_id());
                    mediation.withFairBidListener(new FairbidStartListener(this, admobLoader));
                    if (!FairBid.H()) {
                        l7 mediationConfig = mediation.b;
                        mediationConfig.f = StringHelper.build(new StringBuilder(), mediationConfig.f, "\n logs: explicitly enabled");
                        Logger.setDebugLogging(true);
                        wi.a = true;
                    }
                    mediation.n();
                    // The outcome of starting arrives through FairbidStartListener, not through
                    // this method.
                    mediation.start((Activity) this.context);
                }
                return;
            } else {
                msg = "FairbidController > isAdOff: ad is off as reward";
            }
        } else {
            msg = "FairbidController > isAdOff inactivated from remote config: ";
        }
        Log.e(logTag, msg);
        // Each gate that sets msg ends here with onResult(false).
        callback.onResult(false);
    }
}
