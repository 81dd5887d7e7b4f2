/*
 * Tests the questions screen OpisActivity. Its texts follow the "language" preference in "data11":
 * Arabic for "" and English for "en". Header rows show and hide their answer panels, and linear5
 * opens SetActivity. The message sheet opened from linear89 sends the typed text out as the body
 * of a mailto view intent.
 */
package com.alvilin.us;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OpisActivityTest {

    private ActivityController<OpisActivity> build(String language) {
        // The language is committed before the build so the screen reads it during setup; an empty
        // string takes the default texts.
        RuntimeEnvironment.getApplication().getSharedPreferences("data11", Context.MODE_PRIVATE).edit().putString("language", language).commit();
        return Robolectric.buildActivity(OpisActivity.class, new Intent()).setup();
    }

    @Test
    public void headerTogglesAnswerAndLinkOpensSettings() {
        ActivityController<OpisActivity> c = build("");
        OpisActivity a = c.get();
        assertEquals("الأسئلة الشائعة ", ((TextView) a.findViewById(R.id.textview1)).getText().toString());
        View answer = a.findViewById(R.id.l1);
        // l1 starts GONE and flips on each click of linear23, with linear26 opening l2 in between.
        assertEquals(View.GONE, answer.getVisibility());
        a.findViewById(R.id.linear23).performClick();
        assertEquals(View.VISIBLE, answer.getVisibility());
        a.findViewById(R.id.linear26).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.l2).getVisibility());
        a.findViewById(R.id.linear23).performClick();
        assertEquals(View.GONE, answer.getVisibility());
        a.findViewById(R.id.linear5).performClick();
        assertEquals(SetActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        c.pause().stop().destroy();
    }

    @Test
    public void englishTextsAndSendMessageSheetMailsTheBody() {
        ActivityController<OpisActivity> c = build("en");
        OpisActivity a = c.get();
        assertEquals("common questions", ((TextView) a.findViewById(R.id.textview1)).getText().toString());
        a.findViewById(R.id.linear89).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ViewGroup b2 = sheet.findViewById(R.id.b2);
        ((EditText) b2.getChildAt(b2.getChildCount() - 1)).setText("no sound & lag");
        sheet.findViewById(R.id.b1).performClick();
        Intent mail = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        // Uri.encode turns the typed "&" into %26, so the text stays one body value at the end of
        // the mailto query.
        assertTrue(mail.getDataString().endsWith("&body=" + Uri.encode("no sound & lag")));
        c.pause().stop().destroy();
    }
}
