/** Stand-in for ExoPlayer 2's selected tracks (empty). */
package com.google.android.exoplayer2.trackselection;

public class TrackSelectionArray {
}
