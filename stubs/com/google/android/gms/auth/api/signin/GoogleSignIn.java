// Stand-in for Google Sign-In's GoogleSignIn; the sign-in service is not rebuilt: the signed-in
// account is the one the last sign-in reply carried, none before that.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public final class GoogleSignIn {
    /** Status code of a sign-in that was cancelled or gave no account. */
    private static final int SIGN_IN_CANCELLED = 12501;
    private static GoogleSignInAccount signedIn;

    /** The last signed-in account, or null. */
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return signedIn;
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    /** The account a sign-in reply carries, which becomes the signed-in one; a failure without one. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent reply) {
        GoogleSignInAccount account = reply == null ? null
                : (GoogleSignInAccount) reply.getSerializableExtra(GoogleSignInAccount.EXTRA);
        if (account == null) {
            return new Task<GoogleSignInAccount>(null, new ApiException(SIGN_IN_CANCELLED));
        }
        signedIn = account;
        return new Task<GoogleSignInAccount>(account, null);
    }
}
