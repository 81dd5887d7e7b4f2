/*
 * Checks that the start button of StartupActivity records the first run and moves on to
 * ChannelsActivity.
 */
package com.alvilin.us;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartupActivityTest {

    @Test
    public void startButtonStoresStartUpAndOpensHome() {
        ActivityController<StartupActivity> controller = Robolectric.buildActivity(StartupActivity.class).setup();
        StartupActivity activity = controller.get();
        activity.findViewById(R.id.button1).performClick();
        // The flag is stored as the string "true", not a boolean; getString would throw
        // ClassCastException on a boolean value.
        assertEquals("true", activity.getSharedPreferences("data_1", Context.MODE_PRIVATE).getString("start-up", ""));
        assertEquals(ChannelsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        controller.pause().stop().destroy();
    }
}
