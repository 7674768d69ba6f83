// Stand-in for the FairBid ad SDK (an ad service, not rebuilt here): just what the app calls.
package com.fyber;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.fyber.fairbid.ads.FairBidListener;
import com.fyber.fairbid.l7;
import com.fyber.fairbid.wi;

/**
 * The mediation start: l(appId) configures, S sets the listener, R(activity) starts and reports
 * mediationStarted on the main thread.
 */
public final class a_2 {
    public final l7 b = new l7();
    private FairBidListener listener;

    public static a_2 l(String appId) {
        return new a_2();
    }

    public a_2 S(FairBidListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Whether debug logging is already on.
     */
    public static boolean H() {
        return wi.a;
    }

    public a_2 n() {
        return this;
    }

    public void R(Activity activity) {
        new Handler(Looper.getMainLooper()).post(listener::mediationStarted);
    }
}
