package adcell;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The view that shows one native ad.
 */
public class NativeAdCell extends FrameLayout {
    public NativeAdCell(Context context) {
        super(context);
    }
}
