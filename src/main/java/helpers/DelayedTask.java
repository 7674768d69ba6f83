/*
 * Runnable posted to run later. In mode 6 it counts one more retry on the listener's ad slot, then
 * asks that slot to show the same rewarded placement again with the same options and callback. Any
 * other mode does nothing when run.
 */
package helpers;

import co.bravatra.commonlib.fairbid.FairbidAdSlot;
import co.bravatra.commonlib.fairbid.FairbidRewardedListener;

import com.fyber.fairbid.ads.ShowOptions;

import adlisteners.RewardedCallback;

/**
 * Work posted for later; mode 6 retries a rewarded show that was unavailable.
 */
public final class DelayedTask implements Runnable {
    public final FairbidRewardedListener listener;
    public final String placement;
    public final ShowOptions options;
    public final RewardedCallback callback;
    public final int mode;

    public DelayedTask(FairbidRewardedListener listener, String placement, ShowOptions options, RewardedCallback callback, int mode) {
        this.listener = listener;
        this.placement = placement;
        this.options = options;
        this.callback = callback;
        this.mode = mode;
    }

    @Override
    public final void run() {
        if (this.mode == 6) {
            FairbidAdSlot slot = this.listener.slot;
            // The count goes up before showRewarded, so that call already sees this attempt
            // counted.
            slot.retryCount++;
            slot.showRewarded(this.placement, this.options, this.callback);
        }
    }
}
