// Stand-in for the Firebase Realtime Database's DatabaseReference (short name): a path in the
// shared tree that can be read, written and extended.
package com.google.firebase.a;

import com.google.firebase.database.DatabaseReference;

public class e extends k {
    protected e(g database, String path) {
        super(database, path, null, 0);
    }

    /** The reference to a child, or to a deeper path such as "a/b". */
    public e a(String child) {
        return new DatabaseReference(database, path.isEmpty() ? child : path + "/" + child);
    }

    /** A new child with a unique key that sorts after all earlier ones. */
    public e a() {
        return a(database.pushKey());
    }

    /** Sets the value here; null removes it, l.a becomes the current time in ms. */
    public void a(Object value) {
        database.set(path, value);
    }

    /** The last key of the path, null at the root. */
    public String c() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }
}
