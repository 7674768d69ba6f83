// Stand-in for the FairBid ad SDK (an ad service, not rebuilt here): just what the app calls.
package com.fyber.fairbid.internal;

public final class Logger {
    public static void setDebugLogging(boolean enabled) {
    }
}
