/* Stand-in for the Firebase Realtime Database SDK (not served here): an in-memory tree. */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** An immutable query on a location: an ordering, optional bounds and a limit. */
public class Query {
    final FirebaseDatabase database;
    final List<String> path;
    /** Child path ordered by, or null to order by key. */
    private final String orderChild;
    private final String start;
    private final String end;
    /** Limits; 0 means none. */
    private final int first;
    private final int last;

    Query(FirebaseDatabase database, List<String> path) {
        this(database, path, null, null, null, 0, 0);
    }

    private Query(FirebaseDatabase database, List<String> path, String orderChild, String start,
            String end, int first, int last) {
        this.database = database;
        this.path = Collections.unmodifiableList(new ArrayList<>(path));
        this.orderChild = orderChild;
        this.start = start;
        this.end = end;
        this.first = first;
        this.last = last;
    }

    /** Orders children by key: integer keys first by number, then the rest as strings. */
    public Query orderByKey() {
        return new Query(database, path, null, start, end, first, last);
    }

    /**
     * Orders children by the value of their child: missing, false, true, numbers, strings, inner
     * nodes; ties by key.
     */
    public Query orderByChild(String name) {
        return new Query(database, path, name, start, end, first, last);
    }

    /** Keeps children whose ordered value is at least the bound. */
    public Query startAt(String value) {
        return new Query(database, path, orderChild, value, end, first, last);
    }

    /** Keeps children whose ordered value is at most the bound. */
    public Query endAt(String value) {
        return new Query(database, path, orderChild, start, value, first, last);
    }

    public Query limitToFirst(int limit) {
        return new Query(database, path, orderChild, start, end, limit, last);
    }

    public Query limitToLast(int limit) {
        return new Query(database, path, orderChild, start, end, first, limit);
    }

    /** Answers once, on the main thread. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.listen(this, listener, false);
    }

    /** Answers now and after each change under this location, on the main thread. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listen(this, listener, true);
        return listener;
    }

    /** Builds this query's snapshot from the current tree. */
    DataSnapshot snapshot() {
        synchronized (database) {
            String key = path.isEmpty() ? null : path.get(path.size() - 1);
            Object node = database.node(path);
            if (!(node instanceof Map)) {
                return new DataSnapshot(key, Tree.copy(node));
            }
            @SuppressWarnings("unchecked")
            List<Map.Entry<String, Object>> entries =
                    new ArrayList<>(((Map<String, Object>) node).entrySet());
            Collections.sort(entries, (a, b) -> {
                int c = orderChild == null ? 0 : Tree.compareValues(orderValue(a), orderValue(b));
                return c != 0 ? c : Tree.compareKeys(a.getKey(), b.getKey());
            });
            List<Map.Entry<String, Object>> kept = new ArrayList<>();
            for (Map.Entry<String, Object> e : entries) {
                if ((start == null || compareToBound(e, start) >= 0)
                        && (end == null || compareToBound(e, end) <= 0)) {
                    kept.add(e);
                }
            }
            if (first > 0 && kept.size() > first) {
                kept = kept.subList(0, first);
            }
            if (last > 0 && kept.size() > last) {
                kept = kept.subList(kept.size() - last, kept.size());
            }
            Map<String, Object> value = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : kept) {
                value.put(e.getKey(), Tree.copy(e.getValue()));
            }
            return new DataSnapshot(key, value.isEmpty() ? null : value);
        }
    }

    private Object orderValue(Map.Entry<String, Object> entry) {
        Object node = entry.getValue();
        return node instanceof Map ? ((Map<?, ?>) node).get(orderChild) : null;
    }

    /** Compares a child with a bound: by key, or by child value (numeric text is a number). */
    private int compareToBound(Map.Entry<String, Object> entry, String bound) {
        if (orderChild == null) {
            return Tree.compareKeys(entry.getKey(), bound);
        }
        return Tree.compareValues(orderValue(entry), Tree.parseBound(bound));
    }
}
