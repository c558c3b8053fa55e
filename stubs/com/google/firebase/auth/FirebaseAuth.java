// Stand-in for Firebase Authentication's FirebaseAuth: nobody signs in to Firebase here, so there is
// no current user.
package com.google.firebase.auth;

public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return instance;
    }

    /** The current Firebase user: none. */
    public FirebaseUser getCurrentUser() {
        return null;
    }
}
