/*
 * Listens for FairBid start events, logging each network's start or failure and the overall
 * mediation outcome under the controller's log tag. Only mediationStarted does more than log,
 * calling onComplete on the AdmobLoader passed in. A failed start never calls it, so a waiting
 * caller gets no signal from here.
 */
package co.bravatra.commonlib.fairbid;

import android.util.Log;

import com.fyber.fairbid.ads.FairBidListener;
import com.fyber.fairbid.ads.mediation.MediatedNetwork;

import co.bravatra.commonlib.admob.AdmobLoader;

import adcallback.AdCallback;

public final class FairbidStartListener implements FairBidListener {
    public final AdCallback callback;
    /**
     * Only its logTag is used.
     */
    public final FairbidBase controller;

    public FairbidStartListener(FairbidBase controller, AdmobLoader callback) {
        super();
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public final void onNetworkFailedToStart(MediatedNetwork mediatedNetwork, String errorMessage) {
        Log.e(this.controller.logTag,
                new StringBuilder("onNetworkFailedToStart > s:").append(errorMessage).append(" , i:")
                .append(mediatedNetwork.getName()).toString());
    }

    @Override
    public final void onNetworkStarted(MediatedNetwork mediatedNetwork) {
        Log.i(this.controller.logTag, "onNetworkStarted: " + mediatedNetwork.getName());
    }

    @Override
    public final void mediationFailedToStart(String errorMessage, int errorCode) {
        Log.e(this.controller.logTag, "mediationFailedToStart > s:" + errorMessage + " , i:" + errorCode);
    }

    @Override
    public final void mediationStarted() {
        Log.i(this.controller.logTag, "mediationStarted: ");
        this.callback.onComplete();
    }
}
