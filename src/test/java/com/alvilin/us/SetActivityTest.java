/*
 * Robolectric tests for SetActivity that click its rows and check what each click leaves behind:
 * values in named SharedPreferences files, the latest toast, the requested screen orientation, the
 * next started activity and the title text. Each test gets a newly created and resumed activity
 * from open(), and close() destroys it afterwards.
 */
package com.alvilin.us;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.TextView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SetActivityTest {
    /**
     * Drives the activity's lifecycle; a is the instance it created.
     */
    private ActivityController<SetActivity> c;
    private SetActivity a;

    @Before
    public void open() {
        // setup() runs the activity through create, start and resume, so the views can be clicked
        // at once.
        c = Robolectric.buildActivity(SetActivity.class, new Intent()).setup();
        a = c.get();
    }

    @After
    public void close() {
        c.pause().stop().destroy();
    }

    /**
     * Clicks the view and pops the next started intent, returning its target class name; this
     * throws NullPointerException if the click started nothing.
     */
    private String opens(int id) {
        a.findViewById(id).performClick();
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Opens the application's private preferences file by name, the same file the activity writes,
     * so values can be read back right after a click.
     */
    private SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Test
    public void playerOptionsStoreTheirValue() {
        // The player options map in order to stored values, e.g. clicking l3 must leave "en2"
        // under m3/log; WifiActivityTest picks its player from these same values.
        int[] ids = {R.id.l1, R.id.l2, R.id.l3, R.id.linear81};
        String[] values = {"ar", "en", "en2", "en3"};
        for (int i = 0; i < ids.length; i++) {
            // Resetting first means the toast check below can only pass if this click showed the
            // toast.
            ShadowToast.reset();
            a.findViewById(ids[i]).performClick();
            assertEquals(values[i], prefs("m3").getString("log", ""));
            assertEquals("تم التغيير بنجاح ", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void orientationOptionsStoreRotateAndOpenHome() {
        // Each orientation row writes ddd/d and then opens ChannelsActivity: linear48 gives "en"
        // with landscape, and linear50 gives "ar" with portrait.
        assertEquals(ChannelsActivity.class.getName(), opens(R.id.linear48));
        assertEquals("en", prefs("ddd").getString("d", ""));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());
        assertEquals(ChannelsActivity.class.getName(), opens(R.id.linear50));
        assertEquals("ar", prefs("ddd").getString("d", ""));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, a.getRequestedOrientation());
    }

    @Test
    public void languageSwitchStoresRestartsAndRelabels() {
        TextView title = a.findViewById(R.id.textview31);
        assertEquals("الاعدادات", title.getText().toString());
        // The same title view is read again after the click, so the switch must relabel the
        // running activity in place as well as starting SetActivity anew.
        assertEquals(SetActivity.class.getName(), opens(R.id.en));
        assertEquals("en", prefs("data11").getString("language", ""));
        assertEquals("Settings", title.getText().toString());
        assertEquals(SetActivity.class.getName(), opens(R.id.ar));
        assertEquals("ar", prefs("data11").getString("language", ""));
        assertEquals("الاعدادات", title.getText().toString());
    }

    @Test
    public void rowsOpenScreensAndHeaderTogglesItsOptions() {
        assertEquals(OpisActivity.class.getName(), opens(R.id.linear38));
        assertEquals(NotifActivity.class.getName(), opens(R.id.linear82));
        // The options under li1 start hidden, and each click on linear24 flips them between GONE
        // and VISIBLE.
        View options = a.findViewById(R.id.li1);
        assertEquals(View.GONE, options.getVisibility());
        a.findViewById(R.id.linear24).performClick();
        assertEquals(View.VISIBLE, options.getVisibility());
        a.findViewById(R.id.linear24).performClick();
        assertEquals(View.GONE, options.getVisibility());
    }
}
