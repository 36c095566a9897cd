/* Stand-in for the Firebase Realtime Database SDK (not served here): an in-memory tree. */
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** An immutable copy of the data at a location, children in query order. */
public class DataSnapshot {
    private final String key;
    /** String, Long, Double, Boolean, an ordered Map for an inner node, or null. */
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    /** Returns the last path segment, or null at the root. */
    public String getKey() {
        return key;
    }

    /** Returns String, Long, Double, Boolean, a Map for an inner node, or null when missing. */
    public Object getValue() {
        return value;
    }

    /** Returns the children in query order. */
    public Iterable<DataSnapshot> getChildren() {
        if (!(value instanceof Map)) {
            return Collections.emptyList();
        }
        List<DataSnapshot> children = new ArrayList<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
            children.add(new DataSnapshot((String) e.getKey(), e.getValue()));
        }
        return children;
    }

    /**
     * Returns the value as the given class: a plain value, or a new object (no-arg constructor)
     * whose public fields are filled by name.
     */
    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> type) {
        return (T) convert(value, type);
    }

    private static Object convert(Object v, Class<?> type) {
        if (v == null) {
            return null;
        }
        if (type == int.class || type == Integer.class) {
            return toNumber(v, type).intValue();
        } else if (type == long.class || type == Long.class) {
            return toNumber(v, type).longValue();
        } else if (type.isInstance(v)) {
            return v;
        } else if (v instanceof Map) {
            return toBean((Map<?, ?>) v, type);
        }
        throw mismatch(v, type);
    }

    private static Number toNumber(Object v, Class<?> type) {
        if (!(v instanceof Number)) {
            throw mismatch(v, type);
        }
        return (Number) v;
    }

    private static Object toBean(Map<?, ?> map, Class<?> type) {
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object bean = constructor.newInstance();
            for (Map.Entry<?, ?> e : map.entrySet()) {
                Field field = findField(type, (String) e.getKey());
                if (field != null) {
                    field.set(bean, convert(e.getValue(), field.getType()));
                }
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + type.getName(), e);
        }
    }

    private static Field findField(Class<?> type, String name) {
        try {
            Field f = type.getField(name);
            int mods = f.getModifiers();
            return Modifier.isStatic(mods) || Modifier.isFinal(mods) ? null : f;
        } catch (NoSuchFieldException e) {
            return null;
        }
    }

    private static IllegalStateException mismatch(Object v, Class<?> type) {
        return new IllegalStateException("Cannot convert " + v.getClass().getSimpleName() + " to "
                + type.getName());
    }
}
