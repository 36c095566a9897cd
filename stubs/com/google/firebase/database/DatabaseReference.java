/* Stand-in for the Firebase Realtime Database SDK (not served here): an in-memory tree. */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;

/** A location in the database. */
public class DatabaseReference extends Query {
    DatabaseReference(FirebaseDatabase database, List<String> path) {
        super(database, path);
    }

    /** Returns the reference at a relative path; the path may contain '/'. */
    public DatabaseReference child(String relativePath) {
        List<String> childPath = new ArrayList<>(path);
        for (String key : relativePath.split("/")) {
            if (!key.isEmpty()) {
                childPath.add(key);
            }
        }
        return new DatabaseReference(database, childPath);
    }

    /**
     * Writes the value here (null removes it): a String, Boolean, Number, Map or List. Then the
     * value listeners on this location, above it and below it get a fresh snapshot.
     */
    public void setValue(Object value) {
        database.write(path, value);
    }
}
