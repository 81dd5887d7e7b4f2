/*
 * Tests the player screen MainActivity. Each test starts it with a link under "player", sd/hd/fhd
 * alternatives and a title under "lksd2", after setting the "d" preference in "ddd". The
 * SimpleExoPlayer is read from the activity's "player" field through TestDb.field, and the tests
 * check which media source and URI it received. They also cover the requested orientation, the
 * play/pause controls, the zoom cycle, and the rows of the options sheet opened from cost.
 */
package com.alvilin.us;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String H = "http://127.0.0.1/";

    /**
     * "d" is committed before the build so the activity reads it during setup. In these tests ""
     * gives landscape and "en" gives portrait. The idle afterwards runs anything setup posted.
     */
    private ActivityController<MainActivity> start(String player, String d) {
        RuntimeEnvironment.getApplication().getSharedPreferences("ddd", Context.MODE_PRIVATE).edit().putString("d", d).commit();
        Intent intent = new Intent().putExtra("player", H + player).putExtra("sd", H + "one-sd.mp4")
                .putExtra("hd", H + "one-hd.m3u8").putExtra("fhd", H + "one-fhd.mp4").putExtra("lksd2", "Sport One");
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return c;
    }

    private static SimpleExoPlayer player(MainActivity a) throws Exception {
        return (SimpleExoPlayer) TestDb.field(a, "player");
    }

    private static String uri(MainActivity a) throws Exception {
        Object s = player(a).source;
        // Only HlsMediaSource and ExtractorMediaSource are handled; any other source makes the
        // cast throw ClassCastException.
        return (s instanceof HlsMediaSource ? ((HlsMediaSource) s).uri : ((ExtractorMediaSource) s).uri).toString();
    }

    @Test
    public void playsHlsLinkTitledInLandscape() throws Exception {
        ActivityController<MainActivity> c = start("one.m3u8", "");
        MainActivity a = c.get();
        // The .m3u8 link gets an HLS source, while the .mp4 link in the next test gets a
        // progressive one.
        assertTrue(player(a).source instanceof HlsMediaSource);
        assertEquals(H + "one.m3u8", uri(a));
        assertEquals("Sport One", ((TextView) a.findViewById(R.id.title)).getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.progress).getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());
        // exo_pause clears playWhenReady and reveals exo_play. exo_play sets it again and hides
        // itself.
        a.findViewById(R.id.exo_pause).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(player(a).playWhenReady);
        assertEquals(View.VISIBLE, a.findViewById(R.id.exo_play).getVisibility());
        a.findViewById(R.id.exo_play).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player(a).playWhenReady);
        assertEquals(View.GONE, a.findViewById(R.id.exo_play).getVisibility());
        // After i1 is clicked, pausing the activity leaves playWhenReady true, so playback is
        // still requested through onPause.
        a.findViewById(R.id.i1).performClick();
        c.pause();
        assertTrue(player(a).playWhenReady);
        c.stop().destroy();
    }

    @Test
    public void playsOtherLinksProgressivelyInPortrait() throws Exception {
        ActivityController<MainActivity> c = start("two.mp4", "en");
        assertTrue(player(c.get()).source instanceof ExtractorMediaSource);
        assertEquals(H + "two.mp4", uri(c.get()));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, c.get().getRequestedOrientation());
        c.pause().stop().destroy();
    }

    @Test
    public void zoomButtonCyclesResizeModes() {
        ActivityController<MainActivity> c = start("one.m3u8", "");
        PlayerView view = c.get().findViewById(R.id.player_view);
        View zoom = c.get().findViewById(R.id.zoom);
        // Each click advances one mode, FILL, FIXED_WIDTH, FIXED_HEIGHT, ZOOM, then FILL again, so
        // five clicks show that the cycle wraps.
        int[] modes = {AspectRatioFrameLayout.RESIZE_MODE_FILL, AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH,
                AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT, AspectRatioFrameLayout.RESIZE_MODE_ZOOM, AspectRatioFrameLayout.RESIZE_MODE_FILL};
        for (int mode : modes) {
            zoom.performClick();
            assertEquals(mode, view.resizeMode);
        }
        c.pause().stop().destroy();
    }

    /**
     * Opens the sheet through cost, clicks one row, runs posted work and returns the newest
     * dialog, which is the sub-sheet that row opened when it opens one.
     */
    private Dialog options(MainActivity a, int row) {
        a.findViewById(R.id.cost).performClick();
        ShadowDialog.getLatestDialog().findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void optionsSheetSwitchesQualitySpeedResizeOrientationAndCasts() throws Exception {
        ActivityController<MainActivity> c = start("one.m3u8", "");
        MainActivity a = c.get();
        // In the about sub-sheet, request switches to the hd link (.m3u8, so HLS) and competition
        // switches to sd (.mp4, so progressive).
        options(a, R.id.about).findViewById(R.id.request).performClick();
        assertTrue(player(a).source instanceof HlsMediaSource);
        assertEquals(H + "one-hd.m3u8", uri(a));
        options(a, R.id.about).findViewById(R.id.competition).performClick();
        assertTrue(player(a).source instanceof ExtractorMediaSource);
        assertEquals(H + "one-sd.mp4", uri(a));

        // linear14 leads to speed choices, where about gives 0.25x with the toast "x 0.25".
        // linear15 leads to resize choices, where competition sets ZOOM.
        options(a, R.id.linear14).findViewById(R.id.about).performClick();
        assertEquals(0.25f, player(a).speed, 0f);
        assertEquals("x 0.25", ShadowToast.getTextOfLatestToast());

        options(a, R.id.linear15).findViewById(R.id.competition).performClick();
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_ZOOM, ((PlayerView) a.findViewById(R.id.player_view)).resizeMode);

        // share changes orientation on each pick, giving landscape and then portrait here.
        options(a, R.id.share);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());
        options(a, R.id.share);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, a.getRequestedOrientation());

        // The request row opens the system cast settings by action, not by component.
        options(a, R.id.request);
        assertEquals("android.settings.CAST_SETTINGS", shadowOf(a).getNextStartedActivity().getAction());
        c.pause().stop().destroy();
    }
}
