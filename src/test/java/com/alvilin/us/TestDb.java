package com.alvilin.us;

import android.provider.Settings;
import com.google.firebase.database.FirebaseDatabase;
import java.lang.reflect.Field;
import org.robolectric.RuntimeEnvironment;

/** Test helper: a fresh stand-in database from test-data.json, and the device's ANDROID_ID. */
final class TestDb {
    static final String DEVICE = "device-a";

    static void load() throws Exception {
        System.setProperty("firebase.database", "src/test/resources/test-data.json");
        Field instance = FirebaseDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE);
    }

    static Object field(Object target, String name) throws Exception {
        Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }
}
