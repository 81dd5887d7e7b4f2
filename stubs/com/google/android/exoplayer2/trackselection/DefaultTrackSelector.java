/** Stand-in for ExoPlayer 2's default track selector (selects nothing). */
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector extends TrackSelector {
	public DefaultTrackSelector(TrackSelection.Factory factory) {
	}
}
