// Stand-in for the Firebase Realtime Database's DatabaseReference, under its full name.
package com.google.firebase.database;

import com.google.firebase.a.e;
import com.google.firebase.a.g;

public class DatabaseReference extends e {
    public DatabaseReference(g database, String path) {
        super(database, path);
    }

    public DatabaseReference child(String path) {
        return (DatabaseReference) a(path);
    }
}
