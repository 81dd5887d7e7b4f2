/** Stand-in for ExoPlayer 2's HTTP data source factory: fetches nothing. */
package com.google.android.exoplayer2.upstream;

public class DefaultHttpDataSourceFactory implements DataSource.Factory {
	public DefaultHttpDataSourceFactory(String userAgent) {
	}
}
