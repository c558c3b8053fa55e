// Stand-in for Google Sign-In's GoogleSignInAccount: the account a sign-in reply carries.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

import java.io.Serializable;

/**
 * Serializable here so the reply Intent can carry it; the Play services class is Parcelable
 * instead.
 */
public class GoogleSignInAccount implements Serializable {
    /** The reply's extra that holds the account. */
    public static final String EXTRA = "googleSignInAccount";
    private final String id;
    private final String email;
    private final String displayName;
    private final String photoUrl;

    public GoogleSignInAccount(String id, String email, String displayName, String photoUrl) {
        this.id = id;
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
    }

    public String getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPhotoUrl() {
        return photoUrl == null ? null : Uri.parse(photoUrl);
    }
}
