/** Stand-in for ExoPlayer 2's player view: shows the app's exo_player_control_view layout, keeps the player and resize mode, renders nothing. */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;

public class PlayerView extends FrameLayout {
	public Player player;
	public int resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT;

	public PlayerView(Context context) {
		this(context, null);
	}

	public PlayerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		int id = getResources().getIdentifier("exo_player_control_view", "layout", context.getPackageName());
		if (id != 0) LayoutInflater.from(context).inflate(id, this, true);
	}

	public void setPlayer(Player player) {
		this.player = player;
	}

	public void setResizeMode(int resizeMode) {
		this.resizeMode = resizeMode;
	}
}
