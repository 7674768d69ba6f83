/*
 * Robolectric tests of the dialog's fade-out on dismiss and of one animation step on a
 * SuccessView. The first drives the main looper one task at a time to catch the first lowered
 * alpha, then idles to the end to see the dialog closed, its view gone and the keyboard hidden
 * only when the flag asks. The second calls applyTransformation directly at chosen times on a view
 * with preset fields and checks the values it writes.
 */
package app.dialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.animation.Transformation;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import com.marsad.stylishdialogs.SuccessView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AnimatedAlertDialogTest {

    @Test
    public void dismissFadesOutThenHidesKeyboardAndDismisses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View field = new TextView(activity);
        activity.setContentView(field);
        // The keyboard is shown against a focused field first, so the last assertion can tell
        // whether dismissing hid it.
        shadowOf(activity).setCurrentFocus(field);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService("input_method");
        imm.showSoftInput(field, 0);

        // Both flag values share one activity; after the false pass the keyboard is still visible,
        // so the true pass starts with it showing.
        for (boolean hideKeyboard : new boolean[] {false, true}) {
            View view = new TextView(activity);
            AnimatedAlertDialog dialog = new AnimatedAlertDialog(activity, view, hideKeyboard);
            dialog.setOwnerActivity(activity);
            dialog.show();
            ShadowLooper.idleMainLooper();
            dialog.dismiss();
            // Dismiss does not close at once: the dialog keeps showing while the fade runs.
            assertTrue(dialog.isShowing());
            // first frame after the start: t = 0.125, decelerated to 0.234375
            while (dialog.getWindow().getAttributes().alpha == 1) {
                // Runs one task at a time until the first frame lowers alpha below 1.
                ShadowLooper.runMainLooperOneTask();
            }
            // Alpha is one minus the interpolated fraction: 1 - 0.234375 = 0.765625.
            assertEquals(0.765625f, dialog.getWindow().getAttributes().alpha, 1e-6f);
            // The content view stays visible while the fade is in progress.
            assertEquals(View.VISIBLE, view.getVisibility());

            // Running all remaining tasks finishes the fade: alpha reaches exactly 0, the view is
            // gone and the dialog is no longer showing.
            ShadowLooper.idleMainLooper();
            assertEquals(0f, dialog.getWindow().getAttributes().alpha, 0f);
            assertEquals(View.GONE, view.getVisibility());
            assertFalse(dialog.isShowing());
            // The keyboard stays up when the flag is false and is hidden when it is true.
            assertEquals(!hideKeyboard, shadowOf(imm).isSoftInputVisible());
        }
        // Consistent with the curve 1 - (1 - t)^2: at 0.5 that gives 0.75, and at 0.125 it gives
        // the 0.234375 used above.
        assertEquals(0.75f, DialogDefaults.interpolator.getInterpolation(0.5f), 0f);
    }

    @Test
    public void successTickMovesOverTime() {
        SuccessView v = new SuccessView(RuntimeEnvironment.getApplication());
        // Preset inputs for the expected numbers below; at t = 1 the outputs j and k end equal to
        // d and e, 6 and 8.
        v.i = 10; v.f = 19; v.g = 2; v.d = 6; v.e = 8;
        DialogAnimation tick = new DialogAnimation(v, 1);
        Transformation t = new Transformation();
        // Times are passed directly, so no animation clock or looper is involved.
        tick.applyTransformation(0.5f, t);
        // At 0.5 nothing has started, so both outputs are still zero.
        assertEquals(0f, v.j + v.k, 0f);
        tick.applyTransformation(0.62f, t);
        assertTrue(v.l);
        assertEquals(5f, v.j, 1e-4f);
        assertEquals(0f, v.k, 0f);
        // Between 0.62 and 0.77 the flag l is cleared and k starts to grow while j holds at 5.
        tick.applyTransformation(0.77f, t);
        assertFalse(v.l);
        assertEquals(5f, v.j, 1e-4f);
        assertEquals(12f, v.k, 1e-4f);
        tick.applyTransformation(0.83f, t);
        assertEquals(2f, v.j, 0f);
        tick.applyTransformation(0.92f, t);
        assertEquals(4f, v.j, 1e-4f);
        assertEquals(13.5f, v.k, 1e-4f);
        tick.applyTransformation(1f, t);
        assertEquals(6f, v.j, 1e-4f);
        assertEquals(8f, v.k, 1e-4f);
    }
}
