// Stand-in for the FairBid ad SDK (an ad service, not rebuilt here): just what the app calls.
package com.fyber.fairbid.ads;

import android.app.Activity;
import android.util.Log;

public final class Interstitial {
    public static void show(String placementId, Activity activity) {
        Log.i("FairBid", "Interstitial.show " + placementId);
    }

    public static void disableAutoRequesting(String placementId) {
    }
}
