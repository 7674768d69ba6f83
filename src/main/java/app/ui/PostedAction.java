package app.ui;

import app.dialog.DismissAnimationListener;

/**
 * Work posted to a view's queue; the action code decides what the payload is.
 */
public final class PostedAction implements Runnable {
    public final Object payload;
    public final int action;

    public PostedAction(Object payload, int action) {
        this.payload = payload;
        this.action = action;
    }

    @Override
    public final void run() {
        if (action == 22) {
            ((DismissAnimationListener) payload).dialog.dismissNow();
        }
    }
}
