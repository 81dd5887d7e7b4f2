/*
 * Robolectric tests for VideosActivity over the data from TestDb. They cover search filtering and
 * opening a video, likes written per device id, list refreshes when data is removed, the
 * phone-permission request at SDK 28, and voice search. Each test loads the data and grants
 * READ_EXTERNAL_STORAGE before building the activity, and destroys it at the end.
 */
package com.alvilin.us;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class VideosActivityTest {

    /**
     * Builds every row the adapter currently offers and reads its vs text, so the result reflects
     * the current filter.
     */
    private static List<String> titles(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.vs)).getText().toString());
        }
        return out;
    }

    @Test
    public void searchFiltersByNameAndOpensTheVideo() throws Exception {
        TestDb.load();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ActivityController<VideosActivity> c = Robolectric.buildActivity(VideosActivity.class).setup();
        Activity a = c.get();
        ListView list = a.findViewById(R.id.listview1);
        EditText field = a.findViewById(R.id.searchm);
        assertEquals(Arrays.asList("Real Madrid", "Barcelona", "real betis"), titles(list));

        // Matching ignores case and looks anywhere in the name: "rEaL" keeps "Real Madrid" and
        // "real betis" but not "Barcelona", and "betis" below matches "real betis" too.
        field.setText("rEaL");
        assertEquals(Arrays.asList("Real Madrid", "real betis"), titles(list));
        // Row 1 of the filtered list is "real betis", so its card must open VideoplayerActivity
        // with that item's rb.mp4 link.
        list.getAdapter().getView(1, null, list).findViewById(R.id.card).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(VideoplayerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://127.0.0.1/rb.mp4", next.getStringExtra("player"));

        // No match swaps the panels: "no" shows with the query inside the message, and "sport"
        // hides.
        field.setText("zzz");
        assertEquals(View.VISIBLE, a.findViewById(R.id.no).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.sport).getVisibility());
        assertEquals("لا توجد مباراة بهذا الاسم : zzz", ((TextView) a.findViewById(R.id.text_no)).getText().toString());

        // Clearing the field brings back all three items and the original panels.
        field.setText("");
        assertEquals(3, list.getAdapter().getCount());
        assertEquals(View.GONE, a.findViewById(R.id.no).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.sport).getVisibility());
        c.pause().stop().destroy();
    }

    private static void like(ListView list, int row) {
        // Idling lets the database write settle before stored() reads it.
        list.getAdapter().getView(row, null, list).findViewById(R.id.bglik).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void likesAndSearchFollowTheDatabaseUntilClosed() throws Exception {
        TestDb.load();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ActivityController<VideosActivity> c = Robolectric.buildActivity(VideosActivity.class).setup();
        ListView list = c.get().findViewById(R.id.listview1);
        EditText field = c.get().findViewById(R.id.searchm);
        field.setText("betis");
        // Row 0 of the "betis" result is child u3, so the like lands there as the string "false",
        // while u1 (row 0 of the full list) stays untouched.
        like(list, 0);
        assertEquals("false", TestDb.stored("user", "u3"));
        assertNull(TestDb.stored("user", "u1"));
        field.setText("real");
        assertEquals("0", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.textview1)).getText().toString());

        // Removing u1 (Real Madrid) triggers a refresh. The field still reads "real", yet
        // Barcelona is listed, so after a removal the list shows every remaining child.
        TestDb.remove("user", "u1");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Barcelona", "real betis"), titles(list));
        // Row 0 is now Barcelona, child u2.
        like(list, 0);
        assertEquals("true", TestDb.stored("user", "u2"));

        c.pause().stop().destroy();
        // After destroy, a remote update must leave the very same adapter object in place.
        Object shown = list.getAdapter();
        TestDb.update("user", "u2", "lksd2", "x");
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(shown, list.getAdapter());
    }

    @Test
    public void deniedPhonePermissionIsNotAskedAgainAndLikesUseTheAndroidId() throws Exception {
        TestDb.load();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // SDK 28 makes the activity's own version checks ask for READ_PHONE_STATE at start.
        TestDb.sdkInt(28);
        try {
            ActivityController<VideosActivity> c = Robolectric.buildActivity(VideosActivity.class).setup();
            VideosActivity a = c.get();
            ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
            assertEquals(Manifest.permission.READ_PHONE_STATE, asked.requestedPermissions[0]);
            a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
            // Still the same request object, so a denial is not followed by a second request.
            assertSame(asked, shadowOf(a).getLastRequestedPermission());
            like(a.findViewById(R.id.listview1), 1);
            // Row 1 of the full list is Barcelona (u2), and the like is stored under the device id
            // TestDb.load() set.
            assertEquals("true", TestDb.stored("user", "u2"));
            c.pause().stop().destroy();
        } finally {
            TestDb.sdkInt(35);
        }
    }

    @Test
    public void voiceResultFillsTheSearch() throws Exception {
        TestDb.load();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ActivityController<VideosActivity> c = Robolectric.buildActivity(VideosActivity.class).setup();
        c.get().findViewById(R.id.MIK).performClick();
        Intent voice = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, voice.getAction());
        // The recognizer result is delivered as RESULT_OK, and its first entry fills the search
        // field and filters the list to it.
        shadowOf(c.get()).receiveResult(voice, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("Barcelona", "x"))));
        assertEquals("Barcelona", ((EditText) c.get().findViewById(R.id.searchm)).getText().toString());
        ListView list = c.get().findViewById(R.id.listview1);
        assertEquals(Arrays.asList("Barcelona"), titles(list));
        c.pause().stop().destroy();
    }
}
