/** Stand-in for ExoPlayer 2's player: decodes nothing, keeps source, playWhenReady, state and speed, and posts state events to the main looper. */
package com.google.android.exoplayer2;

import android.media.PlaybackParams;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class SimpleExoPlayer implements Player {
	public MediaSource source;
	public boolean playWhenReady;
	public int state = 1; // 1 idle, 2 buffering, 3 ready
	public float speed = 1f;
	private final List<Player.EventListener> listeners = new ArrayList<>();
	private boolean released;

	public void addListener(Player.EventListener listener) {
		listeners.add(listener);
	}

	public void removeListener(Player.EventListener listener) {
		listeners.remove(listener);
	}

	public void prepare(MediaSource mediaSource) {
		source = mediaSource;
		state = 2;
		post(l -> l.onPlayerStateChanged(playWhenReady, STATE_BUFFERING));
		post(l -> l.onTracksChanged(new TrackGroupArray(), new TrackSelectionArray()));
		new Handler(Looper.getMainLooper()).post(() -> {
			if (!released && source == mediaSource) state = 3;
		});
		// The ready event is queued right after buffering without loading anything, unlike
		// ExoPlayer, which reports ready only once the media has loaded, or reports an error.
		post(l -> l.onPlayerStateChanged(playWhenReady, STATE_READY));
	}

	public void setPlayWhenReady(boolean play) {
		playWhenReady = play;
		if (source != null) post(l -> l.onPlayerStateChanged(play, state));
	}

	public int getPlaybackState() {
		return state;
	}

	public void setPlaybackParams(PlaybackParams params) {
		// Only the speed is kept; the pitch is dropped.
		speed = params.getSpeed();
		PlaybackParameters p = new PlaybackParameters(speed);
		post(l -> l.onPlaybackParametersChanged(p));
	}

	public void release() {
		released = true;
		state = 1;
		listeners.clear();
	}

	/** Tells every listener registered when the event runs; dropped once released. */
	private void post(Consumer<Player.EventListener> event) {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (released) return;
			for (Player.EventListener l : new ArrayList<>(listeners)) event.accept(l);
		});
	}
}
