/* Stand-in for the Firebase Realtime Database SDK (not served here): an in-memory tree. */
package com.google.firebase.database;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Helpers for the tree: inner nodes are Maps of String keys, leaves are String, Long, Double or
 * Boolean; empty nodes do not exist (null).
 */
final class Tree {
    private Tree() {
    }

    /**
     * Turns a value into tree form: integral numbers become Long, others Double; Maps, Lists and
     * JSON objects/arrays become Maps (list items keyed "0", "1", ...); empty nodes become null.
     */
    static Object normalize(Object v) {
        if (v == null || v == JSONObject.NULL) {
            return null;
        } else if (v instanceof String || v instanceof Boolean) {
            return v;
        } else if (v instanceof Number) {
            double d = ((Number) v).doubleValue();
            boolean integral = v instanceof Integer || v instanceof Long || v instanceof Short
                    || v instanceof Byte || (d == Math.rint(d) && Math.abs(d) < 9.0E15);
            return integral ? (Object) ((Number) v).longValue() : (Object) d;
        }
        Map<String, Object> map = new HashMap<>();
        if (v instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                putIfPresent(map, String.valueOf(e.getKey()), e.getValue());
            }
        } else if (v instanceof List) {
            List<?> list = (List<?>) v;
            for (int i = 0; i < list.size(); i++) {
                putIfPresent(map, String.valueOf(i), list.get(i));
            }
        } else if (v instanceof JSONObject) {
            JSONObject json = (JSONObject) v;
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                putIfPresent(map, key, json.opt(key));
            }
        } else if (v instanceof JSONArray) {
            JSONArray json = (JSONArray) v;
            for (int i = 0; i < json.length(); i++) {
                putIfPresent(map, String.valueOf(i), json.opt(i));
            }
        } else {
            throw new IllegalArgumentException("Unsupported value type: " + v.getClass().getName());
        }
        return map.isEmpty() ? null : map;
    }

    private static void putIfPresent(Map<String, Object> map, String key, Object value) {
        Object child = normalize(value);
        if (child != null) {
            map.put(key, child);
        }
    }

    /** Sets the value at path[i..] below node and returns the new node (null when empty). */
    @SuppressWarnings("unchecked")
    static Object put(Object node, List<String> path, int i, Object value) {
        if (i == path.size()) {
            return value;
        }
        Map<String, Object> map =
                node instanceof Map ? (Map<String, Object>) node : new HashMap<String, Object>();
        String key = path.get(i);
        Object child = put(map.get(key), path, i + 1, value);
        if (child == null) {
            map.remove(key);
        } else {
            map.put(key, child);
        }
        return map.isEmpty() ? null : map;
    }

    /** Deep copy with inner nodes as Maps ordered by key. */
    static Object copy(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        Map<?, ?> map = (Map<?, ?>) node;
        List<String> keys = new ArrayList<>();
        for (Object key : map.keySet()) {
            keys.add((String) key);
        }
        Collections.sort(keys, Tree::compareKeys);
        Map<String, Object> copy = new LinkedHashMap<>();
        for (String key : keys) {
            copy.put(key, copy(map.get(key)));
        }
        return copy;
    }

    /** Key order: keys that are 32-bit integers first, by number; then the others as strings. */
    static int compareKeys(String a, String b) {
        Integer ia = intKey(a);
        Integer ib = intKey(b);
        if (ia != null && ib != null) {
            return Integer.compare(ia, ib);
        } else if (ia != null || ib != null) {
            return ia != null ? -1 : 1;
        }
        return a.compareTo(b);
    }

    private static Integer intKey(String key) {
        if (!key.matches("-?(0|[1-9][0-9]{0,9})") || key.equals("-0")) {
            return null;
        }
        long n = Long.parseLong(key);
        return n >= Integer.MIN_VALUE && n <= Integer.MAX_VALUE ? (Integer) (int) n : null;
    }

    /** Value order: missing, false, true, numbers ascending, strings, inner nodes. */
    static int compareValues(Object a, Object b) {
        int ra = rank(a);
        int rb = rank(b);
        if (ra != rb) {
            return Integer.compare(ra, rb);
        } else if (a instanceof Long && b instanceof Long) {
            return Long.compare((Long) a, (Long) b);
        } else if (a instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        } else if (a instanceof String) {
            return ((String) a).compareTo((String) b);
        }
        return 0;
    }

    private static int rank(Object v) {
        if (v == null) {
            return 0;
        } else if (v instanceof Boolean) {
            return (Boolean) v ? 2 : 1;
        } else if (v instanceof Number) {
            return 3;
        } else if (v instanceof String) {
            return 4;
        }
        return 5;
    }

    /** A bound for a child value: a number when the text parses as one, else the text. */
    static Object parseBound(String bound) {
        return bound.matches("-?[0-9]+(\\.[0-9]+)?([eE][-+]?[0-9]+)?")
                ? normalize(Double.valueOf(bound)) : bound;
    }
}
