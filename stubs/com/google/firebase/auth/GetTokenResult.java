// Stand-in for Firebase Authentication's GetTokenResult.
package com.google.firebase.auth;

public class GetTokenResult {
}
