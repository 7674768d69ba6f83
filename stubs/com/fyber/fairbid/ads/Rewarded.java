// Stand-in for the FairBid ad SDK (an ad service, not rebuilt here): just what the app calls.
package com.fyber.fairbid.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.fyber.fairbid.ads.rewarded.RewardedListener;

/**
 * A request becomes available at once; a show is reported as shown, completed and hidden. Each
 * event goes, posted to the main thread, to the listener set by the time it runs.
 */
public final class Rewarded {
    private static RewardedListener listener;

    public static void request(String placementId) {
        post(() -> listener.onAvailable(placementId));
    }

    public static void show(String placementId, ShowOptions options, Activity activity) {
        post(() -> {
            listener.onShow(placementId, new ImpressionData());
            listener.onCompletion(placementId, true);
            listener.onHide(placementId);
        });
    }

    public static void disableAutoRequesting(String placementId) {
    }

    public static void setRewardedListener(RewardedListener rewardedListener) {
        listener = rewardedListener;
    }

    private static void post(Runnable event) {
        new Handler(Looper.getMainLooper()).post(event);
    }
}
