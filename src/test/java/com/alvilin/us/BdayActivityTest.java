/*
 * Checks where the launcher screen leads. BdayActivity is started from the package's launch intent
 * and starts nothing at once. After its delay it opens StartupActivity on a first run, or
 * ChannelsActivity once the "start-up" preference in "data_1" holds a value, and it finishes
 * itself either way. splashOpens does the polling and returns the class that was opened.
 */
package com.alvilin.us;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BdayActivityTest {

    private String splashOpens() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<BdayActivity> controller = Robolectric.buildActivity(BdayActivity.class, launch).setup();
        // An empty result right after setup shows that the switch is deferred and not made inside
        // the creation steps.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        Intent next = null;
        // Polls for up to ten seconds, sleeping in real time and then draining the main looper,
        // because the delay runs on the wall clock. If nothing has started by then, next stays
        // null and the final getComponent call throws NullPointerException.
        for (long end = System.currentTimeMillis() + 10_000; next == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(controller.get()).getNextStartedActivity();
        }
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
        return next.getComponent().getClassName();
    }

    @Test
    public void firstRunOpensStartupAfterTheTimer() throws Exception {
        assertEquals(StartupActivity.class.getName(), splashOpens());
    }

    @Test
    public void laterRunsOpenTheHomeScreen() throws Exception {
        // The flag is committed before the splash is built, so the activity sees it from the
        // start; the value "true" is what this test uses.
        RuntimeEnvironment.getApplication().getSharedPreferences("data_1", Context.MODE_PRIVATE).edit().putString("start-up", "true").commit();
        assertEquals(ChannelsActivity.class.getName(), splashOpens());
    }
}
