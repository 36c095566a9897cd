/* Stand-in for the Firebase Realtime Database SDK (not served here): an in-memory tree. */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The one database of this process. At first use it loads its tree from the JSON file named by
 * the system property {@value #FILE_PROPERTY}; without the property it starts empty.
 */
public class FirebaseDatabase {
    /** System property naming the JSON file the tree is loaded from. */
    static final String FILE_PROPERTY = "firebase.database.file";

    private static FirebaseDatabase instance;

    /** Root node: a Map for an inner node, a leaf value, or null when empty. */
    private Object root;
    private final List<Registration> registrations = new ArrayList<>();

    private FirebaseDatabase(Object root) {
        this.root = root;
    }

    /** Returns the database, loading it at the first call. */
    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase(load(System.getProperty(FILE_PROPERTY)));
        }
        return instance;
    }

    /** Returns a reference to the root node. */
    public DatabaseReference getReference() {
        return new DatabaseReference(this, Collections.<String>emptyList());
    }

    private static Object load(String file) {
        if (file == null || file.isEmpty()) {
            return null;
        }
        try {
            String text = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
            return Tree.normalize(new JSONObject(text));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Cannot load " + FILE_PROPERTY + " = " + file, e);
        }
    }

    /** Returns the live node at the path (call while holding this lock). */
    Object node(List<String> path) {
        Object node = root;
        for (String key : path) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    /** Writes the value at the path (null removes), then tells the listeners it concerns. */
    void write(List<String> path, Object value) {
        List<Registration> due = new ArrayList<>();
        List<DataSnapshot> snapshots = new ArrayList<>();
        synchronized (this) {
            Object normalized;
            if (value instanceof ServerValue.Increment) {
                Object old = node(path);
                normalized = (old instanceof Long ? (Long) old : 0L)
                        + ((ServerValue.Increment) value).delta;
            } else {
                normalized = Tree.normalize(value);
            }
            root = Tree.put(root, path, 0, normalized);
            for (Registration r : registrations) {
                if (isPrefix(r.query.path, path) || isPrefix(path, r.query.path)) {
                    due.add(r);
                    snapshots.add(r.query.snapshot());
                }
            }
        }
        for (int i = 0; i < due.size(); i++) {
            deliver(due.get(i).listener, snapshots.get(i));
        }
    }

    /** Answers with the query's data now, and after each change if the listener is kept. */
    void listen(Query query, ValueEventListener listener, boolean keep) {
        DataSnapshot snapshot;
        synchronized (this) {
            if (keep) {
                registrations.add(new Registration(query, listener));
            }
            snapshot = query.snapshot();
        }
        deliver(listener, snapshot);
    }

    private static void deliver(final ValueEventListener listener, final DataSnapshot snapshot) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(snapshot);
            }
        });
    }

    private static boolean isPrefix(List<String> prefix, List<String> path) {
        return prefix.size() <= path.size() && prefix.equals(path.subList(0, prefix.size()));
    }

    /** A listener kept on a query. */
    private static final class Registration {
        final Query query;
        final ValueEventListener listener;

        Registration(Query query, ValueEventListener listener) {
            this.query = query;
            this.listener = listener;
        }
    }
}
