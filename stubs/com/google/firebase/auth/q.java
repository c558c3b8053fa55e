// Stand-in for Firebase Authentication's GetTokenResult (short name).
package com.google.firebase.auth;

public class q {
}
