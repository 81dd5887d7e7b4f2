/** Stand-in for ExoPlayer 2's player view: shows the app's exo_player_control_view layout, keeps the player and resize mode, plays and pauses it from exo_play / exo_pause, renders nothing. */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;

public class PlayerView extends FrameLayout {
	public Player player;
	public int resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT;
	private View play;
	private View pause;

	public PlayerView(Context context) {
		this(context, null);
	}

	public PlayerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		int id = getResources().getIdentifier("exo_player_control_view", "layout", context.getPackageName());
		if (id != 0) {
			LayoutInflater.from(context).inflate(id, this, true);
			play = findViewById(getResources().getIdentifier("exo_play", "id", context.getPackageName()));
			pause = findViewById(getResources().getIdentifier("exo_pause", "id", context.getPackageName()));
			play.setOnClickListener(v -> player.setPlayWhenReady(true));
			pause.setOnClickListener(v -> player.setPlayWhenReady(false));
		}
	}

	/**
	 * Only wires the play and pause buttons, unlike ExoPlayer's view, which also attaches the
	 * video surface.
	 */
	public void setPlayer(Player player) {
		this.player = player;
		if (player == null || play == null) return;
		player.addListener(new Player.EventListener() {
			@Override
			public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
				play.setVisibility(playWhenReady ? GONE : VISIBLE);
				pause.setVisibility(playWhenReady ? VISIBLE : GONE);
			}
		});
	}

	/**
	 * Only stored here; ExoPlayer's view applies it to scale the video.
	 */
	public void setResizeMode(int resizeMode) {
		this.resizeMode = resizeMode;
	}
}
