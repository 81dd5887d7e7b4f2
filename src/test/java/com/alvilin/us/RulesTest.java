/*
 * Checks helper rules used across the app. SketchwareUtil.getAllKeysFromMap replaces a list's
 * contents with a map's keys. _setCount writes the same shortened forms in FilmmActivity and
 * VideosActivity. RequestNetwork hands a response's tag, body and headers, or an error, to its
 * listener.
 */
package com.alvilin.us;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    /**
     * Paired by index with SHOWN. The decimal is pinned exactly: 12345 shows as 12.3K but 123456
     * as 123K, and 1234567 as 1.2M but 12345678 as 12M.
     */
    private static final double[] NUMS = {999, 1234, 12345, 123456, 1234567, 12345678, 123456789, 1500000000};
    private static final String[] SHOWN = {"999", "1.2K", "12.3K", "123K", "1.2M", "12M", "123M", "1.5B"};

    @Test
    public void getAllKeysFromMapReplacesTheList() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("a", "1");
        map.put("b", "2");
        ArrayList<String> keys = new ArrayList<>(Arrays.asList("old", "a"));
        // "old" is gone and "a" is not repeated, so the list is emptied before the keys are added
        // in the map's order, a then b.
        SketchwareUtil.getAllKeysFromMap(map, keys);
        assertEquals(Arrays.asList("a", "b"), keys);
    }

    /**
     * One TextView is reused for every value, so each call must replace its text completely.
     */
    private void checkCounts(Activity a, BiConsumer<TextView, Double> setCount) {
        TextView view = new TextView(a);
        for (int i = 0; i < NUMS.length; i++) {
            setCount.accept(view, NUMS[i]);
            assertEquals(SHOWN[i], view.getText().toString());
        }
    }

    @Test
    public void filmsCountShortensNumbers() throws Exception {
        TestDb.load();
        ActivityController<FilmmActivity> c = Robolectric.buildActivity(FilmmActivity.class).setup();
        checkCounts(c.get(), c.get()::_setCount);
        c.pause().stop().destroy();
    }

    @Test
    public void videosCountShortensNumbers() throws Exception {
        TestDb.load();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ActivityController<VideosActivity> c = Robolectric.buildActivity(VideosActivity.class).setup();
        checkCounts(c.get(), c.get()::_setCount);
        c.pause().stop().destroy();
    }

    /**
     * Sends a GET tagged "tag", then waits up to 5 s of real time, idling the main looper every 50
     * ms so posted callbacks get delivered. got holds tag, body and the Xtest header on success,
     * or tag and "error" on failure, and stays all null if neither arrives.
     */
    private String[] request(Activity a, String url) throws Exception {
        String[] got = new String[3];
        new RequestNetwork(a).startRequestNetwork("GET", url, "tag", new RequestNetwork.RequestListener() {
            public void onResponse(String tag, String body, HashMap<String, Object> headers) {
                got[0] = tag;
                got[1] = body;
                got[2] = String.valueOf(headers.get("Xtest"));
            }
            public void onErrorResponse(String tag, String message) {
                got[0] = tag;
                got[1] = "error";
            }
        });
        for (long end = System.currentTimeMillis() + 5000; got[0] == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return got;
    }

    @Test
    public void requestNetworkReportsResponseAndError() throws Exception {
        // Port 0 lets the system choose a free port, which is read back afterwards; a backlog of 0
        // means the default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/x", ex -> {
            byte[] body = "hello".getBytes();
            ex.getResponseHeaders().add("Xtest", "yes");
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        int port = server.getAddress().getPort();
        ActivityController<Activity> c = Robolectric.buildActivity(Activity.class).setup();
        try {
            assertEquals(Arrays.asList("tag", "hello", "yes"), Arrays.asList(request(c.get(), "http://127.0.0.1:" + port + "/x")));
        } finally {
            // Stopping in finally means the second request hits a closed port and must return
            // through onErrorResponse, still carrying its tag.
            server.stop(0);
        }
        String[] err = request(c.get(), "http://127.0.0.1:" + port + "/x");
        assertEquals("tag", err[0]);
        assertEquals("error", err[1]);
        c.pause().stop().destroy();
    }
}
