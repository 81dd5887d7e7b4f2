/** Stand-in for ExoPlayer 2's playback error (the stand-in never raises one). */
package com.google.android.exoplayer2;

public class ExoPlaybackException extends Exception {
}
