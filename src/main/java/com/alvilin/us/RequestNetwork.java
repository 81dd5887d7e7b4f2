/*
 * Each call starts a new thread and reports back through RequestListener on the UI thread of the
 * given activity. On success the listener gets the body decoded as UTF-8 and the headers joined
 * per name. Any exception, such as a malformed URL or a timeout, goes to onErrorResponse with its
 * message. The tag passes through unchanged, so one listener can tell its calls apart.
 */
package com.alvilin.us;

import android.app.Activity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sends one HTTP request on a background thread and hands the answer to the listener on the
 * activity's UI thread.
 */
public class RequestNetwork {
	
	private Activity activity;
	
	public RequestNetwork(Activity activity) {
		this.activity = activity;
	}
	
	public void startRequestNetwork(final String method, final String url, final String tag, final RequestListener requestListener) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
					connection.setRequestMethod(method);
					// Connect and read each time out after 15 seconds, ending in the error
					// callback instead of a hung thread.
					connection.setConnectTimeout(15000);
					connection.setReadTimeout(15000);
					// Status 400 and above reads the error stream, so a 404 still reaches
					// onResponse with its body; a null error stream leaves the body empty.
					InputStream in = connection.getResponseCode() >= 400 ? connection.getErrorStream() : connection.getInputStream();
					ByteArrayOutputStream out = new ByteArrayOutputStream();
					if (in != null) {
						byte[] buffer = new byte[8192];
						for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
						in.close();
					}
					final String response = out.toString("UTF-8");
					final HashMap<String, Object> headers = new HashMap<>();
					for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
						// The status line is stored under a null key and is skipped; a header sent
						// twice becomes one comma-joined string.
						if (header.getKey() != null) headers.put(header.getKey(), String.join(", ", header.getValue()));
					}
					connection.disconnect();
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							requestListener.onResponse(tag, response, headers);
						}
					});
				} catch (final Exception e) {
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							requestListener.onErrorResponse(tag, e.getMessage());
						}
					});
				}
			}
		}).start();
	}
	
	public interface RequestListener {
		void onResponse(String tag, String response, HashMap<String, Object> responseHeaders);
		void onErrorResponse(String tag, String message);
	}
}
