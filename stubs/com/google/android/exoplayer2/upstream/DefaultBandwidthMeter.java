/** Stand-in for ExoPlayer 2's default bandwidth meter (measures nothing). */
package com.google.android.exoplayer2.upstream;

public class DefaultBandwidthMeter implements BandwidthMeter {
}
