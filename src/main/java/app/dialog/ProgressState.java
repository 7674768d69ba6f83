/*
 * A mutable holder pairing a ProgressWheel with its colors, progress and ring width.
 */
package app.dialog;

import com.pnikosis.materialishprogress.ProgressWheel;

public final class ProgressState {
    public ProgressWheel wheel;
    public int textColor;
    public int ringColor;
    public float progress;
    public int ringWidth;
}
