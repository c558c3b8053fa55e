// Stand-in for Firebase Authentication's FirebaseUser (short name).
package com.google.firebase.auth;

public abstract class o {
}
