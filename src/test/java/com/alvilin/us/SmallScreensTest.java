/*
 * Tests for three small screens, each built from the database data that TestDb.load() prepares
 * before every test: the notifications list, the match schedule grid and the M3U link entry. Each
 * test destroys its own activity at the end.
 */
package com.alvilin.us;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SmallScreensTest {

    @Before
    public void setUp() throws Exception {
        // Reloads the data and sets the device id, so no test sees changes made by another.
        TestDb.load();
    }

    @Test
    public void notificationsListTitleAndBody() {
        ActivityController<NotifActivity> controller = Robolectric.buildActivity(NotifActivity.class).setup();
        ListView list = controller.get().findViewById(R.id.listview1);
        // The data holds two notifications, and the second row shows its title in
        // android.R.id.text1 and its body in text2.
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Update", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
        assertEquals("Version 1.1.0", ((TextView) row.findViewById(android.R.id.text2)).getText().toString());
        controller.pause().stop().destroy();
    }

    @Test
    public void matchScheduleShowsMatchesAndBackGoesHome() {
        ActivityController<Wifi1Activity> controller = Robolectric.buildActivity(Wifi1Activity.class).setup();
        GridView grid = controller.get().findViewById(R.id.gridview1);
        // Two matches, with tile 0 naming both teams joined by " - ".
        assertEquals(2, grid.getAdapter().getCount());
        View tile = grid.getAdapter().getView(0, null, grid);
        assertEquals("Team A - Team B", ((TextView) tile.findViewById(R.id.textview1)).getText().toString());
        // Back from the schedule opens ChannelsActivity instead of just finishing.
        controller.get().onBackPressed();
        assertEquals(ChannelsActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        controller.pause().stop().destroy();
    }

    @Test
    public void m3uPlaysTheTypedLinkAndNotAnEmptyOne() {
        ActivityController<M3uActivity> controller = Robolectric.buildActivity(M3uActivity.class).setup();
        M3uActivity activity = controller.get();
        // With the field empty, a click starts nothing and only shows a toast asking for a link.
        activity.findViewById(R.id.button1).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("أدخل رابط البث", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.edittext1)).setText("http://127.0.0.1/live.m3u8");
        activity.findViewById(R.id.button1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The typed link goes to MainActivity twice, under both the "player" and the "lksd2"
        // extras.
        assertEquals("http://127.0.0.1/live.m3u8", next.getStringExtra("player"));
        assertEquals("http://127.0.0.1/live.m3u8", next.getStringExtra("lksd2"));
        controller.pause().stop().destroy();
    }
}
