/** Stand-in for the Firebase Realtime Database client: one in-process tree (maps ordered by key), events posted to the main looper. */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

@SuppressWarnings("unchecked")
public class FirebaseDatabase {
	private static FirebaseDatabase instance;

	final TreeMap<String, Object> root = new TreeMap<>();
	final Map<String, List<ChildEventListener>> listeners = new HashMap<>();

	private FirebaseDatabase() {
		String file = System.getProperty("firebase.database");
		// With no file set, the tree starts empty; the real client reads its data from the server.
		if (file == null || file.isEmpty()) return;
		try (Reader r = Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8)) {
			// Gson reads every JSON number as a Double, while Firebase hands back whole numbers as
			// Long.
			Map<String, Object> data = new Gson().fromJson(r, Map.class);
			if (data != null) root.putAll((Map<String, Object>) copy(data, true));
		} catch (Exception e) {
			throw new IllegalStateException("cannot read firebase.database file " + file, e);
		}
	}

	public static synchronized FirebaseDatabase getInstance() {
		if (instance == null) instance = new FirebaseDatabase();
		return instance;
	}

	public DatabaseReference getReference(String path) {
		return new DatabaseReference(this, path);
	}

	static void post(Runnable r) {
		new Handler(Looper.getMainLooper()).post(r);
	}

	/** Deep copy; maps become TreeMaps (tree storage) or HashMaps (values handed to the app). */
	static Object copy(Object v, boolean sorted) {
		if (v instanceof Map) {
			Map<String, Object> m = sorted ? new TreeMap<>() : new HashMap<>();
			for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) m.put(String.valueOf(e.getKey()), copy(e.getValue(), sorted));
			return m;
		}
		return v;
	}
}
