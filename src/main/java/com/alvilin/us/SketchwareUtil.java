/*
 * Static helpers for toasts, dip-to-pixel conversion, a connectivity check and copying a map's
 * keys into a list.
 */
package com.alvilin.us;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.TypedValue;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Map;

public class SketchwareUtil {
	
	public static void showMessage(Context _context, String _s) {
		Toast.makeText(_context, _s, Toast.LENGTH_SHORT).show();
	}
	
	public static float getDip(Context _context, int _input) {
		// For 16 dip on a display with density 2.0 this returns 32 pixels.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, _context.getResources().getDisplayMetrics());
	}
	
	public static boolean isConnected(Context _context) {
		ConnectivityManager _connectivityManager = (ConnectivityManager) _context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo _activeNetworkInfo = _connectivityManager.getActiveNetworkInfo();
		// False when there is no active network at all.
		return _activeNetworkInfo != null && _activeNetworkInfo.isConnected();
	}
	
	public static void getAllKeysFromMap(Map<String, Object> _map, ArrayList<String> _output) {
		// A null output list is left alone; otherwise it is cleared first, so a null or empty map
		// leaves it empty.
		if (_output == null) return;
		_output.clear();
		if (_map == null || _map.size() < 1) return;
		for (Map.Entry<String, Object> _entry : _map.entrySet()) {
			_output.add(_entry.getKey());
		}
	}
}
