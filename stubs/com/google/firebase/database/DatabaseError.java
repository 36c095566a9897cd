/* Stand-in for the Firebase Realtime Database SDK (not served here): an in-memory tree. */
package com.google.firebase.database;

/** An error that cancelled a listener. */
public class DatabaseError {
    private final String message;

    public DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
