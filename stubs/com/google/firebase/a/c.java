// Stand-in for the Firebase Realtime Database's DatabaseError (short name); the in-memory store
// never fails, so none is made.
package com.google.firebase.a;

public class c {
}
