/** Stand-in for ExoPlayer 2's default data source factory: fetches nothing. */
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public class DefaultDataSourceFactory implements DataSource.Factory {
	public DefaultDataSourceFactory(Context context, String userAgent) {
	}
}
