// Stand-in for the Firebase Realtime Database's DatabaseError, under its full name.
package com.google.firebase.database;

import com.google.firebase.a.c;

public class DatabaseError extends c {
}
