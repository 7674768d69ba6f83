/*
 * Adapts AdCallback to a FairbidInitListener: only onComplete acts, passing true to the listener,
 * while before and onConsent do nothing.
 */
package co.bravatra.commonlib.fairbid;

import adcallback.AdCallback;

public final class FairbidInitCallback implements AdCallback {
    public final FairbidInitListener listener;

    public FairbidInitCallback(FairbidInitListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public final void before() {
    }

    @Override
    public final void onComplete() {
        this.listener.onResult(true);
    }

    @Override
    public final void onConsent(boolean isSetUp) {
    }
}
