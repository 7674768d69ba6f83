/*
 * Starts the app as the launcher does. The test checks that AppContext returns the application
 * Robolectric built and that the package's launch intent names MainActivity. It then builds that
 * activity from the same intent and checks that its test state view shows. Prefs.prefs is cleared
 * first, so no stored update shows a dialog.
 */
package com.belvetec.ang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import co.bravatra.commonlib.AppContext;

import com.belvetec.ang.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import prefs.Prefs;

/**
 * Starts the app the way the launcher does: the manifest's application, then its launcher activity.
 * Also the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherStartsMainActivityWithItsState() throws Exception {
        Prefs.prefs = null;
        Application app = RuntimeEnvironment.getApplication();
        assertSame(app, AppContext.getContext());

        // The launcher class is read from the manifest's launch intent rather than named in the
        // test, so the test follows whatever the manifest declares.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        assertEquals(MainActivity.class, launcher);
        MainActivity activity = (MainActivity) Robolectric.buildActivity(launcher, launch).setup().get();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_test_state).getVisibility());
        // The tvTestState field must hold the same view that the id lookup finds.
        assertSame(activity.findViewById(R.id.tv_test_state), activity.tvTestState);
        // The update check ran with nothing stored: no dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
