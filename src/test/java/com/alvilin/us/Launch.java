/*
 * Drives a full app start and reports what the user would first see. It builds the manifest's
 * launcher activity and waits out the splash in real time. It then builds whichever activity the
 * splash started, using the splash's own intent. It collects the window roots of that activity and
 * any dialogs still showing, prints their shown texts through printTexts, and paints all roots
 * onto one bitmap at their screen offsets before saving it as PNG.
 */
package com.alvilin.us;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as a user would: the launcher named in the manifest, its splash timer run out,
 * then the screen it opens. Prints that screen's texts and writes shot.png.
 * Run: mvn -q test -Dtest=Launch -Dfirebase.database=stubs/firebase-data.json [-Dstartup=done]
 * Not a test: its name matches none of Surefire's patterns, so plain mvn test skips it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // a phone has an ANDROID_ID; Robolectric leaves it empty
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-a");
        // Any non-empty "startup" property stores "done" under "start-up" in "data_1", which sends
        // the splash on its later-run route.
        if (!System.getProperty("startup", "").isEmpty()) {
            app.getSharedPreferences("data_1", Context.MODE_PRIVATE).edit().putString("start-up", "done").commit();
        }
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher class is loaded by name from the intent; asSubclass throws
        // ClassCastException if that class is not an Activity.
        Activity splash = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        // A single fixed wait of 3.3 s followed by one idle, with no retry. If the splash has
        // started nothing by then, next is null and the println throws.
        Thread.sleep(3300);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("splash opened: " + next.getComponent().getClassName());
        // Building with the splash's intent passes along whatever extras it set.
        Activity activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // Half a second of real time, then half a second of looper time, lets work that the new
        // screen posted run before its views are read.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        List<View> roots = new ArrayList<>();
        roots.add(activity.getWindow().getDecorView());
        // Only dialogs still showing are added, each after the activity's root, so they are
        // printed after it and painted over it.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) roots.add(d.getWindow().getDecorView());
        }
        System.out.println("screen of " + activity.getClass().getSimpleName() + ":");
        for (View root : roots) printTexts(root, "  ");

        View decor = roots.get(0);
        // The bitmap takes the activity window's size; any part of a dialog beyond it is clipped.
        Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shot);
        // An ARGB_8888 bitmap starts transparent, so filling it white first makes uncovered areas
        // opaque in the PNG.
        canvas.drawColor(Color.WHITE);
        for (View root : roots) {
            int[] at = new int[2];
            // Each root is shifted by its on-screen location, so a dialog window lands where it
            // sits over the activity.
            root.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            root.draw(canvas);
            canvas.restore();
        }
        // The "shot" property can name another output path.
        String file = System.getProperty("shot", "shot.png");
        try (OutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file);
    }

    /**
     * Walks the tree depth-first and prints class, optional #id entry name and text for every
     * shown TextView that has text. This includes subclasses such as Button and EditText. A view
     * that is not shown prunes its whole subtree. The indent is passed unchanged, so the output
     * stays flat.
     */
    private static void printTexts(View v, String indent) {
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) {
                String id = v.getId() == View.NO_ID ? "" : " #" + v.getResources().getResourceEntryName(v.getId());
                System.out.println(indent + v.getClass().getSimpleName() + id + ": " + t);
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) printTexts(g.getChildAt(i), indent);
        }
    }
}
