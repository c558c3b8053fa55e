// Stand-in for the Firebase Realtime Database's DataSnapshot (short name): the data at a path at one
// moment.
package com.google.firebase.a;

public abstract class b_2 {
    /** The snapshot of a child, or of a deeper path such as "a/b". */
    public abstract b_2 a(String path);

    /** The value: text, a number, a boolean, a map of children, or null. */
    public abstract Object a();
}
