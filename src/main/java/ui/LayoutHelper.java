/*
 * Builds LinearLayout parameters from density-independent sizes, converting positive sizes and all
 * margins to pixels with the current display density.
 */
package ui;

import android.widget.LinearLayout;

import co.bravatra.commonlib.AppContext;

/**
 * Layout params in dp; -1 and -2 keep their MATCH_PARENT and WRAP_CONTENT meaning.
 */
public final class LayoutHelper {
    public static LinearLayout.LayoutParams createLinear(int width, int height, int gravity, int left, int top, int right, int bottom) {
        // Width and height go through getSize, so constants survive, while margins below are
        // always scaled.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(getSize(width), getSize(height));
        params.gravity = gravity;
        params.setMargins(dp(left), dp(top), dp(right), dp(bottom));
        return params;
    }

    private static int getSize(int size) {
        // Only positive sizes are scaled; zero and negative values are passed on unchanged as raw
        // values.
        return size > 0 ? dp(size) : size;
    }

    private static int dp(float value) {
        // Rounds up, so any fraction becomes a whole extra pixel: at density 1.5, 3 dp is 4.5 and
        // becomes 5 pixels.
        return (int) Math.ceil(AppContext.getContext().getResources().getDisplayMetrics().density * value);
    }
}
