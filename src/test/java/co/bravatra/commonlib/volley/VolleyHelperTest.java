/*
 * Runs VolleyHelper against a local HTTP server whose reply is chosen by request path. The server
 * counts requests and keeps the last request headers. helper.apply sends each request,
 * ItemCallback records the outcome, and await idles the main looper until the callback flag is
 * set. VolleyConfig("status", "data") names the keys the helper reads from each reply body.
 */
package co.bravatra.commonlib.volley;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.Signature;
import android.os.Looper;

import appconfig.AppConfig;
import cache.CacheParams;
import co.bravatra.commonlib.volley.VolleyCallback.ErrorType;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import network.VolleyConfig;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.Prefs;

@RunWith(RobolectricTestRunner.class)
public class VolleyHelperTest {
    /**
     * The fields match the /ok data object, giving name "a" and n 2.
     */
    static class Item { String name; int n; }

    /**
     * calls counts every callback, so a test can check that exactly one ran. called is volatile so
     * the polling loop sees it if another thread sets it.
     */
    static class ItemCallback implements VolleyCallback<Item> {
        Item item; ErrorType error; Object failure; int calls; volatile boolean called;
        public void onSuccess(Item result) { item = result; calls++; called = true; }
        public void onFailure(ErrorType type, Object response) { error = type; failure = response; calls++; called = true; }
    }

    /**
     * Counts every request that reaches the server, which shows whether the cache answered
     * instead.
     */
    final AtomicInteger requests = new AtomicInteger();
    /**
     * Holds the /slow reply until the test counts it down, or until 5 seconds pass.
     */
    final CountDownLatch gate = new CountDownLatch(1);
    /**
     * Written on server threads and read by the test, hence volatile.
     */
    volatile Headers headers;
    final VolleyConfig config = new VolleyConfig("status", "data");
    Application app;
    HttpServer server;
    VolleyHelper helper;
    String url;

    @Before
    public void setUp() throws Exception {
        Prefs.prefs = null;
        app = RuntimeEnvironment.getApplication();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // One context serves every path. A path of the form /e<code> replies with that status
        // code, for example "/e500" gives substring(2) "500", which is status 500 with the body
        // "{}".
        server.createContext("/", ex -> {
            requests.incrementAndGet();
            headers = ex.getRequestHeaders();
            String path = ex.getRequestURI().getPath();
            String body = switch (path) {
                case "/ok" -> "{\"status\":true,\"data\":{\"name\":\"a\",\"n\":2}}";
                case "/fail" -> "{\"status\":false}";
                case "/none" -> "{\"data\":{}}";
                case "/nodata" -> "{\"status\":true}";
                default -> "{}";
            };
            try { if (path.equals("/slow")) gate.await(5, TimeUnit.SECONDS); } catch (InterruptedException ignored) { }
            // body.length() works as the byte count because every body is ASCII.
            ex.sendResponseHeaders(path.startsWith("/e") ? Integer.parseInt(path.substring(2)) : 200, body.length());
            ex.getResponseBody().write(body.getBytes());
            ex.close();
        });
        // A cached thread pool lets /ok be answered while a /slow reply is still blocked on the
        // gate.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort();
        // The config must be set before apply is called. applyWithoutConfigThrows sets it to null
        // to show the failure.
        VolleyHelper.setVolleyConfig(config);
        helper = new VolleyHelper(app);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * Polls every 10 ms for up to 10 seconds. The final assertTrue fails the test on timeout,
     * instead of letting later checks hit null fields.
     */
    void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    ItemCallback get(String path, CacheParams cache) throws InterruptedException {
        ItemCallback cb = new ItemCallback();
        helper.apply(VolleyHelper.GET, url + path, null, cb, "t", cache);
        await(() -> cb.called);
        return cb;
    }

    @Test
    public void trueStatusParsesDataKeyToCallbackType() throws Exception {
        ItemCallback cb = get("/ok", null);
        assertNull(cb.error);
        assertEquals("a", cb.item.name);
        assertEquals(2, cb.item.n);
    }

    @Test
    public void failuresReachCallback() throws Exception {
        AtomicInteger authFailures = new AtomicInteger();
        config.authFailureListener = authFailures::incrementAndGet;
        ItemCallback cb = get("/fail", null);
        // A false status gives STATUS_FAIL, with the parsed reply object passed as the failure.
        assertEquals(ErrorType.STATUS_FAIL, cb.error);
        assertFalse(((JSONObject) cb.failure).getBoolean("status"));
        // A reply without a status key gives EXCEPTION. A true status without data gives
        // JSON_EXCEPTION, and only one callback runs.
        assertEquals(ErrorType.EXCEPTION, get("/none", null).error);
        cb = get("/nodata", null);
        assertEquals(ErrorType.JSON_EXCEPTION, cb.error);
        assertEquals(1, cb.calls);
        // HTTP error codes give VOLLEY_ERROR. Only 401 calls authFailureListener: the count is 0
        // after 500 and 1 after 401.
        assertEquals(ErrorType.VOLLEY_ERROR, get("/e500", null).error);
        assertEquals(0, authFailures.get());
        assertEquals(ErrorType.VOLLEY_ERROR, get("/e401", null).error);
        assertEquals(1, authFailures.get());
    }

    @Test
    public void cacheAnswersWithinLifetimeOnly() throws Exception {
        get("/ok", new CacheParams("k", "c", 60000));
        // The second fetch with key "k" and lifetime 60000 is answered from cache, so the request
        // count stays 1. The two "short" fetches with lifetime 1, separated by a 5 ms sleep, both
        // reach the server, so the count goes 1, 1, 2, 3.
        assertEquals(1, requests.get());
        assertEquals("a", get("/ok", new CacheParams("k", "c", 60000)).item.name);
        assertEquals(1, requests.get());
        get("/ok", new CacheParams("short", "c", 1));
        Thread.sleep(5);
        assertEquals("a", get("/ok", new CacheParams("short", "c", 1)).item.name);
        assertEquals(3, requests.get());
    }

    @Test
    public void headersSent() throws Exception {
        // The stored admobSeen value 3 is expected back as the Seen header.
        Prefs.putInt(3, "admobSeen");
        get("/ok", null);
        assertEquals("application/json", headers.getFirst("Content-Type"));
        assertEquals("com.belvetec.ang", headers.getFirst("App-Name"));
        assertEquals("1004237", headers.getFirst("Version-Code"));
        assertEquals("3", headers.getFirst("Seen"));
        assertEquals(AppConfig.Network.token, headers.getFirst("Token"));
        assertNull(headers.getFirst("Authorization"));
        assertNull(headers.getFirst("Sign"));

        // A signing certificate is placed in the package info so the helper can derive its Sign
        // headers from it.
        Signature sig = new Signature("0a0b0c");
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[] {sig};
        // addParamToHeader replaces the default Token. setAccessToken produces "bearer abc".
        // signEnabled adds the Sign headers.
        helper.addParamToHeader("Token", "mine");
        VolleyHelper.setAccessToken("abc");
        config.signEnabled = true;
        assertEquals("a", get("/ok", null).item.name);
        assertEquals("mine", headers.getFirst("Token"));
        assertEquals("bearer abc", headers.getFirst("Authorization"));
        byte[] md5 = MessageDigest.getInstance("MD5").digest(sig.toByteArray());
        // Sign is the Base64 of the MD5 digest of the certificate bytes.
        assertEquals(Base64.getEncoder().encodeToString(md5), headers.getFirst("Sign"));
        byte[] sha = MessageDigest.getInstance("SHA-256").digest(sig.toByteArray());
        // %064x writes the SHA-256 digest as 64 lowercase hex digits and keeps any leading zeros.
        assertEquals(String.format("%064x", new BigInteger(1, sha)), headers.getFirst("Sha-Hexadecimal"));
    }

    @Test
    public void cancelledRequestIsNotAnswered() throws Exception {
        ItemCallback a = new ItemCallback();
        helper.apply(VolleyHelper.GET, url + "/slow", null, a, "a");
        // Waiting until the server has the /slow request makes the cancel land while that reply is
        // still pending.
        await(() -> requests.get() == 1);
        helper.cancel("a");
        // The gate opens only after the cancel, so the slow reply comes back too late to be
        // delivered.
        gate.countDown();
        get("/ok", null);
        // About 300 ms of idling gives any late reply time to reach callback a. The /ok fetch
        // above shows the helper still answers other requests.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertFalse(a.called);
    }

    @Test
    public void applyWithoutConfigThrows() {
        // With no config, apply throws its message before sending, so the server sees no request.
        VolleyHelper.setVolleyConfig(null);
        RuntimeException e = assertThrows(RuntimeException.class, () -> helper.apply(url + "/ok", new ItemCallback()));
        assertEquals("volleyConfig is null,please set volley config and try again", e.getMessage());
        assertEquals(0, requests.get());
    }
}
