// Stand-in for the FairBid ad SDK (an ad service, not rebuilt here): just what the app calls.
package com.fyber.fairbid.ads.interstitial;

import com.fyber.fairbid.ads.ImpressionData;

public interface InterstitialListener {
    void onAvailable(String placementId);

    void onClick(String placementId);

    void onHide(String placementId);

    void onUnavailable(String placementId);

    void onRequestStart(String placementId, String premiumRequestInfo);

    void onShow(String placementId, ImpressionData impressionData);

    void onShowFailure(String placementId, ImpressionData impressionData);
}
