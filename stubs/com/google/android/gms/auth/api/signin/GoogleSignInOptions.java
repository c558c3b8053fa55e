// Stand-in for Google Sign-In's GoogleSignInOptions and its builder.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {
    public static final GoogleSignInOptions f = new GoogleSignInOptions(null, false);
    final String serverClientId;
    final boolean requestEmail;

    GoogleSignInOptions(String serverClientId, boolean requestEmail) {
        this.serverClientId = serverClientId;
        this.requestEmail = requestEmail;
    }

    public static class a_2 {
        private String serverClientId;
        private boolean requestEmail;

        public a_2(GoogleSignInOptions options) {
            this.serverClientId = options.serverClientId;
            this.requestEmail = options.requestEmail;
        }

        /** Asks for an ID token for this web client id. */
        public a_2 a(String serverClientId) {
            this.serverClientId = serverClientId;
            return this;
        }

        /** Asks for the email. */
        public a_2 b() {
            this.requestEmail = true;
            return this;
        }

        public GoogleSignInOptions d() {
            return new GoogleSignInOptions(serverClientId, requestEmail);
        }
    }
}
