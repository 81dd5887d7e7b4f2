/*
 * Plays one video stream full screen with ExoPlayer and lets the user change stream quality,
 * playback speed, resize mode, orientation and picture-in-picture from bottom sheets. onCreate
 * binds views and preferences. initializeLogic then reads the stream URLs from the launching
 * intent, picks an HLS or progressive source by whether the URL contains ".m3u8", prepares the
 * shared player and calls _Events to wire the controller overlay. The cost button in that overlay
 * opens _player_menu, which leads to the quality (_bt3dg), speed (_bt2) and resize (_bt4) sheets;
 * the quality sheet prepares the same player again with another extra's URL and calls _Events
 * again. The player field is shared by all of these and by the lifecycle methods, which pause it
 * in onPause, resume it in onRestart and release it in onDestroy, leaving it null. The other
 * public helpers build view backgrounds, convert units and read view or screen metrics.
 */
package com.alvilin.us;

import android.app.Activity;
import android.app.PictureInPictureParams;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Rational;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends AppCompatActivity {
	
	/**
	 * Created with the activity and cancelled in onDestroy, so any task scheduled on it stops with
	 * the screen.
	 */
	private Timer _timer = new Timer();
	
	/**
	 * Mirrors the player's buffering state: set true before the first prepare and again on
	 * STATE_BUFFERING, cleared on STATE_READY or when tracks change.
	 */
	private boolean loading = false;
	/**
	 * URL of the stream that is playing now. It starts from the "player" extra, and the quality
	 * sheet overwrites it with the "hd", "fhd", "sd" or "player" extra before preparing again.
	 */
	private String link = "";
	private double playbackState = 0;
	private double position = 0;
	private boolean orien = false;
	/**
	 * Position in the resize-mode cycle driven by the zoom button, from 0 to 3. It is a field, so
	 * the cycle survives the fresh listener that each _Events call installs.
	 */
	private double zoom = 0;
	private boolean vpnInUse = false;
	private double tela = 0;
	/**
	 * Orientation toggle state for the menu's share row: false means the next tap requests
	 * landscape, true means it requests portrait. It starts false whatever orientation
	 * initializeLogic chose.
	 */
	private boolean rota = false;
	private String link2 = "";
	private String link3 = "";
	private String link4 = "";
	private double fade = 0;
	
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	private Intent i = new Intent();
	private Intent o = new Intent();
	
	
	private LinearLayout linear1;
	private PlayerView player_view;
	
	private TextView textview1;
	private ImageView imageview1;
	private RequestNetwork vpn;
	/**
	 * Private preferences file "ddd"; its "d" key picks the start orientation in initializeLogic.
	 */
	private SharedPreferences ddd;
	
	
	private TimerTask check;
	private TimerTask for_Net;
	private TimerTask for_vpn;
	private TimerTask for_VPN;
	private RequestNetwork.RequestListener _vpn_request_listener;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		// Layout must be set before initialize runs, because every findViewById there searches it.
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.main);
		// initialize has to come before initializeLogic, which uses player_view and the ddd
		// preferences that it assigns.
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		linear1 = (LinearLayout) findViewById(R.id.linear1);
		player_view = (PlayerView) findViewById(R.id.player_view);
		
		textview1 = (TextView) findViewById(R.id.textview1);
		imageview1 = (ImageView) findViewById(R.id.imageview1);
		vpn = new RequestNetwork(this);
		ddd = getSharedPreferences("ddd", Activity.MODE_PRIVATE);
		
		_vpn_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				
			}
			
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				
			}
		};
	}
	
	private void initializeLogic() {
		// Blocks the UI thread for 400 ms before the player is built.
		SystemClock.sleep(400);
		loading = true;
		// The "player" extra must be present, because a null link makes the contains call below
		// throw before any player exists.
		link = getIntent().getStringExtra("player");
		link2 = getIntent().getStringExtra("sd");
		link3 = getIntent().getStringExtra("hd");
		link4 = getIntent().getStringExtra("fhd");
		// Any URL with ".m3u8" anywhere in it, query string included, is treated as HLS. For
		// example a path ending in "index.m3u8" takes the else branch, while one ending in
		// "movie.mp4" gets a progressive ExtractorMediaSource over HTTP.
		if (!link.contains(".m3u8")) {
			player = ExoPlayerFactory.newSimpleInstance(MainActivity.this, new DefaultTrackSelector(new AdaptiveTrackSelection.Factory(new DefaultBandwidthMeter())), new DefaultLoadControl());
			Uri videoPlayerConfigMediaSourceUri = Uri.parse(link);
			mediaSource = new ExtractorMediaSource(videoPlayerConfigMediaSourceUri, new DefaultHttpDataSourceFactory("exoplayer_video"), new DefaultExtractorsFactory(), null, null);
			_HLS();
			// The view is attached before prepare, and _Events runs after it, so the controller
			// views that _Events looks up in player_view are already bound to this player.
			player_view.setPlayer(player);
			player_view.setKeepScreenOn(true);
			player.prepare(mediaSource);
			_Events();
			player.setPlayWhenReady(true);
		}
		else {
			player = ExoPlayerFactory.newSimpleInstance(MainActivity.this, new DefaultTrackSelector(new AdaptiveTrackSelection.Factory(new DefaultBandwidthMeter())), new DefaultLoadControl());
			Uri videoPlayerConfigMediaSourceUri = Uri.parse(link);
			// The HLS source is held only in this local variable; the mediaSource field is
			// assigned only on the progressive path.
			MediaSource mediaSource = buildMediaSource(videoPlayerConfigMediaSourceUri);
			_HLS();
			player_view.setPlayer(player);
			player_view.setKeepScreenOn(true);
			player.prepare(mediaSource);
			_Events();
			player.setPlayWhenReady(true);
		}
		// "ar" or a missing key gives landscape, and "en" gives portrait. Any other stored value
		// leaves the orientation to the system.
		if (ddd.getString("d", "").equals("ar") || ddd.getString("d", "").equals("")) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		else {
			if (ddd.getString("d", "").equals("en")) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			}
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Only clears playWhenReady, so the player keeps its buffer and position. onRestart sets
		// it back to true. In picture-in-picture the video goes on playing.
		if (player != null && !(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInPictureInPictureMode())) {
			player.setPlayWhenReady(false);
			player.getPlaybackState();
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancelling the timer stops any task scheduled on it, and a cancelled Timer cannot take
		// new tasks.
		_timer.cancel();
		if (player != null) {
			// The view is detached before release, and the field is then nulled so the null checks
			// in onPause and onRestart skip the released player.
			player_view.setPlayer(null);
			player.release();
			player = null;
		}
	}
	
	@Override
	public void onBackPressed() {
		// Ends the screen at once; the player is released in the onDestroy that follows.
		finish();
	}
	
	public void _SplashView() {
	}
	
	/**
	 * The single player instance, created in initializeLogic and reused by every quality switch,
	 * speed change and lifecycle callback until onDestroy sets it to null.
	 */
	private SimpleExoPlayer player;
	/**
	 * Kept so that the next _Events call can remove this listener before adding a new one, leaving
	 * one listener on the player.
	 */
	private Player.EventListener events;
	private  PlaybackParams param ;
	/**
	 * Last progressive source built from link; HLS sources are kept in locals instead.
	 */
	private  MediaSource mediaSource ;
	
	public void _HLS () {
	}
	/**
	 * Builds an HLS source whose data source factory passes the given user agent to its HTTP
	 * source. Only initializeLogic and the quality sheet call it, and only for URLs containing
	 * ".m3u8".
	 */
	private  MediaSource buildMediaSource(Uri uri) {
		DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, "exoplayer-codelab");
		return new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
	}
	
	public void _Extra() {
	}
	@Override
	protected void onRestart() {
		super.onRestart();
		// Goes with onPause: playback resumes when the activity comes back from being stopped. The
		// buffer and position kept by onPause mean it carries on where it paused.
		if (player != null) {
			player.setPlayWhenReady(true);
			player.getPlaybackState();
		}
	}
	
	public void _Progress (final ProgressBar _progress, final String _color2) {
		// Only on API 21 and up; below that the bar keeps its default tint. Color.parseColor
		// throws IllegalArgumentException for a string it cannot parse, such as a color without
		// its leading "#".
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			_progress.getIndeterminateDrawable().setColorFilter(Color.parseColor(_color2), android.graphics.PorterDuff.Mode.SRC_IN);
		}
	}
	/**
	 * Labels for the five speeds. The speed sheet in _bt2 sets its own matching values (0.25,
	 * 0.75, 1.0, 2.5 and 4.5) and does not read this array.
	 */
	String [] speed = {
		"x 0.25", "x 0.75", "Normal", "x 2.5", "x 4.5"
	};
	
	
	public void _speed_types() {
	}
	/**
	 * Runs after every prepare, so each call binds the controller views again and replaces the
	 * listener that the previous call added to the same player.
	 */
	public void _Events() {
		// Sticky immersive mode hides the navigation bar; a swipe shows it for a moment and it
		// hides again.
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
		// These ids come from the controller layout that PlayerView inflates, so the lookups go
		// through player_view and not through the activity layout.
		final ImageView PLAYPAUS = (ImageView) player_view.findViewById(R.id.bt_fullscreen);
		final ProgressBar prg = (ProgressBar) player_view.findViewById(R.id.progress);
		final ImageView PLY = (ImageView) player_view.findViewById(R.id.exo_play);
		final ImageView pause1 = (ImageView) player_view.findViewById(R.id.exo_pause);
		final ImageView imageview1 = (ImageView) player_view.findViewById(R.id.settings);
		final TextView title = (TextView) player_view.findViewById(R.id.title);
		final TextView t4 = (TextView) player_view.findViewById(R.id.t4);
		final TextView t2 = (TextView) player_view.findViewById(R.id.t2);
		final TextView t3 = (TextView) player_view.findViewById(R.id.t3);
		final ImageView pup = (ImageView) player_view.findViewById(R.id.pup);
		final ImageView back = (ImageView) player_view.findViewById(R.id.back);
		final ImageView cost = (ImageView) player_view.findViewById(R.id.cost);
		final ImageView zoomButton = (ImageView) player_view.findViewById(R.id.zoom);
		final ImageView i1 = (ImageView) player_view.findViewById(R.id.i1);
		final TextView t5 = (TextView) player_view.findViewById(R.id.t5);
		final Button b_sd = (Button) player_view.findViewById(R.id.b_sd);
		final Button b_hd = (Button) player_view.findViewById(R.id.b_hd);
		final Button b_fhd = (Button) player_view.findViewById(R.id.b_fhd);
		final Button btt = (Button) player_view.findViewById(R.id.btt);
		player.removeListener(events);
		player.addListener(events = new Player.EventListener() {
			@Override
			public void onPlaybackParametersChanged(PlaybackParameters parameters) {
			}
			
			@Override
			public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
			}
			
			@Override
			public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
				// Tracks arriving means the source has loaded, so the spinner is hidden and the
				// pause button shown even if no READY state has come yet.
				loading = false;
				pause1.setVisibility(View.VISIBLE);
				prg.setVisibility(View.GONE);
			}
			
			@Override
			public void onLoadingChanged(boolean isLoading) {
			}
			
			@Override
			public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
				// Only BUFFERING and READY change the spinner; IDLE and ENDED leave it as it was.
				if (playbackState == Player.STATE_BUFFERING) {
					loading = true;
					prg.setVisibility(View.VISIBLE);
				}
				else {
					if (playbackState == Player.STATE_READY) {
						loading = false;
						prg.setVisibility(View.GONE);
					}
				}
			}
			
			@Override
			public void onRepeatModeChanged(int repeatMode) {
			}
			
			@Override
			public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
			}
			
			@Override
			public void onPlayerError(ExoPlaybackException error) {
			}
			
			@Override
			public void onPositionDiscontinuity(int reason) {
			}
			
			@Override
			public void onSeekProcessed() {
			}
		});
		// Title text comes from the "lksd2" intent extra.
		title.setText(getIntent().getStringExtra("lksd2"));
		// createFromAsset throws if the font file is not in the assets.
		title.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/droid.ttf"), Typeface.BOLD);
		t4.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/mohisham2.ttf"), Typeface.BOLD);
		t2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/mohisham2.ttf"), Typeface.BOLD);
		t3.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/mohisham2.ttf"), Typeface.BOLD);
		t5.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/mohisham2.ttf"), Typeface.BOLD);
		btt.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/mohisham2.ttf"), Typeface.BOLD);
		b_sd.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/mohisham2.ttf"), Typeface.BOLD);
		b_hd.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/mohisham2.ttf"), Typeface.BOLD);
		b_fhd.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/mohisham2.ttf"), Typeface.BOLD);
		// Each tap cycles to the next resize mode
		zoomButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Trace from 0: taps give 1 FILL, 2 FIXED_WIDTH, 3 FIXED_HEIGHT, then 4 ZOOM,
				// which resets the counter to 0 so the fifth tap gives FILL again. _bt4 sets the
				// mode without touching this counter, so the next tap here goes on from the
				// counter.
				zoom++;
				if (zoom == 1) {
					player_view.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
				}
				if (zoom == 2) {
					player_view.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH);
				}
				if (zoom == 3) {
					player_view.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT);
				}
				if (zoom == 4) {
					player_view.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
					zoom = 0;
				}
			}
		});
		i1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Picture-in-picture needs API 26 (O). The window keeps the player view's current
				// width-to-height ratio; a 1920 by 1080 view gives 1920/1080.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					try {
						Rational rational = new Rational(player_view.getWidth(), player_view.getHeight());
						PictureInPictureParams.Builder mPictureInPictureParamsBuilder = new PictureInPictureParams.Builder().setAspectRatio(rational);
						PictureInPictureParams pictureInPictureParamsBuilt = mPictureInPictureParamsBuilder.build();
						enterPictureInPictureMode(pictureInPictureParamsBuilt);
					} catch (IllegalStateException e) {
						// IllegalStateException is thrown when the activity cannot enter
						// picture-in-picture; it is logged and playback goes on in the normal
						// window.
						e.printStackTrace();
					}
				}
				else {
					Toast.makeText(MainActivity.this, "Background player not supported on your device", Toast.LENGTH_SHORT).show();
					// Below API 26 the activity closes after the toast.
					finish();
				}
			}
		});
		PLAYPAUS.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
			}
		});
		cost.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Opens the main settings sheet from which the quality, speed and resize sheets
				// branch.
				_player_menu();
			}
		});
	}
	
	
	
	
	public void _UI_GradientLR (final View _view, final String _color1, final String _color2, final double _radiusTopLeft, final double _radiusTopRight, final double _RadiusBottomLeft, final double _RadiusBottomRight, final double _strokeSize, final String _strokeColor, final double _evelation, final String _ripple) {
		GradientDrawable GG = new GradientDrawable();
		// Color.parseColor is strict, so each color string needs its "#" prefix;
		// _rippleRoundStroke is the only helper here that adds it.
		int[] color = {Color.parseColor(_color1),Color.parseColor(_color2)};
		GG.setColors(color);
		GG.setOrientation(GradientDrawable.Orientation.TL_BR);
		GG.setStroke((int)_strokeSize, Color.parseColor(_strokeColor));
		// GradientDrawable wants an x and a y radius for each corner, going top-left, top-right,
		// bottom-right, bottom-left. BottomRight therefore comes before BottomLeft: top-left 10,
		// top-right 20, bottom-left 30 and bottom-right 40 give {10,10,20,20,40,40,30,30}.
		GG.setCornerRadii(new float[]{(float)_radiusTopLeft,(float)_radiusTopLeft,(float)_radiusTopRight,(float)_radiusTopRight,(float)_RadiusBottomRight,(float)_RadiusBottomRight,(float)_RadiusBottomLeft,(float)_RadiusBottomLeft});
		// The elevation is cast to int, so 2.7 becomes 2 pixels.
		_view.setElevation((int)_evelation);
		// One empty state set matches every state, so the ripple uses this one color whatever
		// state the view is in.
		android.content.res.ColorStateList csl = new android.content.res.ColorStateList(
		    new int[][] { new int[] { } },
		    new int[] { Color.parseColor(_ripple) } 
		);
		// With no mask, the ripple is clipped to the gradient shape drawn as its content, rounded
		// corners included.
		RippleDrawable ripdra = new RippleDrawable(csl, GG, null);
		_view.setBackground(ripdra);
	}
	
	
	public void _shape (final double _r1, final double _r2, final double _r3, final double _r4, final String _color, final String _color2, final double _size, final View _view) {
		GradientDrawable GG = new GradientDrawable();
		GG.setShape (GradientDrawable.RECTANGLE);
		// r1 to r4 go top-left, top-right, bottom-right, bottom-left, with each value used for
		// both the x and the y radius of its corner.
		GG.setCornerRadii(new float[]{(float)_r1,(float)_r1,(float)_r2,(float)_r2,(float)_r3,(float)_r3,(float)_r4,(float)_r4});
		GG.setColor(Color.parseColor(_color));
		GG.setStroke((int)_size,Color.parseColor(_color2));
		_view.setBackground(GG);
	}
	
	
	public void _RippleEffects (final String _color, final View _view) {
		android.content.res.ColorStateList csl = new android.content.res.ColorStateList( new int[][]{ new int[]{} }, new int[] { Color.parseColor(_color)});
		// With neither content nor mask, a RippleDrawable used as a view background draws its
		// ripple on the nearest parent background.
		RippleDrawable ripdra = new RippleDrawable(csl, null, null);
		_view.setBackground(ripdra);
	}
	
	
	public void _rippleRoundStroke (final View _view, final String _focus, final String _pressed, final double _round, final double _stroke, final String _strokeColor) {
		android.graphics.drawable.GradientDrawable GG = new android.graphics.drawable.GradientDrawable();
		GG.setColor(Color.parseColor(_focus));
		GG.setCornerRadius((float) _round);
		// Any "#" is stripped and one is put back, so "FF0000" and "#FF0000" both parse; _focus
		// and _pressed get no such step and need their "#".
		GG.setStroke((int) _stroke, Color.parseColor("#" + _strokeColor.replace("#", "")));
		android.content.res.ColorStateList  rE = new android.content.res.ColorStateList(new int[][]{new int[]{}}, new int[]{Color.parseColor(_pressed)});
		android.graphics.drawable.RippleDrawable  GRR = new android.graphics.drawable.RippleDrawable(rE, GG, null);
		_view.setBackground(GRR);
	}
	
	
	public void _player_menu() {
		final com.google.android.material.bottomsheet.BottomSheetDialog bt1 = new com.google.android.material.bottomsheet.BottomSheetDialog(this);
		View bts = getLayoutInflater().inflate(R.layout.bt1, null);
		bt1.setContentView(bts);
		bt1.setCancelable(true);
		// The sheet's own container is made transparent so that the background of the inflated
		// layout, rounded corners included, shows through.
		bt1.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
		final LinearLayout request = (LinearLayout) bts.findViewById(R.id.request);
		final LinearLayout about = (LinearLayout) bts.findViewById(R.id.about);
		final LinearLayout share = (LinearLayout) bts.findViewById(R.id.share);
		final LinearLayout competition = (LinearLayout) bts.findViewById(R.id.competition);
		final LinearLayout linear15 = (LinearLayout) bts.findViewById(R.id.linear15);
		final LinearLayout linear14 = (LinearLayout) bts.findViewById(R.id.linear14);
		final ImageView imageview1 = (ImageView) bts.findViewById(R.id.imageview1);
		final ImageView imageview2 = (ImageView) bts.findViewById(R.id.imageview2);
		final ImageView imageview3 = (ImageView) bts.findViewById(R.id.imageview3);
		final ImageView imageview4 = (ImageView) bts.findViewById(R.id.imageview4);
		final ImageView imageview5 = (ImageView) bts.findViewById(R.id.imageview5);
		final ImageView imageview6 = (ImageView) bts.findViewById(R.id.imageview6);
		final ImageView imageview7 = (ImageView) bts.findViewById(R.id.imageview7);
		final ImageView imageview8 = (ImageView) bts.findViewById(R.id.imageview8);
		final ImageView imageview9 = (ImageView) bts.findViewById(R.id.imageview13);
		final ImageView imageview10 = (ImageView) bts.findViewById(R.id.imageview10);
		final ImageView imageview11 = (ImageView) bts.findViewById(R.id.imageview11);
		final ImageView imageview12 = (ImageView) bts.findViewById(R.id.imageview12);
		final TextView textview1 = (TextView) bts.findViewById(R.id.textview1);
		final TextView textview9 = (TextView) bts.findViewById(R.id.textview9);
		final TextView textview2 = (TextView) bts.findViewById(R.id.textview2);
		final TextView textview5 = (TextView) bts.findViewById(R.id.textview5);
		final TextView textview6 = (TextView) bts.findViewById(R.id.textview6);
		final TextView textview7 = (TextView) bts.findViewById(R.id.textview7);
		final TextView textview8 = (TextView) bts.findViewById(R.id.textview8);
		textview1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/droid.ttf"), Typeface.NORMAL);
		textview2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/droid.ttf"), Typeface.NORMAL);
		textview5.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/droid.ttf"), Typeface.NORMAL);
		textview6.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/droid.ttf"), Typeface.NORMAL);
		textview7.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/droid.ttf"), Typeface.NORMAL);
		textview9.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/droid.ttf"), Typeface.NORMAL);
		textview8.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/droid.ttf"), Typeface.NORMAL);
		// Every one of the twelve icons gets the same color in MULTIPLY mode, which multiplies
		// each pixel by that color.
		imageview1.setColorFilter(0xff767676, PorterDuff.Mode.MULTIPLY);
		imageview2.setColorFilter(0xff767676, PorterDuff.Mode.MULTIPLY);
		imageview3.setColorFilter(0xff767676, PorterDuff.Mode.MULTIPLY);
		imageview4.setColorFilter(0xff767676, PorterDuff.Mode.MULTIPLY);
		imageview5.setColorFilter(0xff767676, PorterDuff.Mode.MULTIPLY);
		imageview6.setColorFilter(0xff767676, PorterDuff.Mode.MULTIPLY);
		imageview7.setColorFilter(0xff767676, PorterDuff.Mode.MULTIPLY);
		imageview8.setColorFilter(0xff767676, PorterDuff.Mode.MULTIPLY);
		imageview9.setColorFilter(0xff767676, PorterDuff.Mode.MULTIPLY);
		imageview10.setColorFilter(0xff767676, PorterDuff.Mode.MULTIPLY);
		imageview11.setColorFilter(0xff767676, PorterDuff.Mode.MULTIPLY);
		imageview12.setColorFilter(0xff767676, PorterDuff.Mode.MULTIPLY);
		request.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Opens the system cast settings screen by action string; request code 0 is passed
				// with it.
				Intent intent = new Intent("android.settings.CAST_SETTINGS");
				MainActivity.this.startActivityForResult(intent, 0);
			}
		});
		about.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_bt3dg();
			}
		});
		share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Trace: with rota false the first tap asks for landscape and sets rota true; the
				// next asks for portrait and sets it back. If initializeLogic already chose
				// landscape, the first tap therefore shows no change.
				if (rota) {
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
					rota =  false;
				}
				else {
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
					rota =  true;
				}
			}
		});
		competition.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Same picture-in-picture path as the i1 button in _Events, with the same API 26
				// check and finish on older devices.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					try {
						Rational rational = new Rational(player_view.getWidth(), player_view.getHeight());
						PictureInPictureParams.Builder mPictureInPictureParamsBuilder = new PictureInPictureParams.Builder().setAspectRatio(rational);
						PictureInPictureParams pictureInPictureParamsBuilt = mPictureInPictureParamsBuilder.build();
						enterPictureInPictureMode(pictureInPictureParamsBuilt);
					} catch (IllegalStateException e) {
						e.printStackTrace();
					}
				}
				else {
					Toast.makeText(MainActivity.this, "Background player not supported on your device", Toast.LENGTH_SHORT).show();
					finish();
				}
			}
		});
		linear15.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_bt4();
			}
		});
		linear14.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_bt2();
			}
		});
		bt1.show();
	}
	
	
	public void _bt3dg() {
		final com.google.android.material.bottomsheet.BottomSheetDialog bt3 = new com.google.android.material.bottomsheet.BottomSheetDialog(this);
		View bts = getLayoutInflater().inflate(R.layout.bt3, null);
		bt3.setContentView(bts);
		bt3.setCancelable(true);
		bt3.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
		final LinearLayout request = (LinearLayout) bts.findViewById(R.id.request);
		final LinearLayout about = (LinearLayout) bts.findViewById(R.id.about);
		final LinearLayout share = (LinearLayout) bts.findViewById(R.id.share);
		final LinearLayout competition = (LinearLayout) bts.findViewById(R.id.competition);
		final TextView textview1 = (TextView) bts.findViewById(R.id.textview1);
		final TextView textview2 = (TextView) bts.findViewById(R.id.textview2);
		final TextView textview3 = (TextView) bts.findViewById(R.id.textview3);
		final TextView textview4 = (TextView) bts.findViewById(R.id.textview4);
		textview1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/droid.ttf"), Typeface.NORMAL);
		textview2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/droid.ttf"), Typeface.NORMAL);
		textview3.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/droid.ttf"), Typeface.NORMAL);
		textview4.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/droid.ttf"), Typeface.NORMAL);
		request.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Each of the four rows reloads with one extra: request uses "hd", about "player",
				// share "fhd" and competition "sd". A missing extra leaves link null and the
				// contains call throws.
				link = getIntent().getStringExtra("hd");
				if (!link.contains(".m3u8")) {
					Uri videoPlayerConfigMediaSourceUri = Uri.parse(link);
					mediaSource = new ExtractorMediaSource(videoPlayerConfigMediaSourceUri, new DefaultHttpDataSourceFactory("exoplayer_video"), new DefaultExtractorsFactory(), null, null);
					_HLS();
					player_view.setPlayer(player);
					player_view.setKeepScreenOn(true);
					// prepare(MediaSource) resets position and state, so the new quality starts
					// from the stream's default position, not from where the old stream was.
					player.prepare(mediaSource);
					// _Events runs again after every prepare so the controller views are bound
					// again and the listener is swapped.
					_Events();
					player.setPlayWhenReady(true);
				}
				else {
					Uri videoPlayerConfigMediaSourceUri = Uri.parse(link);
					MediaSource mediaSource = buildMediaSource(videoPlayerConfigMediaSourceUri);
					_HLS();
					player_view.setPlayer(player);
					player_view.setKeepScreenOn(true);
					player.prepare(mediaSource);
					_Events();
					player.setPlayWhenReady(true);
				}
			}
		});
		about.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				link = getIntent().getStringExtra("player");
				if (!link.contains(".m3u8")) {
					Uri videoPlayerConfigMediaSourceUri = Uri.parse(link);
					mediaSource = new ExtractorMediaSource(videoPlayerConfigMediaSourceUri, new DefaultHttpDataSourceFactory("exoplayer_video"), new DefaultExtractorsFactory(), null, null);
					_HLS();
					player_view.setPlayer(player);
					player_view.setKeepScreenOn(true);
					player.prepare(mediaSource);
					_Events();
					player.setPlayWhenReady(true);
				}
				else {
					Uri videoPlayerConfigMediaSourceUri = Uri.parse(link);
					MediaSource mediaSource = buildMediaSource(videoPlayerConfigMediaSourceUri);
					_HLS();
					player_view.setPlayer(player);
					player_view.setKeepScreenOn(true);
					player.prepare(mediaSource);
					_Events();
					player.setPlayWhenReady(true);
				}
			}
		});
		share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				link = getIntent().getStringExtra("fhd");
				if (!link.contains(".m3u8")) {
					Uri videoPlayerConfigMediaSourceUri = Uri.parse(link);
					mediaSource = new ExtractorMediaSource(videoPlayerConfigMediaSourceUri, new DefaultHttpDataSourceFactory("exoplayer_video"), new DefaultExtractorsFactory(), null, null);
					_HLS();
					player_view.setPlayer(player);
					player_view.setKeepScreenOn(true);
					player.prepare(mediaSource);
					_Events();
					player.setPlayWhenReady(true);
				}
				else {
					Uri videoPlayerConfigMediaSourceUri = Uri.parse(link);
					MediaSource mediaSource = buildMediaSource(videoPlayerConfigMediaSourceUri);
					_HLS();
					player_view.setPlayer(player);
					player_view.setKeepScreenOn(true);
					player.prepare(mediaSource);
					_Events();
					player.setPlayWhenReady(true);
				}
			}
		});
		competition.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				link = getIntent().getStringExtra("sd");
				if (!link.contains(".m3u8")) {
					Uri videoPlayerConfigMediaSourceUri = Uri.parse(link);
					mediaSource = new ExtractorMediaSource(videoPlayerConfigMediaSourceUri, new DefaultHttpDataSourceFactory("exoplayer_video"), new DefaultExtractorsFactory(), null, null);
					_HLS();
					player_view.setPlayer(player);
					player_view.setKeepScreenOn(true);
					player.prepare(mediaSource);
					_Events();
					player.setPlayWhenReady(true);
				}
				else {
					Uri videoPlayerConfigMediaSourceUri = Uri.parse(link);
					MediaSource mediaSource = buildMediaSource(videoPlayerConfigMediaSourceUri);
					_HLS();
					player_view.setPlayer(player);
					player_view.setKeepScreenOn(true);
					player.prepare(mediaSource);
					_Events();
					player.setPlayWhenReady(true);
				}
			}
		});
		bt3.show();
	}
	
	
	public void _bt2() {
		final com.google.android.material.bottomsheet.BottomSheetDialog bt2 = new com.google.android.material.bottomsheet.BottomSheetDialog(this);
		View bts = getLayoutInflater().inflate(R.layout.bt2, null);
		bt2.setContentView(bts);
		bt2.setCancelable(true);
		bt2.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
		final LinearLayout request = (LinearLayout) bts.findViewById(R.id.request);
		final LinearLayout about = (LinearLayout) bts.findViewById(R.id.about);
		final LinearLayout share = (LinearLayout) bts.findViewById(R.id.share);
		final LinearLayout competition = (LinearLayout) bts.findViewById(R.id.competition);
		final LinearLayout linear14 = (LinearLayout) bts.findViewById(R.id.linear14);
		final TextView textview1 = (TextView) bts.findViewById(R.id.textview1);
		final TextView textview2 = (TextView) bts.findViewById(R.id.textview2);
		final TextView textview3 = (TextView) bts.findViewById(R.id.textview3);
		final TextView textview4 = (TextView) bts.findViewById(R.id.textview4);
		final TextView textview5 = (TextView) bts.findViewById(R.id.textview5);
		textview1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/droid.ttf"), Typeface.NORMAL);
		textview2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/droid.ttf"), Typeface.NORMAL);
		textview3.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/droid.ttf"), Typeface.NORMAL);
		textview4.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/droid.ttf"), Typeface.NORMAL);
		textview5.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/droid.ttf"), Typeface.NORMAL);
		request.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Each row builds new PlaybackParams holding only a speed: request 1.0, about
				// 0.25, competition 0.75, share 2.5 and linear14 4.5. Any Exception from building
				// or applying them is caught and shown as "Error", leaving the old speed in place.
				try {
					PlaybackParams param = new PlaybackParams();
					param.setSpeed(1.0f);
					player.setPlaybackParams(param);
					SketchwareUtil.showMessage(getApplicationContext(), "الافتراضي ");
				} catch (Exception bAll) {
					SketchwareUtil.showMessage(getApplicationContext(), "Error");
				}
			}
		});
		about.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				try {
					PlaybackParams param = new PlaybackParams();
					param.setSpeed(0.25f);
					player.setPlaybackParams(param);
					SketchwareUtil.showMessage(getApplicationContext(), "x 0.25");
				} catch (Exception bAll) {
					SketchwareUtil.showMessage(getApplicationContext(), "Error");
				}
			}
		});
		share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				try {
					PlaybackParams param = new PlaybackParams();
					param.setSpeed(2.5f);
					player.setPlaybackParams(param);
					SketchwareUtil.showMessage(getApplicationContext(), "x 2.5");
				} catch (Exception bAll) {
					SketchwareUtil.showMessage(getApplicationContext(), "Error");
				}
			}
		});
		linear14.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				try {
					PlaybackParams param = new PlaybackParams();
					param.setSpeed(4.5f);
					player.setPlaybackParams(param);
					SketchwareUtil.showMessage(getApplicationContext(), "x 4.5");
				} catch (Exception bAll) {
					SketchwareUtil.showMessage(getApplicationContext(), "Error");
				}
			}
		});
		competition.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				try {
					PlaybackParams param = new PlaybackParams();
					param.setSpeed(0.75f);
					player.setPlaybackParams(param);
					SketchwareUtil.showMessage(getApplicationContext(), "x 0.75");
				} catch (Exception bAll) {
					SketchwareUtil.showMessage(getApplicationContext(), "Error");
				}
			}
		});
		bt2.show();
	}
	
	
	public void _bt4() {
		final com.google.android.material.bottomsheet.BottomSheetDialog bt4 = new com.google.android.material.bottomsheet.BottomSheetDialog(this);
		View bts = getLayoutInflater().inflate(R.layout.bt4, null);
		bt4.setContentView(bts);
		bt4.setCancelable(true);
		bt4.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
		final LinearLayout request = (LinearLayout) bts.findViewById(R.id.request);
		final LinearLayout about = (LinearLayout) bts.findViewById(R.id.about);
		final LinearLayout share = (LinearLayout) bts.findViewById(R.id.share);
		final LinearLayout competition = (LinearLayout) bts.findViewById(R.id.competition);
		final TextView textview1 = (TextView) bts.findViewById(R.id.textview1);
		final TextView textview2 = (TextView) bts.findViewById(R.id.textview2);
		final TextView textview6 = (TextView) bts.findViewById(R.id.textview6);
		final TextView textview5 = (TextView) bts.findViewById(R.id.textview5);
		textview1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/droid.ttf"), Typeface.NORMAL);
		textview2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/droid.ttf"), Typeface.NORMAL);
		textview5.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/droid.ttf"), Typeface.NORMAL);
		textview6.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/droid.ttf"), Typeface.NORMAL);
		request.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Sets the resize mode directly and leaves the zoom counter alone, so the next tap
				// on the zoom button picks up the cycle from where the counter stands.
				player_view.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
			}
		});
		about.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				player_view.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH);
			}
		});
		share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				player_view.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT);
			}
		});
		competition.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				player_view.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
			}
		});
		bt4.show();
	}
	
	
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		// Coordinates are relative to the window, not the screen, so in multi-window or
		// picture-in-picture they can differ from screen positions.
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		// Both bounds are inclusive: min 3 and max 5 give nextInt(3), which returns 0 to 2, and
		// shifting by 3 gives 3 to 5. If max is less than min the bound is not positive and
		// nextInt throws IllegalArgumentException.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		// ListView returns null here when its choice mode is CHOICE_MODE_NONE, so the list must be
		// in single or multiple choice mode.
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			// The array can hold entries for items that were unchecked, stored as false, so only
			// true values are kept. Keys come out in ascending order, for example {1: true, 3:
			// false, 4: true} gives [1.0, 4.0].
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input){
		// Converts dp to pixels with the current density: at density 2.0, an input of 16 gives
		// 32.0.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels(){
		// The width follows the current orientation, so it swaps with the height after a rotation.
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
}
