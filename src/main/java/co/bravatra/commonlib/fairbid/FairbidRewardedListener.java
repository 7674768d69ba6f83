/*
 * Carries a rewarded ad requested by FairbidAdSlot.showRewarded through its FairBid events,
 * forwarding each to the RewardedCallback, which no method here checks for null. It shows the ad
 * once available unless the country is blocked without a VPN. It resets the placement's counter on
 * show, sets a per-placement time block on completion, and may schedule a delayed retry when the
 * ad is unavailable. The counter and block keys match those showRewarded reads, which is how one
 * show paces the next.
 */
package co.bravatra.commonlib.fairbid;

import android.os.Handler;
import android.util.Log;

import co.bravatra.commonlib.admob.models.CountItem;

import com.fyber.fairbid.ads.ImpressionData;
import com.fyber.fairbid.ads.Rewarded;
import com.fyber.fairbid.ads.ShowOptions;
import com.fyber.fairbid.ads.rewarded.RewardedListener;

import java.util.Calendar;

import adlisteners.RewardedCallback;

import helpers.DelayedTask;

import countryfilter.CountryFilter;

import network.VpnChecker;

import prefs.Prefs;

public final class FairbidRewardedListener implements RewardedListener {
    public final RewardedCallback callback;
    public final String placement;
    public final ShowOptions options;
    public final FairbidAdSlot slot;

    public FairbidRewardedListener(FairbidAdSlot slot, String placement, RewardedCallback callback, ShowOptions showOptions) {
        super();
        this.slot = slot;
        this.placement = placement;
        this.callback = callback;
        this.options = showOptions;
    }

    @Override
    public final void onAvailable(String placementId) {
        // Availability is forwarded before the country check, so the callback sees it even when no
        // ad is shown.
        this.callback.onAvailable(placementId);
        try {
            Object obj = CountryFilter.blacklist;
            boolean countryBlocked = CountryFilter.isBlocked(this.slot.activity);
            boolean vpnStatus = VpnChecker.isVpnActive(this.slot.activity);
            if (countryBlocked && !vpnStatus) {
                return;
            }
        } catch (Exception e) {
            Log.e(this.slot.logTag, "onAvailable: ", e);
        }
        // Shows with the options given to showRewarded.
        Rewarded.show(placementId, this.options, this.slot.activity);
    }

    @Override
    public final void onClick(String placementId) {
        this.callback.onClick(placementId);
    }

    @Override
    public final void onCompletion(String placementId, boolean isCompleted) {
        // The block below is set whether or not isCompleted is true.
        this.callback.onCompletion(placementId, isCompleted);
        // Null for an unknown placement, which sets no block.
        CountItem item = this.slot.findItemByName(placement);
        if (item != null && item.getLimit() > 0) {
            Calendar calendar = Calendar.getInstance();
            // With a limit of 60 the stored time is an hour ahead, and showRewarded returns early
            // until then.
            calendar.add(Calendar.MINUTE, item.getLimit());
            String targetKey = "target_fairbid_rewarded_" + placement;
            Prefs.putLong(calendar.getTimeInMillis(), targetKey);
        }
    }

    @Override
    public final void onHide(String placementId) {
        this.callback.onHide(placementId);
    }

    @Override
    public final void onRequestStart(String placementId, String premiumRequestInfo) {
        this.callback.onRequestStart(placementId, premiumRequestInfo);
    }

    @Override
    public final void onShow(String placementId, ImpressionData impressionData) {
        String counterName = "fairbid_rewarded_" + placement;
        String key = "admobCounter_" + counterName.toLowerCase();
        // With the counter back at 0, the next showRewarded call stores 1 and the count starts
        // over.
        Prefs.putInt(0, key);
        this.callback.onShow(placementId);
        // Turns off automatic re-requests for this placement once an ad has shown.
        Rewarded.disableAutoRequesting(placementId);
    }

    @Override
    public final void onShowFailure(String placementId, ImpressionData impressionData) {
        this.callback.onShowFailure(placementId);
    }

    @Override
    public final void onUnavailable(String placementId) {
        this.callback.onUnavailable(placementId);
        Log.e(this.slot.logTag, "FairbidReward > onUnavailable " + placementId);
        // retryCount never changes here, so the delay stays fixed unless something else advances
        // it.
        // Retries only while retryCount is below the "admobRetryOnFail" setting; the default 0
        // means no retry.
        if (this.slot.retryCount < this.slot.retryOnFail) {
            // Handler() binds to the calling thread's Looper, so this must run on a thread that
            // has one.
            Handler handler = new Handler();
            Runnable runnable = new DelayedTask(this, this.placement, this.options, this.callback, 6);
            // the retry delay grows by ten seconds with each attempt
            handler.postDelayed(runnable, (this.slot.retryCount + 1) * 10000L);
        }
    }
}
