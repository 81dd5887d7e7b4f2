/*
 * Robolectric tests for SettingsActivity. They cover the language panel, the privacy and report
 * dialogs, the outside links and the share chooser, the rows and bottom bar that open other
 * screens, back navigation and the background dialog. Most checks go through click(), which runs
 * queued main-looper work before reading the next started intent. Dialogs are found with
 * ShadowDialog.getLatestDialog(), so each check reads the dialog its own click just opened.
 */
package com.alvilin.us;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private ActivityController<SettingsActivity> c;
    private SettingsActivity a;

    @Before
    public void open() {
        c = Robolectric.buildActivity(SettingsActivity.class, new Intent()).setup();
        a = c.get();
    }

    @After
    public void close() {
        c.pause().stop().destroy();
    }

    /**
     * Idling the main looper lets work posted by the click finish before the intent is read; this
     * returns null when nothing was started.
     */
    private Intent click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Throws NullPointerException if the click started no activity.
     */
    private String opens(View v) {
        return click(v).getComponent().getClassName();
    }

    private SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private String text(View v) {
        return ((TextView) v).getText().toString();
    }

    @Test
    public void languageButtonsStoreRestartAndRelabel() {
        assertEquals("الاعدادات", text(a.findViewById(R.id.settings_txt)));
        // The language buttons sit inside bgmidea, which stays GONE until l06 is clicked, so they
        // are looked up through the panel.
        View panel = a.findViewById(R.id.bgmidea);
        assertEquals(View.GONE, panel.getVisibility());
        a.findViewById(R.id.l06).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        // linear139 stores "en" under data11/language and restarts SettingsActivity; the existing
        // settings_txt view must also read "Settings" right away.
        assertEquals(SettingsActivity.class.getName(), opens(panel.findViewById(R.id.linear139)));
        assertEquals("en", prefs("data11").getString("language", ""));
        assertEquals("Settings", text(a.findViewById(R.id.settings_txt)));
        assertEquals(SettingsActivity.class.getName(), opens(panel.findViewById(R.id.linear141)));
        assertEquals("ar", prefs("data11").getString("language", ""));
        assertEquals("الاعدادات", text(a.findViewById(R.id.settings_txt)));
    }

    @Test
    public void privacyDialogFollowsTheLanguage() {
        // The dialog text follows data11/language at the moment of the click. commit() writes it
        // synchronously, so the second click already sees "en". Both expected strings end with a
        // space.
        a.findViewById(R.id.l5).performClick();
        assertEquals("سياسه الخصوصيه ", text(ShadowDialog.getLatestDialog().findViewById(R.id.t1)));
        prefs("data11").edit().putString("language", "en").commit();
        a.findViewById(R.id.l5).performClick();
        assertEquals("privacy policy ", text(ShadowDialog.getLatestDialog().findViewById(R.id.t1)));
    }

    @Test
    public void reportSheetMailsTheTypedText() {
        a.findViewById(R.id.l7).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The input is taken as the last child of b2, so adding a view after it in the layout
        // would break this cast.
        ViewGroup b2 = sheet.findViewById(R.id.b2);
        ((EditText) b2.getChildAt(b2.getChildCount() - 1)).setText("a b&c ع");
        // The text holds a space, an ampersand and an Arabic letter, so the check shows the body
        // is URI-encoded. The ampersand becomes %26 and cannot start a new mailto parameter.
        // endsWith also requires body to be the final parameter.
        Intent mail = click(sheet.findViewById(R.id.b1));
        assertFalse(sheet.isShowing());
        assertEquals(Intent.ACTION_VIEW, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertTrue(mail.getDataString().endsWith("&body=" + Uri.encode("a b&c ع")));
    }

    @Test
    public void rowsAndBottomBarOpenTheirTargets() {
        // Each pair is a view id name and the exact URL its ACTION_VIEW intent must carry; the
        // names are resolved at run time through getIdentifier.
        String[][] links = {{"imageview53", "http://app-home.example/home.html"}, {"imageview54", "https://www.instagram.com/example_account"},
                {"imageview52", "https://t.me/example_channel"}, {"l2", "https://wa.me/message/EXAMPLE000000"}};
        for (String[] l : links) {
            // getIdentifier returns 0 for an unknown name, and findViewById(0) then yields null,
            // so a renamed id fails here with NullPointerException.
            Intent i = click(a.findViewById(a.getResources().getIdentifier(l[0], "id", a.getPackageName())));
            assertEquals(Intent.ACTION_VIEW, i.getAction());
            assertEquals(l[1], i.getDataString());
        }
        // Sharing is wrapped in a chooser whose EXTRA_INTENT holds the actual ACTION_SEND intent.
        Intent share = click(a.findViewById(R.id.l4));
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        assertEquals(M3uActivity.class.getName(), opens(a.findViewById(R.id.linear159)));
        assertEquals(NotifActivity.class.getName(), opens(a.findViewById(R.id.l6)));
        // bs and bh both lead to VideosActivity.
        assertEquals(VideosActivity.class.getName(), opens(a.findViewById(R.id.bs)));
        assertEquals(VideosActivity.class.getName(), opens(a.findViewById(R.id.bh)));
        assertEquals(Wifi1Activity.class.getName(), opens(a.findViewById(R.id.bv)));
        assertEquals(ChannelsActivity.class.getName(), opens(a.findViewById(R.id.bj)));
        a.onBackPressed();
        // onBackPressed is called directly rather than through a click, so the started intent is
        // read without idling.
        assertEquals(ChannelsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backgroundDialogStoresTheChoiceAndOpensHome() {
        // The dialog is reopened before each choice, and each choice writes m3/log and opens
        // ChannelsActivity: b1 gives "ar", b3 gives "en" and b3mir gives "ar1".
        a.findViewById(R.id.linear164).performClick();
        assertEquals(ChannelsActivity.class.getName(), opens(ShadowDialog.getLatestDialog().findViewById(R.id.b1)));
        assertEquals("ar", prefs("m3").getString("log", ""));
        a.findViewById(R.id.linear164).performClick();
        assertEquals(ChannelsActivity.class.getName(), opens(ShadowDialog.getLatestDialog().findViewById(R.id.b3)));
        assertEquals("en", prefs("m3").getString("log", ""));
        a.findViewById(R.id.linear164).performClick();
        assertEquals(ChannelsActivity.class.getName(), opens(ShadowDialog.getLatestDialog().findViewById(R.id.b3mir)));
        assertEquals("ar1", prefs("m3").getString("log", ""));
    }
}
