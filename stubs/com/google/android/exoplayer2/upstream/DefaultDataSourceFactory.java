/** Stand-in for ExoPlayer 2's default data source factory: keeps the user agent, fetches nothing. */
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public class DefaultDataSourceFactory implements DataSource.Factory {
	public final String userAgent;

	public DefaultDataSourceFactory(Context context, String userAgent) {
		this.userAgent = userAgent;
	}
}
