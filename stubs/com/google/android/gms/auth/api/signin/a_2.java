// Stand-in for Google Sign-In's GoogleSignIn (short name); the sign-in service is not rebuilt: the
// signed-in account is the one the last sign-in reply carried, none before that.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.b;
import com.google.android.gms.d.g;

public final class a_2 {
    /** Status code of a sign-in that was cancelled or gave no account. */
    private static final int SIGN_IN_CANCELLED = 12501;
    private static GoogleSignInAccount signedIn;

    /** The last signed-in account, or null. */
    public static GoogleSignInAccount a(Context context) {
        return signedIn;
    }

    public static c a(Activity activity, GoogleSignInOptions options) {
        return new c(options);
    }

    /** The account a sign-in reply carries, which becomes the signed-in one; a failure without one. */
    public static g<GoogleSignInAccount> a(Intent reply) {
        GoogleSignInAccount account = reply == null ? null
                : (GoogleSignInAccount) reply.getSerializableExtra(GoogleSignInAccount.EXTRA);
        if (account == null) {
            return new g<GoogleSignInAccount>(null, new b(SIGN_IN_CANCELLED));
        }
        signedIn = account;
        return new g<GoogleSignInAccount>(account, null);
    }
}
