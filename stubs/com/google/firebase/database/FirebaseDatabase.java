/** Stand-in for the Firebase Realtime Database client: one in-process tree (maps ordered by key), events posted to the main looper. */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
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
		if (file == null || file.isEmpty()) return;
		try (Reader r = Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8)) {
			Object data = fromJson(JsonParser.parseReader(r));
			if (data instanceof Map) root.putAll((Map<String, Object>) data);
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
		if (v instanceof List) {
			List<Object> l = new ArrayList<>();
			for (Object o : (List<?>) v) l.add(copy(o, sorted));
			return l;
		}
		return v;
	}

	private static Object fromJson(JsonElement j) {
		if (j.isJsonObject()) {
			TreeMap<String, Object> m = new TreeMap<>();
			for (Map.Entry<String, JsonElement> e : j.getAsJsonObject().entrySet()) {
				if (!e.getValue().isJsonNull()) m.put(e.getKey(), fromJson(e.getValue()));
			}
			return m;
		}
		if (j.isJsonArray()) {
			List<Object> l = new ArrayList<>();
			for (JsonElement e : j.getAsJsonArray()) l.add(e.isJsonNull() ? null : fromJson(e));
			return l;
		}
		JsonPrimitive p = j.getAsJsonPrimitive();
		if (p.isBoolean()) return p.getAsBoolean();
		if (p.isNumber()) {
			double d = p.getAsDouble();
			return d == Math.rint(d) && Math.abs(d) < 9e15 ? (Object) p.getAsLong() : (Object) d;
		}
		return p.getAsString();
	}
}
