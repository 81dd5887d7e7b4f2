/** Stand-in for the Firebase Realtime Database reference: a path into the stand-in's in-process tree. */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

@SuppressWarnings("unchecked")
public class DatabaseReference {
	private final FirebaseDatabase db;
	private final List<String> path = new ArrayList<>();

	DatabaseReference(FirebaseDatabase db, String path) {
		this.db = db;
		for (String s : path.split("/")) if (!s.isEmpty()) this.path.add(s);
	}

	public DatabaseReference child(String name) {
		return new DatabaseReference(db, String.join("/", path) + "/" + name);
	}

	public void addChildEventListener(ChildEventListener l) {
		List<DataSnapshot> children = new ArrayList<>();
		synchronized (db) {
			db.listeners.computeIfAbsent(key(path.size()), k -> new ArrayList<>()).add(l);
			if (node(path.size()) instanceof Map) {
				for (Map.Entry<String, Object> e : ((Map<String, Object>) node(path.size())).entrySet()) {
					children.add(new DataSnapshot(e.getKey(), e.getValue()));
				}
			}
		}
		String prev = null;
		for (DataSnapshot s : children) {
			String p = prev;
			FirebaseDatabase.post(() -> l.onChildAdded(s, p));
			prev = s.getKey();
		}
	}

	public void removeEventListener(ChildEventListener l) {
		synchronized (db) {
			List<ChildEventListener> list = db.listeners.get(key(path.size()));
			if (list != null) list.remove(l);
		}
	}

	public void addListenerForSingleValueEvent(ValueEventListener l) {
		DataSnapshot s;
		synchronized (db) {
			s = new DataSnapshot(path.isEmpty() ? null : path.get(path.size() - 1), node(path.size()));
		}
		FirebaseDatabase.post(() -> l.onDataChange(s));
	}

	public void updateChildren(Map<String, Object> values) {
		List<Runnable> events = new ArrayList<>();
		synchronized (db) {
			// which nodes on the path exist before the write
			boolean[] existed = new boolean[path.size() + 1];
			for (int i = 0; i <= path.size(); i++) existed[i] = node(i) != null;
			TreeMap<String, Object> n = db.root;
			for (String s : path) {
				if (!(n.get(s) instanceof TreeMap)) n.put(s, new TreeMap<String, Object>());
				n = (TreeMap<String, Object>) n.get(s);
			}
			// the node's own listeners: one event per written key
			for (Map.Entry<String, Object> e : values.entrySet()) {
				String k = e.getKey();
				Object old = n.get(k);
				// Each key is taken as a single child name and null is stored as a value, unlike
				// Firebase, which splits slash-separated keys into deeper paths and deletes
				// children set to null, firing onChildRemoved.
				n.put(k, FirebaseDatabase.copy(e.getValue(), true));
				DataSnapshot s = new DataSnapshot(k, n.get(k));
				// prev follows plain string order, unlike Firebase, which sorts keys that parse as
				// 32-bit integers numerically ahead of other keys, so "10" comes after "9" there
				// but not here.
				String prev = n.lowerKey(k);
				for (ChildEventListener l : listeners(path.size())) {
					events.add(old == null ? () -> l.onChildAdded(s, prev) : () -> l.onChildChanged(s, prev));
				}
			}
			// every ancestor's listeners: an event for its direct child on the path
			for (int i = path.size() - 1; i >= 0; i--) {
				TreeMap<String, Object> parent = (TreeMap<String, Object>) node(i);
				String k = path.get(i);
				DataSnapshot s = new DataSnapshot(k, parent.get(k));
				String prev = parent.lowerKey(k);
				boolean added = !existed[i + 1];
				for (ChildEventListener l : listeners(i)) {
					events.add(added ? () -> l.onChildAdded(s, prev) : () -> l.onChildChanged(s, prev));
				}
			}
		}
		for (Runnable r : events) FirebaseDatabase.post(r);
	}

	/** The node at the first {@code depth} segments of this path, or null. Caller holds the lock. */
	private Object node(int depth) {
		Object n = db.root;
		for (int i = 0; i < depth; i++) {
			if (!(n instanceof Map)) return null;
			n = ((Map<?, ?>) n).get(path.get(i));
		}
		return n;
	}

	private String key(int depth) {
		return String.join("/", path.subList(0, depth));
	}

	private List<ChildEventListener> listeners(int depth) {
		List<ChildEventListener> l = db.listeners.get(key(depth));
		return l == null ? new ArrayList<>() : new ArrayList<>(l);
	}
}
