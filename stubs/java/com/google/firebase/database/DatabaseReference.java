// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), not the real
// library.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DatabaseReference {

    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    /** Hears the current value now and every later change at this path. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.addListener(path, listener);
        return listener;
    }

    /** Stops the listener hearing of this path. */
    public void removeEventListener(ValueEventListener listener) {
        database.removeListener(path, listener);
    }

    /** Stores the value at this path (null removes it) and tells the path's listeners. */
    public Task<Void> setValue(Object value) {
        database.write(path, value);
        // The task is already complete; the real client's task completes when the server accepts
        // the write.
        return Tasks.forResult(null);
    }
}
