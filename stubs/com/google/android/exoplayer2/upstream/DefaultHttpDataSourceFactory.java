/** Stand-in for ExoPlayer 2's HTTP data source factory: keeps the user agent, fetches nothing. */
package com.google.android.exoplayer2.upstream;

public class DefaultHttpDataSourceFactory implements DataSource.Factory {
	public final String userAgent;

	public DefaultHttpDataSourceFactory(String userAgent) {
		this.userAgent = userAgent;
	}
}
