/*
 * Holds one static ModeInterpolator, built with mode 1, for shared use.
 */
package app.dialog;

import app.anim.ModeInterpolator;

public abstract class DialogDefaults {
    public static final ModeInterpolator interpolator = new ModeInterpolator(1);
}
