/*
 * Finishes a dialog's dismiss animation. When the animation ends, it hides the dialog view and, if
 * the dialog asks for it, closes the owner activity's soft keyboard. It then posts a PostedAction
 * with code 22 onto the view's queue. The start and repeat callbacks do nothing.
 */
package app.dialog;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;

import app.ui.PostedAction;

public final class DismissAnimationListener implements Animation.AnimationListener {
    public final AnimatedAlertDialog dialog;

    public DismissAnimationListener(AnimatedAlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        this.dialog.dialogView.setVisibility(View.GONE);
        if (this.dialog.hideKeyboardOnDismiss) {
            Activity ownerActivity = this.dialog.getOwnerActivity();
            if (ownerActivity != null) {
                // "input_method" is the system service name for the InputMethodManager.
                InputMethodManager inputManager = (InputMethodManager) ownerActivity.getSystemService("input_method");
                // The focused view supplies the window token; with no focus there is no keyboard
                // window to hide.
                if (inputManager != null && ownerActivity.getCurrentFocus() != null) {
                    inputManager.hideSoftInputFromWindow(ownerActivity.getCurrentFocus().getWindowToken(), 0);
                }
            }
        }
        // Posting defers the follow-up until after this callback returns, instead of running it
        // inside the animation pass.
        this.dialog.dialogView.post(new PostedAction(this, 22));
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
