/** Stand-in for ExoPlayer 2's available tracks (empty). */
package com.google.android.exoplayer2.source;

public class TrackGroupArray {
}
