/*
 * Tests three more players. VideoplayerActivity reads its link from "player" and plays it in a
 * VideoView. PlayActivity reads "url" into a VideoView whose ripple toggles playback.
 * Tela2Activity reads "link" into a WebView. start sends each activity its link and title and
 * checks that the "lksd2" title shows in textview1.
 */
package com.alvilin.us;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.VideoView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PlayersTest {
    private static final String H = "http://127.0.0.1/";

    /**
     * The link goes under the key each activity reads, and the title check runs before the
     * controller is returned.
     */
    private static <T extends Activity> ActivityController<T> start(Class<T> cls, String key, String link) {
        ActivityController<T> c = Robolectric.buildActivity(cls, new Intent().putExtra(key, H + link).putExtra("lksd2", "Sport Two")).setup();
        assertEquals("Sport Two", ((TextView) c.get().findViewById(R.id.textview1)).getText().toString());
        return c;
    }

    @Test
    public void videoPlayerPlaysLinkAndSwitchesToStoredHd() {
        // The HD link comes from the "hd" preference in "sp", not from the intent, so it is
        // committed before the build.
        RuntimeEnvironment.getApplication().getSharedPreferences("sp", Context.MODE_PRIVATE).edit().putString("hd", H + "two-hd.mp4").commit();
        ActivityController<VideoplayerActivity> c = start(VideoplayerActivity.class, "player", "two.mp4");
        VideoView video = c.get().findViewById(R.id.videoview1);
        assertEquals(H + "two.mp4", shadowOf(video).getVideoURIString());
        assertTrue(video.isPlaying());
        c.get().findViewById(R.id.b_hd).performClick();
        assertEquals(H + "two-hd.mp4", shadowOf(video).getVideoURIString());
        c.pause().stop().destroy();
    }

    @Test
    public void playActivityTogglesPlaybackAfterTheRipple() {
        ActivityController<PlayActivity> c = start(PlayActivity.class, "url", "two.mp4");
        VideoView video = c.get().findViewById(R.id.videoview1);
        assertEquals(H + "two.mp4", shadowOf(video).getVideoURIString());
        assertTrue(video.isPlaying());
        View ripple = c.get().findViewById(R.id.ripple);
        // A down at (10,10) and an up 50 ms later make one tap. Playback is unchanged right after,
        // and only after a second of looper time does the posted toggle stop it, so the toggle
        // waits for the ripple.
        long t = SystemClock.uptimeMillis();
        ripple.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        ripple.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        assertTrue(video.isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse(video.isPlaying());
        c.pause().stop().destroy();
    }

    @Test
    public void webPlayerLoadsLink() {
        ActivityController<Tela2Activity> c = start(Tela2Activity.class, "link", "two.mp4");
        WebView web = c.get().findViewById(R.id.webview1);
        // The WebView must load the link exactly as passed.
        assertEquals(H + "two.mp4", shadowOf(web).getLastLoadedUrl());
        c.pause().stop().destroy();
    }
}
