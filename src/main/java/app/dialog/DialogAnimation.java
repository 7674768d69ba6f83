/*
 * Drives two frame-by-frame effects from one Animation, chosen by mode. Mode 0 fades an
 * AnimatedAlertDialog's window out by lowering its alpha. Any other mode moves a SuccessView's
 * fields through three timed phases and redraws it. The target is cast to the type its mode
 * expects, so a target that does not match its mode throws ClassCastException.
 */
package app.dialog;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.marsad.stylishdialogs.SuccessView;

public final class DialogAnimation extends Animation {
    public final int                 mode;
    public final KeyEvent.Callback target;

    public DialogAnimation(KeyEvent.Callback target, int mode) {
        super();
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation transformation) {
        switch (this.mode) {
            // Fades the dialog window out
            case 0: {
                Dialog dialog = (AnimatedAlertDialog) target;
                WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                // Alpha falls linearly with time; at interpolatedTime 0.25 the window alpha is
                // 0.75.
                params.alpha = 1 - interpolatedTime;
                dialog.getWindow().setAttributes(params);
                break;
            }
            default: {
                super.applyTransformation(interpolatedTime, transformation);
                SuccessView view;
                // The phases are 0.54 to 0.7, 0.7 to 0.84 and 0.84 to 1.0; before 0.54 the view is
                // left untouched.
                if (interpolatedTime > 0.54 && interpolatedTime <= 0.7) {
                    view = (SuccessView) target;
                    view.l = true;
                    // j rises from 0 at 0.54 to i at 0.7; at 0.62 it is half of i.
                    view.j = (interpolatedTime - 0.54f) / 0.16f * view.i;

                    // k starts growing at 0.65 and keeps the same formula in the next phase,
                    // reaching f exactly at 0.84.
                    if (interpolatedTime > 0.65)
                        view.k = (interpolatedTime - 0.65f) / 0.19f * view.f;

                } else if (interpolatedTime > 0.7 && interpolatedTime <= 0.84) {
                    view = (SuccessView) target;
                    view.l = false;
                    view.j = view.i * (1.0f - (interpolatedTime - 0.7f) / 0.14f);
                    // j never drops below g
                    if (view.j < view.g) view.j = view.g;
                    view.k = (interpolatedTime - 0.65f) / 0.19f * view.f;
                } else if (interpolatedTime > 0.84 && interpolatedTime <= 1.0f) {
                    view = (SuccessView) target;
                    view.l = false;
                    // j climbs from g at 0.84 to d at 1.0, while k falls from f to e, so both
                    // continue without a jump from the previous phase.
                    view.j = (view.d - view.g) * ((interpolatedTime - 0.84f) / 0.16f) + view.g;
                    view.k = (1.0f - (interpolatedTime - 0.84f) / 0.16f) * (view.f - view.e) + view.e;
                } else {
                    // Returning here skips invalidate, so no redraw is requested outside the
                    // phases.
                    return;
                }

                view.invalidate();
                break;
            }
        }
    }
}
