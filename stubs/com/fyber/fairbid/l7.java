// Stand-in for the FairBid ad SDK (an ad service, not rebuilt here): just what the app calls.
package com.fyber.fairbid;

/**
 * The mediation's configuration; f is its log text.
 */
public class l7 {
    public String f = "";
}
