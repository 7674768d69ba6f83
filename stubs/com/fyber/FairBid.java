// Stand-in for the FairBid ad SDK (an ad service, not rebuilt here): just what the app calls.
package com.fyber;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.fyber.fairbid.ads.FairBidListener;
import com.fyber.fairbid.l7;
import com.fyber.fairbid.wi;

/**
 * The mediation start: configureForAppId, then withFairBidListener; start(activity) reports
 * mediationStarted on the main thread.
 */
public final class FairBid {
    public final l7 b = new l7();
    private FairBidListener listener;

    public static FairBid configureForAppId(String appId) {
        return new FairBid();
    }

    public FairBid withFairBidListener(FairBidListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Whether debug logging is already on.
     */
    public static boolean H() {
        return wi.a;
    }

    public FairBid n() {
        return this;
    }

    public void start(Activity activity) {
        new Handler(Looper.getMainLooper()).post(listener::mediationStarted);
    }
}
