/** Stand-in for ExoPlayer 2's media source type. */
package com.google.android.exoplayer2.source;

public interface MediaSource {
}
