/** Stand-in for ExoPlayer 2's HLS media source: keeps its Uri. */
package com.google.android.exoplayer2.source.hls;

import android.net.Uri;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

public class HlsMediaSource implements MediaSource {
	public final Uri uri;

	private HlsMediaSource(Uri uri) {
		this.uri = uri;
	}

	public static class Factory {
		/**
		 * The factory is ignored here; ExoPlayer fetches playlists through it.
		 */
		public Factory(DataSource.Factory dataSourceFactory) {
		}

		public HlsMediaSource createMediaSource(Uri uri) {
			return new HlsMediaSource(uri);
		}
	}
}
