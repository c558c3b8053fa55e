// Stand-in for Google Sign-In's GoogleSignInClient (short name).
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class c {
    private final GoogleSignInOptions options;

    c(GoogleSignInOptions options) {
        this.options = options;
    }

    /** The Intent that opens the sign-in screen; its reply carries the account. */
    public Intent a() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN").putExtra("serverClientId", options.serverClientId);
    }
}
