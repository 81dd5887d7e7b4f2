/*
 * Exercises the home screen ChannelsActivity with the data TestDb.load puts in place. Its category
 * grid holds two tiles, and tapping a tile opens WifiActivity carrying that category's id and
 * name. Each bottom-bar button opens its own screen, except bj, which opens none.
 */
package com.alvilin.us;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ChannelsActivityTest {
    private ActivityController<ChannelsActivity> controller;
    private ChannelsActivity activity;

    @Before
    public void setUp() throws Exception {
        // Runs before the build so the activity starts with the test data available.
        TestDb.load();
        controller = Robolectric.buildActivity(ChannelsActivity.class).setup();
        activity = controller.get();
    }

    /**
     * Clicks the view with the given id and returns the class of the activity it started, or null
     * when nothing started. getNextStartedActivity consumes the intent, so successive calls each
     * see only the result of their own click.
     */
    private String opens(int id) {
        activity.findViewById(id).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void categoryTileOpensItsChannels() {
        GridView grid = activity.findViewById(R.id.gridview1);
        assertEquals(2, grid.getAdapter().getCount());
        // getView with a null convertView inflates a fresh tile for position 1, the second
        // category, without the grid needing to be laid out.
        View tile = grid.getAdapter().getView(1, null, grid);
        assertEquals("News", ((TextView) tile.findViewById(R.id.textview1)).getText().toString());
        // The click listener sits on the tile's kl child, not on the tile root.
        tile.findViewById(R.id.kl).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WifiActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("id"));
        assertEquals("News", next.getStringExtra("lksd2"));
        controller.pause().stop().destroy();
    }

    @Test
    public void bottomBarOpensItsScreens() {
        assertEquals(SetActivity.class.getName(), opens(R.id.imageview1));
        assertEquals(SettingsActivity.class.getName(), opens(R.id.bm));
        assertEquals(Wifi1Activity.class.getName(), opens(R.id.bv));
        assertNull(opens(R.id.bj));
        assertEquals(VideosActivity.class.getName(), opens(R.id.bs));
        assertEquals(FilmmActivity.class.getName(), opens(R.id.bh));
        controller.pause().stop().destroy();
    }
}
