/** Stand-in for ExoPlayer 2's default buffering policy (holds nothing). */
package com.google.android.exoplayer2;

public class DefaultLoadControl implements LoadControl {
}
