/*
 * Receives FairBid interstitial events for one placement, forwards each to an optional
 * InterstitialCallback, and applies the slot's pacing rules. onAvailable shows the ad unless the
 * country is blocked without a VPN. onShow resets the placement's stored counter and, when the
 * placement's item has a positive limit, stores an expiry time that many minutes ahead. The slot
 * supplies the log tag, activity and item list, so it must have been initialized.
 */
package co.bravatra.commonlib.fairbid;

import android.util.Log;

import co.bravatra.commonlib.admob.models.CountItem;

import com.fyber.fairbid.ads.ImpressionData;
import com.fyber.fairbid.ads.Interstitial;
import com.fyber.fairbid.ads.interstitial.InterstitialListener;

import java.util.Calendar;

import adlisteners.InterstitialCallback;

import countryfilter.CountryFilter;

import network.VpnChecker;

import prefs.Prefs;

public final class FairbidInterstitialListener implements InterstitialListener {
    /**
     * May be null; every forwarding method checks it before calling.
     */
    public final InterstitialCallback callback;
    public final String placement;
    public final FairbidAdSlot slot;

    public FairbidInterstitialListener(FairbidAdSlot slot, String placement, InterstitialCallback callback) {
        super();
        this.slot = slot;
        this.placement = placement;
        this.callback = callback;
    }

    @Override
    public final void onClick(String placementId) {
        Log.i(this.slot.logTag, "FairbidInterstitial > show  > onClick: ");
        InterstitialCallback cb = this.callback;
        if (cb != null) {
            cb.onClick(placementId);
        }
    }

    @Override
    public final void onHide(String placementId) {
        Log.i(this.slot.logTag, "FairbidInterstitial > show  > onHide: ");
        InterstitialCallback cb = this.callback;
        if (cb != null) {
            cb.onHide(placementId);
        }
    }

    @Override
    public final void onShow(String placementId, ImpressionData impressionData) {
        Log.i(this.slot.logTag, "FairbidInterstitial > show  > onShow: ");
        // Resets the placement's counter under the same lowercased key that checkServable reads.
        Prefs.putInt(0, "admobCounter_" + ("fairbid_interstitial_" + placement).toLowerCase());
        // findItem returns null for an unknown placement, which stores no limit.
        CountItem item = this.slot.findItem(placement);
        if (item != null && item.getLimit() > 0) {
            Calendar calendar = Calendar.getInstance();
            // A limit of 30 stores the current time plus 30 minutes, in milliseconds.
            calendar.add(Calendar.MINUTE, item.getLimit());
            // Blocks are kept per placement under this key.
            String targetKey = "target_fairbid_interstitial_" + placement;
            Prefs.putLong(calendar.getTimeInMillis(), targetKey);
            Log.i(this.slot.logTag, "FairbidInterstitial > show > onAdImpression: ad limited for " + item.getLimit() + " minutes");
        }
        InterstitialCallback cb = this.callback;
        if (cb != null) {
            cb.onShow(placementId);
        }
        // Stops FairBid from fetching another ad for this placement after one has shown.
        Interstitial.disableAutoRequesting(placementId);
    }

    @Override
    public final void onShowFailure(String placementId, ImpressionData impressionData) {
        Log.i(this.slot.logTag, "FairbidInterstitial > show  > onShowFailure: ");
        InterstitialCallback cb = this.callback;
        if (cb != null) {
            cb.onShowFailure(placementId);
        }
    }

    @Override
    public final void onUnavailable(String placementId) {
        Log.i(this.slot.logTag, "FairbidInterstitial > show  > onUnavailable: ");
        InterstitialCallback cb = this.callback;
        if (cb != null) {
            cb.onUnavailable(placementId);
        }
    }

    @Override
    public final void onAvailable(String placementId) {
        Log.i(this.slot.logTag, "FairbidInterstitial > show  > onAvailable: ");
        // The callback hears of availability even when the country check then prevents showing.
        InterstitialCallback cb = this.callback;
        if (cb != null) {
            cb.onAvailable(placementId);
        }
        try {
            Object obj = CountryFilter.blacklist;
            boolean countryBlocked = CountryFilter.isBlocked(this.slot.activity);
            boolean vpnStatus = VpnChecker.isVpnActive(this.slot.activity);
            Log.i(this.slot.logTag, "onAvailable > isCountryBlacklist:" + countryBlocked + " , vpnStatus:" + vpnStatus);
            // Blocked country without a VPN: return without showing.
            if (countryBlocked && !vpnStatus) {
                return;
            }
        } catch (Exception e) {
            Log.e(this.slot.logTag, "onAvailable: ", e);
        }
        // Shown as soon as it is available, using the slot's activity.
        Interstitial.show(placementId, this.slot.activity);
    }

    @Override
    public final void onRequestStart(String placementId, String premiumRequestInfo) {
        Log.i(this.slot.logTag, "FairbidInterstitial > show  > onRequestStart: ");
        InterstitialCallback cb = this.callback;
        if (cb != null) {
            cb.onRequestStart(placementId, premiumRequestInfo);
        }
    }
}
