/*
 * Easing that an animation uses as its Interpolator, with the curve chosen by a mode number.
 */
package app.anim;

import android.view.animation.Interpolator;

/**
 * Mode 1 decelerates; other modes are linear.
 */
public final class ModeInterpolator implements Interpolator {
    public final int mode;

    public ModeInterpolator(int mode) {
        this.mode = mode;
    }

    @Override
    public final float getInterpolation(float input) {
        if (mode == 1) {
            // Quadratic ease-out: t=0.5 gives 1-0.25=0.75, and t=1 gives 1.
            return 1 - (1 - input) * (1 - input);
        }
        return input;
    }
}
