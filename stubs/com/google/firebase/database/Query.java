// Stand-in for the Firebase Realtime Database's Query: a path in the shared tree, optionally ordered
// by a child and limited to its last children.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Query {
    final FirebaseDatabase database;
    final String path;
    private final String orderBy;
    private final int limitToLast;

    Query(FirebaseDatabase database, String path, String orderBy, int limitToLast) {
        this.database = database;
        this.path = path;
        this.orderBy = orderBy;
        this.limitToLast = limitToLast;
    }

    /** Orders the children by the value of their child of this name. */
    public Query orderByChild(String child) {
        return new Query(database, path, child, limitToLast);
    }

    /** Keeps only the last n children. */
    public Query limitToLast(int n) {
        // Zero or a negative n means no limit here; the real client throws
        // IllegalArgumentException for them.
        return new Query(database, path, orderBy, n);
    }

    /** Reads the data once. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        // Calls back before returning, in this stub; the real client delivers the snapshot later
        // on the main thread.
        listener.onDataChange(snapshot(view()));
    }

    public void addValueEventListener(final ValueEventListener listener) {
        // Fires at once with the current data before returning, unlike the real client, which
        // delivers it later; the real method also returns the listener.
        database.listen(new FirebaseDatabase.Listener(this, listener) {
            @Override
            void changed(Object before, Object now) {
                listener.onDataChange(snapshot(now));
            }
        });
    }

    public void addChildEventListener(final ChildEventListener listener) {
        // onChildMoved and onCancelled are never called here, while the real client reports a
        // child whose sort position changes with onChildMoved.
        database.listen(new FirebaseDatabase.Listener(this, listener) {
            @Override
            void changed(Object before, Object now) {
                Map<?, ?> old = before instanceof Map ? (Map<?, ?>) before : Collections.emptyMap();
                Map<?, ?> current = now instanceof Map ? (Map<?, ?>) now : Collections.emptyMap();
                String previousKey = null;
                for (Map.Entry<?, ?> child : current.entrySet()) {
                    DataSnapshot snapshot = snapshot(now).child((String) child.getKey());
                    if (!old.containsKey(child.getKey())) {
                        listener.onChildAdded(snapshot, previousKey);
                    } else if (!old.get(child.getKey()).equals(child.getValue())) {
                        listener.onChildChanged(snapshot, previousKey);
                    }
                    previousKey = (String) child.getKey();
                }
                for (Map.Entry<?, ?> child : old.entrySet()) {
                    if (!current.containsKey(child.getKey())) {
                        listener.onChildRemoved(snapshot(before).child((String) child.getKey()));
                    }
                }
            }
        });
    }

    public void removeEventListener(ValueEventListener listener) {
        database.unlisten(listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        database.unlisten(listener);
    }

    DataSnapshot snapshot(Object value) {
        return new DataSnapshot(new DatabaseReference(database, path), value);
    }

    /** What this query sees now: the value at its path, its children ordered and limited. */
    Object view() {
        Object value = database.get(path);
        if (!(value instanceof Map) || (orderBy == null && limitToLast == 0)) {
            return value;
        }
        List<Map.Entry<String, Object>> children = new ArrayList<Map.Entry<String, Object>>(((Map<String, Object>) value).entrySet());
        if (orderBy != null) {
            Collections.sort(children, new Comparator<Map.Entry<String, Object>>() {
                @Override
                public int compare(Map.Entry<String, Object> one, Map.Entry<String, Object> other) {
                    int order = compareValues(childOf(one.getValue()), childOf(other.getValue()));
                    return order != 0 ? order : one.getKey().compareTo(other.getKey());
                }
            });
        }
        int from = limitToLast > 0 ? Math.max(0, children.size() - limitToLast) : 0;
        Map<String, Object> ordered = new LinkedHashMap<String, Object>();
        for (Map.Entry<String, Object> child : children.subList(from, children.size())) {
            ordered.put(child.getKey(), child.getValue());
        }
        return ordered;
    }

    private Object childOf(Object node) {
        return node instanceof Map ? ((Map<?, ?>) node).get(orderBy) : null;
    }

    /** Nulls first, then booleans, numbers, text and nodes, as the database orders them. */
    private static int compareValues(Object one, Object other) {
        int rank = Integer.compare(rank(one), rank(other));
        if (rank != 0 || one == null || one instanceof Map) {
            return rank;
        }
        if (one instanceof Number) {
            return Double.compare(((Number) one).doubleValue(), ((Number) other).doubleValue());
        }
        return ((Comparable<Object>) one).compareTo(other);
    }

    private static int rank(Object value) {
        return value == null ? 0 : value instanceof Boolean ? 1 : value instanceof Number ? 2 : value instanceof String ? 3 : 4;
    }
}
