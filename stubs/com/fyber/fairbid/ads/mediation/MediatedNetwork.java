// Stand-in for the FairBid ad SDK (an ad service, not rebuilt here): just what the app calls.
package com.fyber.fairbid.ads.mediation;

public interface MediatedNetwork {
    String getName();
}
