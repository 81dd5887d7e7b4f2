/*
 * Shows a welcome text and a button in the bundled font. The button click commits a flag to the
 * private data_1 preferences and moves on.
 */
package com.alvilin.us;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.google.firebase.FirebaseApp;

/**
 * First-run screen: its button stores a non-empty "start-up" in data_1, so that the splash goes
 * straight to ChannelsActivity afterwards, and opens ChannelsActivity.
 */
public class StartupActivity extends AppCompatActivity {
	
	private TextView textview1;
	private Button button1;
	
	private SharedPreferences data_1;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.startup);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		textview1 = (TextView) findViewById(R.id.textview1);
		button1 = (Button) findViewById(R.id.button1);
		// Private preferences file, readable only by this app under the name data_1.
		data_1 = getSharedPreferences("data_1", Activity.MODE_PRIVATE);
		
		button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// commit writes synchronously, so the flag is stored before the next screen
				// starts.
				data_1.edit().putString("start-up", "true").commit();
				// No finish call follows, so this screen stays on the back stack under
				// ChannelsActivity.
				startActivity(new Intent(StartupActivity.this, ChannelsActivity.class));
				Animatoo.animateFade(StartupActivity.this);
			}
		});
	}
	
	private void initializeLogic() {
		// createFromAsset loads the font file on each call, here twice.
		textview1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/almarai_bold.ttf"), Typeface.NORMAL);
		button1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/almarai_bold.ttf"), Typeface.NORMAL);
	}
}
