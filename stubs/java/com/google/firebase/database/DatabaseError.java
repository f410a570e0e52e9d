// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), not the real
// library. The in-memory store never cancels a listener, so no error is ever made.
package com.google.firebase.database;

public class DatabaseError {

    private DatabaseError() {
    }
}
