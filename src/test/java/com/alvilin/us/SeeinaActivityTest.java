/*
 * Tests the maintenance dialog that SeeinaActivity shows on start. The dialog must be showing and
 * not cancelable. Its texts in t1 and t2 follow the "language" preference in "data11", Arabic by
 * default and English for "en". Pressing back finishes the activity.
 */
package com.alvilin.us;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SeeinaActivityTest {

    private String[] dialogTexts() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // Because the dialog cannot be cancelled, back is sent straight to the activity's
        // onBackPressed to check that the activity finishes.
        assertFalse(shadowOf(d).isCancelable());
        return new String[] {((TextView) d.findViewById(R.id.t1)).getText().toString(), ((TextView) d.findViewById(R.id.t2)).getText().toString()};
    }

    @Test
    public void maintenanceDialogIsArabicByDefaultAndBackFinishes() {
        ActivityController<SeeinaActivity> c = Robolectric.buildActivity(SeeinaActivity.class, new Intent()).setup();
        String[] t = dialogTexts();
        assertEquals("توقف التطبيق عن العمل ", t[0]);
        assertEquals("هناك صيانة داخل التطبيق لذا توقف التطبيق عن العمل ؟", t[1]);
        c.get().onBackPressed();
        assertTrue(c.get().isFinishing());
        c.pause().stop().destroy();
    }

    @Test
    public void maintenanceDialogIsEnglishForEnglish() {
        // Committed before the build so the activity picks the English texts during setup.
        RuntimeEnvironment.getApplication().getSharedPreferences("data11", Context.MODE_PRIVATE).edit().putString("language", "en").commit();
        ActivityController<SeeinaActivity> c = Robolectric.buildActivity(SeeinaActivity.class, new Intent()).setup();
        String[] t = dialogTexts();
        assertEquals("The application has stopped working", t[0]);
        assertEquals("There is maintenance inside the app so the app has stopped working?", t[1]);
        c.pause().stop().destroy();
    }
}
