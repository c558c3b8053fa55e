// Stand-in for the Firebase Realtime Database's FirebaseDatabase: the same in-memory store as
// com.google.firebase.a.g, under its full name.
package com.google.firebase.database;

import com.google.firebase.a.g;

public class FirebaseDatabase extends g {
    public static FirebaseDatabase getInstance() {
        return (FirebaseDatabase) a();
    }

    public DatabaseReference getReference() {
        return (DatabaseReference) b();
    }
}
