/*
 * Checks the update prompt. start hands an update message to CloudMessageHandler, then launches
 * MainActivity and returns the latest AlertDialog, or null when none was shown. Prefs.prefs is
 * cleared before each test so no stored message carries over.
 */
package co.bravatra.commonlib.firebase.update;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import co.bravatra.commonlib.firebase.CloudMessageHandler;

import com.belvetec.ang.ui.MainActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import prefs.Prefs;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckerTest {
    @Before
    public void setUp() {
        Prefs.prefs = null;
    }

    /**
     * The message must be handled before MainActivity is set up, because the dialog is read
     * straight after setup.
     */
    AlertDialog start(String update) throws Exception {
        new CloudMessageHandler().handleMessage(RuntimeEnvironment.getApplication(), new JSONObject(update));
        Robolectric.buildActivity(MainActivity.class).setup();
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void storedNewerForcedUpdateShowsDialog() throws Exception {
        // Version 1004238 is one above 1004237, the Version-Code that VolleyHelperTest expects.
        // With force true, the dialog cannot be cancelled and its positive button opens the url.
        AlertDialog d = start("{type:update,version:'1004238',text:New,force:true,url:'https://x.org/u'}");
        assertTrue(d.isShowing());
        assertEquals("New", shadowOf(d).getMessage().toString());
        assertFalse(shadowOf(d).isCancelable());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work posted by the click, so the started intent is recorded before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://x.org/u", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void updateCancelableUnlessForcedAndNoneAtOrBelowCurrentVersion() throws Exception {
        assertTrue(shadowOf(start("{type:update,version:1004300,text:N}")).isCancelable());
        // Resetting drops the previous dialog, so the null below reflects only the second start,
        // where version 1004237 shows nothing.
        ShadowAlertDialog.reset();
        assertNull(start("{type:update,version:1004237,text:N}"));
    }
}
