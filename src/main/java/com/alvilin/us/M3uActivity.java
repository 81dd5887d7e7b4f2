/*
 * Passes the text of edittext1 on to MainActivity when button1 is clicked, using one reused intent
 * field.
 */
package com.alvilin.us;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.google.firebase.FirebaseApp;

/**
 * The m3u8 player: the typed stream link opens MainActivity as "player" and as the title
 * "lksd2". An empty field only shows a message.
 */
public class M3uActivity extends AppCompatActivity {
	
	private EditText edittext1;
	private Button button1;
	
	private Intent intent = new Intent();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.m3u);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
	}
	
	private void initialize(Bundle _savedInstanceState) {
		edittext1 = (EditText) findViewById(R.id.edittext1);
		button1 = (Button) findViewById(R.id.button1);
		
		button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Trimming first means input made only of spaces counts as empty and shows the
				// message instead of opening the player.
				final String _link = edittext1.getText().toString().trim();
				if (_link.equals("")) {
					SketchwareUtil.showMessage(getApplicationContext(), "أدخل رابط البث");
				}
				else {
					intent.setClass(getApplicationContext(), MainActivity.class);
					// The receiving screen gets the same link under both keys.
					intent.putExtra("player", _link);
					intent.putExtra("lksd2", _link);
					startActivity(intent);
					Animatoo.animateFade(M3uActivity.this);
				}
			}
		});
	}
}
