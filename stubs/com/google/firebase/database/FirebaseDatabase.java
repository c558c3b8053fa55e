// Stand-in for the Firebase Realtime Database's FirebaseDatabase: the server can't be had here, so
// this is a small working in-memory store, one shared tree for the whole app. Listeners fire at once
// with the current data and again on each change; a write that changes nothing fires nothing.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    private Object root;
    private final List<Listener> listeners = new ArrayList<Listener>();
    private long lastPushTime;

    public static FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    Object get(String path) {
        Object node = root;
        for (String key : keys(path)) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node;
    }

    void set(String path, Object value) {
        value = normalize(value);
        if (value == null ? get(path) == null : value.equals(get(path))) {
            return;
        }
        root = with(root, keys(path), 0, value);
        // In this stub, listeners run inside setValue; real Firebase calls them later, on the main
        // thread.
        for (Listener listener : new ArrayList<Listener>(listeners)) {
            if (listeners.contains(listener)) {
                listener.check();
            }
        }
    }

    void listen(Listener listener) {
        listeners.add(listener);
        // The first event fires inside the add call here; real Firebase delivers it later.
        listener.check();
    }

    /** Stops every listener that tells this client of changes. */
    void unlisten(Object client) {
        for (Listener listener : new ArrayList<Listener>(listeners)) {
            if (listener.client == client) {
                listeners.remove(listener);
            }
        }
    }

    /** A new key, unique and later in order than every key made before it. */
    String pushKey() {
        lastPushTime = Math.max(System.currentTimeMillis(), lastPushTime + 1);
        return String.format("-%015d", lastPushTime);
    }

    static String[] keys(String path) {
        return path.isEmpty() ? new String[0] : path.split("/");
    }

    /** A copy of node with value at keys[index...]; maps along the way are copied, never changed. */
    private static Object with(Object node, String[] keys, int index, Object value) {
        if (index == keys.length) {
            return value;
        }
        TreeMap<String, Object> copy = node instanceof Map
                ? new TreeMap<String, Object>((Map<String, Object>) node) : new TreeMap<String, Object>();
        Object child = with(copy.get(keys[index]), keys, index + 1, value);
        if (child == null) {
            copy.remove(keys[index]);
        } else {
            copy.put(keys[index], child);
        }
        return copy.isEmpty() ? null : copy;
    }

    private static Object normalize(Object value) {
        if (ServerValue.TIMESTAMP.equals(value)) {
            return System.currentTimeMillis();
        }
        if (value instanceof Map) {
            TreeMap<String, Object> children = new TreeMap<String, Object>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                Object child = normalize(entry.getValue());
                if (child != null) {
                    children.put(String.valueOf(entry.getKey()), child);
                }
            }
            return children.isEmpty() ? null : children;
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) {
            return ((Number) value).doubleValue();
        }
        return value;
    }

    /** A listener on a query; it is told each time what the query sees changes. */
    abstract static class Listener {
        private final Query query;
        private final Object client;
        private Object last;
        private boolean fired;

        Listener(Query query, Object client) {
            this.query = query;
            this.client = client;
        }

        private void check() {
            Object now = query.view();
            if (fired && (now == null ? last == null : now.equals(last))) {
                return;
            }
            Object before = last;
            last = now;
            fired = true;
            changed(before, now);
        }

        abstract void changed(Object before, Object now);
    }
}
