/** Stand-in for ExoPlayer 2's buffering policy type. */
package com.google.android.exoplayer2;

public interface LoadControl {
}
