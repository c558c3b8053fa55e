// Stand-in for the Firebase Realtime Database's DataSnapshot: the data at a path at one moment.
package com.google.firebase.database;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final DatabaseReference ref;
    private final Object value;

    public DataSnapshot(DatabaseReference ref, Object value) {
        this.ref = ref;
        this.value = value;
    }

    /** The snapshot of a child, or of a deeper path such as "a/b". */
    public DataSnapshot child(String path) {
        Object child = value;
        for (String key : path.split("/")) {
            child = child instanceof Map ? ((Map<?, ?>) child).get(key) : null;
        }
        return new DataSnapshot(ref.child(path), child);
    }

    /** The value: text, a number, a boolean, a map of children, or null. */
    public Object getValue() {
        return value;
    }

    public String getKey() {
        return ref.getKey();
    }

    public DatabaseReference getRef() {
        return ref;
    }

    /** The children, in the order of the query that read them. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<DataSnapshot>();
        if (value instanceof Map) {
            for (Object key : ((Map<?, ?>) value).keySet()) {
                children.add(child((String) key));
            }
        }
        return children;
    }

    /** The value as an instance of the class, its public fields filled from the children of the same name. */
    public <T> T getValue(Class<T> type) {
        if (!(value instanceof Map)) {
            return type.cast(value);
        }
        try {
            T instance = type.getConstructor().newInstance();
            // Only public fields are filled in this stub; Firebase also uses setters, and it
            // converts numbers for int and float fields.
            for (Field field : type.getFields()) {
                Object child = ((Map<?, ?>) value).get(field.getName());
                if (child == null || Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                Class<?> fieldType = field.getType();
                if (fieldType == double.class || fieldType == Double.class) {
                    child = ((Number) child).doubleValue();
                } else if (fieldType == long.class || fieldType == Long.class) {
                    child = ((Number) child).longValue();
                }
                field.set(instance, child);
            }
            return instance;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot make " + type.getName(), e);
        }
    }
}
