/*
 * Plays links in one VideoView through _play, which sets the URI and starts playback. The first
 * link comes from the intent. Each of the three quality buttons reads its own key from the sp
 * preferences, with an empty string as the default, and restarts the player with that link.
 */
package com.alvilin.us;

import android.app.Activity;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.FirebaseApp;

/**
 * The "video" player: plays the "player" extra under the "lksd2" title. SD, HD and FHD switch to
 * the links WifiActivity stored in the sp preferences before starting it.
 */
public class VideoplayerActivity extends AppCompatActivity {
	
	private TextView textview1;
	private VideoView videoview1;
	private Button b_sd;
	private Button b_hd;
	private Button b_fhd;
	
	private SharedPreferences Sp;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.videoplayer);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		textview1 = (TextView) findViewById(R.id.textview1);
		videoview1 = (VideoView) findViewById(R.id.videoview1);
		b_sd = (Button) findViewById(R.id.b_sd);
		b_hd = (Button) findViewById(R.id.b_hd);
		b_fhd = (Button) findViewById(R.id.b_fhd);
		// Read fresh on each click, so a button plays whatever link is stored under its key at
		// that moment.
		Sp = getSharedPreferences("sp", Activity.MODE_PRIVATE);
		
		b_sd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// A missing key falls back to the empty string, which _play passes on as the URI.
				_play(Sp.getString("sd", ""));
			}
		});
		
		b_hd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_play(Sp.getString("hd", ""));
			}
		});
		
		b_fhd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_play(Sp.getString("fhd", ""));
			}
		});
	}
	
	private void initializeLogic() {
		textview1.setText(getIntent().getStringExtra("lksd2"));
		_play(getIntent().getStringExtra("player"));
	}
	
	/**
	 * Setting a new URI replaces the current source, so switching quality starts the new link from
	 * its beginning.
	 */
	public void _play(final String _link) {
		videoview1.setVideoURI(Uri.parse(_link));
		videoview1.start();
	}
}
