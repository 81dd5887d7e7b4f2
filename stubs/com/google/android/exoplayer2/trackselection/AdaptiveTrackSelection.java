/** Stand-in for ExoPlayer 2's adaptive track selection: only its factory. */
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.upstream.BandwidthMeter;

public class AdaptiveTrackSelection {
	public static class Factory implements TrackSelection.Factory {
		public Factory(BandwidthMeter bandwidthMeter) {
		}
	}
}
