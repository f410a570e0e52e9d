// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), not the real
// library.
package com.google.firebase.database;

public class DataSnapshot {

    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public boolean exists() {
        return value != null;
    }

    public <T> T getValue(Class<T> valueType) {
        // Only casts; the real client converts stored values, such as maps into objects.
        return valueType.cast(value);
    }
}
