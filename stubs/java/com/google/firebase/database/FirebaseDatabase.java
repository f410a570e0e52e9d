// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), not the real
// library. Values live in memory, per database URL and path; listeners hear of them on the main
// thread, as with the real client.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {

    private static final Map<String, FirebaseDatabase> instances = new HashMap<>();

    private final Map<String, Object> values = new HashMap<>();
    private final Map<String, List<ValueEventListener>> listeners = new HashMap<>();

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance(String url) {
        FirebaseDatabase database = instances.get(url);
        if (database == null) {
            database = new FirebaseDatabase();
            instances.put(url, database);
        }
        return database;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, normalize(path));
    }

    synchronized void addListener(String path, ValueEventListener listener) {
        List<ValueEventListener> pathListeners = listeners.get(path);
        if (pathListeners == null) {
            pathListeners = new ArrayList<>();
            listeners.put(path, pathListeners);
        }
        pathListeners.add(listener);
        deliver(listener, new DataSnapshot(values.get(path)));
    }

    synchronized void removeListener(String path, ValueEventListener listener) {
        List<ValueEventListener> pathListeners = listeners.get(path);
        if (pathListeners != null) {
            pathListeners.remove(listener);
        }
    }

    synchronized void write(String path, Object value) {
        if (value == null) {
            values.remove(path);
        } else {
            values.put(path, value);
        }
        // Only listeners at this exact path are told, and a parent path's value never includes its
        // children's. The real client also tells listeners above and below the path, and builds
        // parents from their children.
        List<ValueEventListener> pathListeners = listeners.get(path);
        if (pathListeners != null) {
            DataSnapshot snapshot = new DataSnapshot(value);
            for (ValueEventListener listener : pathListeners) {
                deliver(listener, snapshot);
            }
        }
    }

    private void deliver(ValueEventListener listener, DataSnapshot snapshot) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(snapshot));
    }

    private static String normalize(String path) {
        String trimmed = path.replaceAll("/+", "/");
        if (trimmed.startsWith("/")) {
            trimmed = trimmed.substring(1);
        }
        if (trimmed.endsWith("/")) {
            trimmed = trimmed.substring(0, trimmed.length() - 1);
        }
        return trimmed;
    }
}
