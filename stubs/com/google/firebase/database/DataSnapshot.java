// Stand-in for the Firebase Realtime Database's DataSnapshot, under its full name.
package com.google.firebase.database;

import com.google.firebase.a.b_2;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot extends b_2 {
    private final DatabaseReference ref;
    private final Object value;

    public DataSnapshot(DatabaseReference ref, Object value) {
        this.ref = ref;
        this.value = value;
    }

    @Override
    public DataSnapshot a(String path) {
        Object child = value;
        for (String key : path.split("/")) {
            child = child instanceof Map ? ((Map<?, ?>) child).get(key) : null;
        }
        return new DataSnapshot(ref.child(path), child);
    }

    @Override
    public Object a() {
        return value;
    }

    public String getKey() {
        return ref.c();
    }

    public DatabaseReference getRef() {
        return ref;
    }

    /** The children, in the order of the query that read them. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<DataSnapshot>();
        if (value instanceof Map) {
            for (Object key : ((Map<?, ?>) value).keySet()) {
                children.add(a((String) key));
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
