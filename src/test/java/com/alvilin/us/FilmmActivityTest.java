/*
 * Tests FilmmActivity's film grid against TestDb's data. The grid lists two films with like counts
 * and icons. A tap on an item's linear21 flips the stored value under "nees" and updates that
 * item's count and icon. A write elsewhere in the data leaves the grid as loaded. The remaining
 * tests cover a like made at SDK level 28 and the buttons that open the player and the search
 * screen.
 */
package com.alvilin.us;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FilmmActivityTest {

    /**
     * Builds a new view for position i through the adapter, so each call reflects the adapter's
     * current data rather than a view already laid out.
     */
    private static View item(GridView grid, int i) {
        return grid.getAdapter().getView(i, null, grid);
    }

    /**
     * An item shows the title in vs, the like count in textview1 and a like icon in imageview1.
     * The icon is matched by the drawable resource it was created from, lik_1 or lik_2.
     */
    private static void assertItem(View item, String title, String count, int icon) {
        assertEquals(title, ((TextView) item.findViewById(R.id.vs)).getText().toString());
        assertEquals(count, ((TextView) item.findViewById(R.id.textview1)).getText().toString());
        assertEquals(icon, shadowOf(((ImageView) item.findViewById(R.id.imageview1)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void gridShowsFilmsAndLikesToggle() throws Exception {
        TestDb.load();
        ActivityController<FilmmActivity> c = Robolectric.buildActivity(FilmmActivity.class).setup();
        GridView grid = c.get().findViewById(R.id.gridview2);
        assertEquals(2, grid.getAdapter().getCount());
        assertItem(item(grid, 0), "Final Highlights", "2", R.drawable.lik_1);
        assertItem(item(grid, 1), "Derby Goals", "0", R.drawable.lik_2);

        // f1 starts at count 2 with lik_1. The tap stores "false" under nees/f1, and the refreshed
        // item shows count 1 with lik_2.
        item(grid, 0).findViewById(R.id.linear21).performClick();
        // Idling runs the work the click posted, before the stored value and the grid are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("false", TestDb.stored("nees", "f1"));
        assertItem(item(grid, 0), "Final Highlights", "1", R.drawable.lik_2);

        // The opposite direction: f2 goes from 0 with lik_2 to a stored "true", count 1 and lik_1.
        item(grid, 1).findViewById(R.id.linear21).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("true", TestDb.stored("nees", "f2"));
        assertItem(item(grid, 1), "Derby Goals", "1", R.drawable.lik_1);
        c.pause().stop().destroy();
    }

    @Test
    public void gridKeepsTheNeesFilmsWhenTheOtherNodeChanges() throws Exception {
        TestDb.load();
        ActivityController<FilmmActivity> c = Robolectric.buildActivity(FilmmActivity.class).setup();
        GridView grid = c.get().findViewById(R.id.gridview2);
        // Changes lksd2 of d1 under Djw7swc2h. The grid must neither empty nor reload: it keeps
        // both films, and f1 keeps its count of 2.
        TestDb.update("Djw7swc2h", "d1", "lksd2", "Other");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, grid.getAdapter().getCount());
        assertItem(item(grid, 0), "Final Highlights", "2", R.drawable.lik_1);
        c.pause().stop().destroy();
    }

    @Test
    public void deniedPhonePermissionLikesUnderTheAndroidId() throws Exception {
        TestDb.load();
        // Sets the SDK level to 28 for this test only. The like must still land under nees/f2, and
        // the finally block restores 35 even when an assertion fails, so later tests run at the
        // usual level.
        TestDb.sdkInt(28);
        try {
            ActivityController<FilmmActivity> c = Robolectric.buildActivity(FilmmActivity.class).setup();
            item(c.get().findViewById(R.id.gridview2), 1).findViewById(R.id.linear21).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("true", TestDb.stored("nees", "f2"));
            c.pause().stop().destroy();
        } finally {
            TestDb.sdkInt(35);
        }
    }

    @Test
    public void tileOpensPlayerAndSearchButtonOpensSearch() throws Exception {
        TestDb.load();
        ActivityController<FilmmActivity> c = Robolectric.buildActivity(FilmmActivity.class).setup();
        GridView grid = c.get().findViewById(R.id.gridview2);
        // Tapping kl on the second item opens MainActivity with that film's link under "player"
        // and its title under "lksd2".
        item(grid, 1).findViewById(R.id.kl).performClick();
        Intent next = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://127.0.0.1/derby.m3u8", next.getStringExtra("player"));
        assertEquals("Derby Goals", next.getStringExtra("lksd2"));
        c.get().findViewById(R.id.bs).performClick();
        assertEquals(VideosActivity.class.getName(), shadowOf(c.get()).getNextStartedActivity().getComponent().getClassName());
        c.pause().stop().destroy();
    }
}
