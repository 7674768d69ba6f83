package co.bravatra.commonlib.admob;

import adcallback.AdCallback;

import co.bravatra.commonlib.fairbid.FairbidBase;

/**
 * Forwards the start signals of an ad network to the callback it holds.
 */
public final class AdmobLoader implements AdCallback {
    public final AdCallback callback;

    public AdmobLoader(FairbidBase base, AdCallback callback, Object extra, int mode) {
        this.callback = callback;
    }

    @Override
    public final void before() {
        this.callback.before();
    }

    @Override
    public final void onComplete() {
        this.callback.onComplete();
    }

    @Override
    public final void onConsent(boolean isSetUp) {
        this.callback.onConsent(isSetUp);
    }
}
