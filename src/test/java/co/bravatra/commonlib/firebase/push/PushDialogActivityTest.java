/*
 * Drives the push dialog from message to screen. Each test passes a JSON message of type dialog to
 * CloudMessageHandler, then builds PushDialogActivity from the intent that the handler started on
 * the application, and checks which views show and what taps do. The first test serves a small red
 * PNG from a local HTTP server, so it can see the image load finish with the right pixels. The
 * second test checks that fields left out of the message hide their views.
 */
package co.bravatra.commonlib.firebase.push;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;

import co.bravatra.commonlib.firebase.CloudMessageHandler;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode gives real bitmap pixels, so the PNG round trip keeps its colours and
 * getPixel can check them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PushDialogActivityTest {
    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * The handler is expected to start the activity on the application context.
     * getNextStartedActivity takes that intent, and setup runs the activity through create, start
     * and resume so its views are bound before any check.
     */
    PushDialogActivity start(String json) throws Exception {
        new CloudMessageHandler().handleMessage(app, new JSONObject(json));
        return Robolectric.buildActivity(PushDialogActivity.class, shadowOf(app).getNextStartedActivity())
                .setup().get();
    }

    @Test
    public void dialogMessageShowsFullDialogAndLoadsImage() throws Exception {
        // The bitmap is 3 by 2 and all red. Later the test checks width 3 and the pixel at (2, 1),
        // the bottom-right corner, to show that the decoded image is this one.
        Bitmap bitmap = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        // Port 0 lets the system pick a free port, so the image URL is built from
        // getAddress().getPort() after the server exists.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/i.png", ex -> {
            // The declared length matches the PNG byte count, so the client reads exactly the
            // encoded image.
            ex.sendResponseHeaders(200, png.size());
            ex.getResponseBody().write(png.toByteArray());
            ex.close();
        });
        server.start();
        // The finally block stops the server even when an assertion fails, so its port and thread
        // do not outlive the test.
        try {
            PushDialogActivity a = start(new JSONObject().put("type", "dialog").put("url", "https://x.org/d")
                    .put("title", "T").put("content", "C").put("btn_ok_text", "Yes").put("btn_cancel_text", "No")
                    .put("image_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/i.png").toString());
            assertEquals(View.VISIBLE, a.titleView.getVisibility());
            assertEquals("T", a.titleView.getText().toString());
            // The title leaves room for the close button at the end of its row.
            View head = (View) a.closeButton.getParent();
            // The failure message shows the button's left edge and the row width.
            assertTrue(a.closeButton.getLeft() + " " + head.getWidth(), a.closeButton.getRight() <= head.getWidth());
            assertEquals(View.VISIBLE, a.contentView.getVisibility());
            assertEquals("C", a.contentView.getText().toString());
            assertEquals("Yes", a.okButton.getText().toString());
            assertEquals(View.VISIBLE, a.cancelButton.getVisibility());
            assertEquals("No", a.cancelButton.getText().toString());

            // The image loads off the main thread. The loop idles the main looper so posted
            // results can run, polling every 20 ms for up to 10 seconds, and the checks below then
            // report any missing drawable.
            long deadline = System.currentTimeMillis() + 10000;
            while (a.imageView.getDrawable() == null && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertEquals(View.VISIBLE, a.imageView.getVisibility());
            Bitmap shown = ((BitmapDrawable) a.imageView.getDrawable()).getBitmap();
            assertEquals(3, shown.getWidth());
            assertEquals(Color.RED, shown.getPixel(2, 1));

            // Tapping the image opens the message's url, which shows up as the data of the next
            // started intent.
            a.imageView.performClick();
            assertEquals("https://x.org/d", shadowOf(a).getNextStartedActivity().getDataString());
            a.cancelButton.performClick();
            assertTrue(a.isFinishing());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void bareDialogShowsOkOnlyAndItsButtonsFinish() throws Exception {
        // org.json accepts unquoted keys and single quotes. With only type and url given, the
        // title, image, content and cancel button are hidden, while the OK button still shows.
        PushDialogActivity a = start("{type:dialog,url:'https://x.org/d'}");
        assertEquals(View.GONE, a.titleView.getVisibility());
        assertEquals(View.GONE, a.imageView.getVisibility());
        assertEquals(View.GONE, a.contentView.getVisibility());
        assertEquals(View.GONE, a.cancelButton.getVisibility());
        assertEquals(View.VISIBLE, a.okButton.getVisibility());
        a.okButton.performClick();
        assertTrue(a.isFinishing());
        // An image without a link opens nothing when tapped.
        a = start("{type:dialog,url:'',image_url:'http://127.0.0.1:1/i.png'}");
        // With checkActivities on, starting an intent that no activity resolves throws. So the
        // null below shows that the tap started nothing, rather than hiding a failed start. The
        // image URL points at port 1, where this test serves nothing.
        shadowOf(app).checkActivities(true);
        a.imageView.performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        // The close button also finishes the activity.
        a.closeButton.performClick();
        assertTrue(a.isFinishing());
    }
}
