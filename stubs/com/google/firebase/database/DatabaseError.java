// Stand-in for the Firebase Realtime Database's DatabaseError; the in-memory store never fails, so
// none is made.
package com.google.firebase.database;

public class DatabaseError {
}
