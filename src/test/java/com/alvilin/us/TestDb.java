/*
 * Test helpers that reset the database data and device id before a test, then read and change that
 * data the way another device would. load() must run before the activity is built, because
 * stored(), update() and remove() all work on whatever FirebaseDatabase.getInstance() returns
 * afterwards. The device id set in load() is the key stored() reads, so likes written by the app
 * can be checked per device.
 */
package com.alvilin.us;

import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.GenericTypeIndicator;
import com.google.firebase.database.ValueEventListener;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Test helper: a fresh stand-in database from test-data.json, and the device's ANDROID_ID. */
final class TestDb {
    /**
     * Written as ANDROID_ID in load() and used as the map key in stored().
     */
    static final String DEVICE = "device-a";

    static void load() throws Exception {
        // Names the JSON file holding the test data.
        System.setProperty("firebase.database", "src/test/resources/test-data.json");
        Field instance = FirebaseDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Clears FirebaseDatabase's static field named instance, so nothing cached there by an
        // earlier test carries into this one.
        instance.set(null, null);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE);
    }

    /** This device's like value stored under node/key. */
    static Object stored(String node, String key) {
        // A one-element array lets the anonymous listener hand its result back, since it can only
        // capture effectively final locals.
        Object[] out = new Object[1];
        FirebaseDatabase.getInstance().getReference(node).child(key).addListenerForSingleValueEvent(new ValueEventListener() {
            public void onDataChange(DataSnapshot s) {
                // The snapshot is read as a map of device id to value; this returns null when this
                // device has no entry.
                out[0] = s.getValue(new GenericTypeIndicator<HashMap<String, Object>>() {}).get(DEVICE);
            }
            public void onCancelled(DatabaseError e) {}
        });
        // Runs queued main-looper work so the callback has filled out[0] before it is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return out[0];
    }

    /** The SDK_INT that the app's own version checks read; the runtime stays on its own level. */
    static void sdkInt(int level) {
        // The change stays in a static field until reset, which is why VideosActivityTest puts it
        // back in a finally block.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", level);
    }

    /** Update a child's fields, as another device would. */
    static void update(String node, String key, String field, Object value) {
        HashMap<String, Object> m = new HashMap<>();
        // updateChildren merges, so only this field changes and the child's other fields remain.
        m.put(field, value);
        FirebaseDatabase.getInstance().getReference(node).child(key).updateChildren(m);
    }

    /** Delete a child as another device would: out of the tree, then onChildRemoved to the node's listeners. */
    @SuppressWarnings("unchecked")
    static void remove(String node, String key) throws Exception {
        FirebaseDatabase db = FirebaseDatabase.getInstance();
        // Takes the child straight out of the database's private root map, keyed first by node and
        // then by child key.
        Object value = ((Map<String, Object>) ((Map<String, Object>) field(db, "root")).get(node)).remove(key);
        Constructor<DataSnapshot> snapshot = DataSnapshot.class.getDeclaredConstructor(String.class, Object.class);
        snapshot.setAccessible(true);
        List<ChildEventListener> listeners = ((Map<String, List<ChildEventListener>>) field(db, "listeners")).get(node);
        // Listeners are called directly and synchronously, so callers can check the result without
        // idling. They run over a copy of the list, so a listener that unregisters inside
        // onChildRemoved cannot cause ConcurrentModificationException.
        for (ChildEventListener l : new ArrayList<>(listeners)) l.onChildRemoved(snapshot.newInstance(key, value));
    }

    /**
     * getDeclaredField only sees fields declared on the target's exact class, not inherited ones.
     */
    static Object field(Object target, String name) throws Exception {
        Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }
}
