package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * A dialog that fades out before it is dismissed.
 */
public class AnimatedAlertDialog extends Dialog {
    public final View dialogView;
    public boolean hideKeyboardOnDismiss;

    public AnimatedAlertDialog(Context context, View dialogView, boolean hideKeyboardOnDismiss) {
        super(context);
        this.dialogView = dialogView;
        this.hideKeyboardOnDismiss = hideKeyboardOnDismiss;
        setContentView(dialogView);
    }

    /**
     * Starts the fade; DismissAnimationListener dismisses for real when it ends.
     */
    @Override
    public void dismiss() {
        DialogAnimation animation = new DialogAnimation(this, 0);
        animation.setDuration(120);
        animation.setInterpolator(DialogDefaults.interpolator);
        animation.setAnimationListener(new DismissAnimationListener(this));
        dialogView.startAnimation(animation);
    }

    public void dismissNow() {
        super.dismiss();
    }
}
