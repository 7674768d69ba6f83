/*
 * Robolectric tests of DeferredAction, which takes a target object and an integer code and, when
 * run, performs the action for that code. Each test builds a real target, such as the main screen,
 * a bind request, a toggle group, the VPN service or the log screen, runs the action once and
 * checks the visible effect. Static preferences are reset before each test.
 */
package app.runtime;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;
import com.belvetec.ang.R;
import com.belvetec.ang.service.V2RayVpnService;
import com.belvetec.ang.ui.LogcatActivity;
import com.belvetec.ang.ui.MainActivity;
import com.maxkeppeler.sheets.core.views.SheetButtonToggleGroup;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeferredActionTest {
    Application app;

    @Before
    public void setUp() {
        // Drops the static preferences handle so state left by an earlier test is not reused.
        prefs.Prefs.prefs = null;
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void connectionTimeoutStopsServiceAndShowsIt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Code 5 on the main screen stops the VPN service, hides the progress circle and shows the
        // timeout text.
        new DeferredAction(main, 5).run();
        assertEquals(V2RayVpnService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(View.GONE, main.findViewById(R.id.progress_circle).getVisibility());
        assertEquals(app.getString(R.string.connection_timeout), main.tvTestState.getText().toString());
    }

    @Test
    public void bindRequestToggleGroupAndVpnSession() {
        BindRequest request = new BindRequest(new Intent("x"));
        // Code 1 completes the request's task, so a later trySetResult returns false.
        new DeferredAction(request, 1).run();
        assertFalse(request.taskCompletionSource.trySetResult(null));

        SheetButtonToggleGroup group = new SheetButtonToggleGroup(app);
        group.d = new SheetButtonToggleGroup(app);
        group.l = new View(app);
        // With d laid out wider than the group, 100 against 50, code 2 leaves l in d's c; at equal
        // widths, 50 and 50, it does not.
        group.layout(0, 0, 50, 10);
        group.d.layout(0, 0, 100, 10);
        new DeferredAction(group, 2).run();
        assertTrue(group.d.c.contains(group.l));
        group.d.layout(0, 0, 50, 10);
        new DeferredAction(group, 2).run();
        assertFalse(group.d.c.contains(group.l));

        V2RayVpnService service = Robolectric.buildService(V2RayVpnService.class).create().get();
        // Code 3 makes the service stop itself.
        new DeferredAction(service, 3).run();
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void logcatScrollsToEndOnlyOnceBound() {
        LogcatActivity logcat = Robolectric.buildActivity(LogcatActivity.class).get();
        // Before setup the screen's binding is unset, so code 4 fails with Kotlin's lateinit
        // error.
        IllegalStateException e = assertThrows(IllegalStateException.class,
                () -> new DeferredAction(logcat, 4).run());
        assertEquals("lateinit property binding has not been initialized", e.getMessage());

        ScrollView sv = Robolectric.buildActivity(LogcatActivity.class).setup().get().binding.svLogcat;
        TextView log = new TextView(app); // the log lines the screen shows
        // A child much taller than the scroll view gives it room to scroll, so reaching the end
        // means a nonzero offset.
        log.setHeight(5000);
        sv.addView(log);
        // Idling runs the pending layout so both heights are known before the action.
        shadowOf(Looper.getMainLooper()).idle();
        // The action gets the scroll view's context, which is the set-up log screen.
        new DeferredAction(sv.getContext(), 4).run();
        // Advancing the clock one second lets any posted or animated scroll finish before
        // checking.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The end position is the child's height minus the viewport's height.
        assertEquals(log.getHeight() - sv.getHeight(), sv.getScrollY());
    }
}
