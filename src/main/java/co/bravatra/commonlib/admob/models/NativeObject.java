/*
 * Pairs an AdMob native ad with the NativeAdCell that displays it; the class only stores and
 * returns the two references given to its constructor.
 */
package co.bravatra.commonlib.admob.models;

import com.google.android.gms.ads.nativead.NativeAd;

import adcell.NativeAdCell;

public class NativeObject {
    private final NativeAdCell nativeAddCell;
    private final NativeAd nativeAd;

    public NativeObject(NativeAd admobNativeAd, NativeAdCell nativeAddCell) {
        this.nativeAd = admobNativeAd;
        this.nativeAddCell = nativeAddCell;
    }

    public NativeAdCell getNativeAddCell() {
        return nativeAddCell;
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }
}
