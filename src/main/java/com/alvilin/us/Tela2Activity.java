/*
 * Shows a title and a web page, both taken from intent extras read once in initializeLogic.
 */
package com.alvilin.us;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.FirebaseApp;

/**
 * The "web" player: loads the "link" extra in a WebView under the "lksd2" title.
 */
public class Tela2Activity extends AppCompatActivity {
	
	private TextView textview1;
	private WebView webview1;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.tela2);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		textview1 = (TextView) findViewById(R.id.textview1);
		webview1 = (WebView) findViewById(R.id.webview1);
		// JavaScript runs in the loaded page, and a plain WebViewClient keeps followed links
		// inside this WebView instead of handing them to another app.
		webview1.getSettings().setJavaScriptEnabled(true);
		webview1.setWebViewClient(new WebViewClient());
	}
	
	private void initializeLogic() {
		textview1.setText(getIntent().getStringExtra("lksd2"));
		webview1.loadUrl(getIntent().getStringExtra("link"));
	}
}
