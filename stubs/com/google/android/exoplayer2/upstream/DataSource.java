/** Stand-in for ExoPlayer 2's data source type and its factory. */
package com.google.android.exoplayer2.upstream;

public interface DataSource {
	interface Factory {
	}
}
