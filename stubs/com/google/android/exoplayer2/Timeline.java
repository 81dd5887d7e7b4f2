/** Stand-in for ExoPlayer 2's media timeline (empty). */
package com.google.android.exoplayer2;

public class Timeline {
}
