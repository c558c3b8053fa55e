// Stand-in for the Firebase Realtime Database's DatabaseReference: a path in the shared tree that can
// be read, written and extended.
package com.google.firebase.database;

public class DatabaseReference extends Query {
    DatabaseReference(FirebaseDatabase database, String path) {
        super(database, path, null, 0);
    }

    /** The reference to a child, or to a deeper path such as "a/b". */
    public DatabaseReference child(String path) {
        return new DatabaseReference(database, this.path.isEmpty() ? path : this.path + "/" + path);
    }

    /** A new child with a unique key that sorts after all earlier ones. */
    public DatabaseReference push() {
        // These keys are digits from the clock, not Firebase's 20-character push IDs.
        return child(database.pushKey());
    }

    /** Sets the value here; null removes it, ServerValue.TIMESTAMP becomes the current time in ms. */
    public void setValue(Object value) {
        database.set(path, value);
    }

    /** The last key of the path, null at the root. */
    public String getKey() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }
}
