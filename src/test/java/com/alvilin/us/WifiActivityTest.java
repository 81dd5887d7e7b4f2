/*
 * Robolectric tests for WifiActivity, opened with the extras id "1" and lksd2 "Sport" over data
 * freshly loaded by TestDb. They cover the grid of channels and its title, live updates and
 * removals under node He172fsgaw, and how a tile click picks its target from the m3/log
 * preference. Each test destroys the activity at its end.
 */
package com.alvilin.us;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WifiActivityTest {
    private ActivityController<WifiActivity> controller;
    private GridView grid;

    @Before
    public void setUp() throws Exception {
        TestDb.load();
        // lksd2 becomes the header text, as the first test checks.
        Intent intent = new Intent().putExtra("id", "1").putExtra("lksd2", "Sport");
        controller = Robolectric.buildActivity(WifiActivity.class, intent).setup();
        grid = controller.get().findViewById(R.id.gridview1);
    }

    private View item(int i) {
        // Builds a fresh view for position i each call, so it always reflects the adapter's
        // current data.
        return grid.getAdapter().getView(i, null, grid);
    }

    @Test
    public void listsTheCategorysChannelsUnderItsTitle() {
        assertEquals("Sport", ((TextView) controller.get().findViewById(R.id.textview54)).getText().toString());
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("Sport One", ((TextView) item(0).findViewById(R.id.textview1)).getText().toString());
        assertEquals("Sport Two", ((TextView) item(1).findViewById(R.id.textview1)).getText().toString());
        controller.pause().stop().destroy();
    }

    private String title(int i) {
        return ((TextView) item(i).findViewById(R.id.textview1)).getText().toString();
    }

    @Test
    public void gridFollowsChangesAndRemovalsUntilClosed() throws Exception {
        // Changes ch1's lksd2 field, which the tile shows as its title; the count stays 2.
        TestDb.update("He172fsgaw", "ch1", "lksd2", "Sport One HD");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("Sport One HD", title(0));
        // No idle is needed here, because TestDb.remove calls the listeners synchronously; ch3 was
        // the second tile, so one tile remains.
        TestDb.remove("He172fsgaw", "ch3");
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals("Sport One HD", title(0));
        controller.pause().stop().destroy();
        // Once destroyed, later updates must not swap the grid's adapter.
        Object shown = grid.getAdapter();
        TestDb.update("He172fsgaw", "ch1", "lksd2", "Sport");
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(shown, grid.getAdapter());
    }

    private Intent tap(int i, String log) {
        // commit() writes log synchronously, so the click right after reads the new value; the
        // values match those SetActivity's player options store.
        RuntimeEnvironment.getApplication().getSharedPreferences("m3", Context.MODE_PRIVATE).edit().putString("log", log).commit();
        item(i).findViewById(R.id.kl).performClick();
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    @Test
    public void tileOpensThePlayerChosenByLog() {
        // An empty log opens MainActivity with the stream and all three quality links as extras.
        Intent main = tap(0, "");
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("Sport One", main.getStringExtra("lksd2"));
        assertEquals("http://127.0.0.1/one.m3u8", main.getStringExtra("player"));
        assertEquals("http://127.0.0.1/one-sd.mp4", main.getStringExtra("sd"));
        assertEquals("http://127.0.0.1/one-hd.m3u8", main.getStringExtra("hd"));
        assertEquals("http://127.0.0.1/one-fhd.mp4", main.getStringExtra("fhd"));

        // "en" opens VideoplayerActivity, and the quality links go to the sp preferences file
        // instead of extras.
        Intent video = tap(1, "en");
        assertEquals(VideoplayerActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("Sport Two", video.getStringExtra("lksd2"));
        assertEquals("http://127.0.0.1/two.mp4", video.getStringExtra("player"));
        SharedPreferences sp = RuntimeEnvironment.getApplication().getSharedPreferences("sp", Context.MODE_PRIVATE);
        assertEquals("http://127.0.0.1/two-sd.mp4", sp.getString("sd", ""));
        assertEquals("http://127.0.0.1/two-hd.mp4", sp.getString("hd", ""));
        assertEquals("http://127.0.0.1/two-fhd.mp4", sp.getString("fhd", ""));

        // "en2" passes the player link to PlayActivity as "url".
        Intent play = tap(0, "en2");
        assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("http://127.0.0.1/one.m3u8", play.getStringExtra("url"));

        // "en3" passes the link and title to Tela2Activity.
        Intent web = tap(1, "en3");
        assertEquals(Tela2Activity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1/two.mp4", web.getStringExtra("link"));
        assertEquals("Sport Two", web.getStringExtra("lksd2"));

        // Any other value, such as "x", starts nothing.
        assertNull(tap(0, "x"));
        controller.pause().stop().destroy();
    }
}
