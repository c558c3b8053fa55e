/*
 * Google sign-in screen. onCreate builds a client that asks for an ID token and email, wires the
 * button to launch the sign-in flow, and at once checks for an account already signed in on the
 * device. A sign-in result comes back through onActivityResult and is unwrapped by
 * handleSignInResult. handleSignInAccount then either moves on to MainActivity or, when there is
 * no account, asks the user to log in.
 */
package com.o.jogo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class Login extends AppCompatActivity {
    GoogleSignInClient signInClient;
    /**
     * Tags the sign-in launch with the value 1, so onActivityResult handles only its own result.
     */
    private int requestCode = 1;
    private FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
    private DatabaseReference databaseRef = FirebaseDatabase.getInstance().getReference();

    /**
     * Common end point of both the launch-time check and the sign-in result. Null shows a "log in"
     * toast and leaves the screen up; an account opens MainActivity, and finish() drops this
     * screen from the back stack.
     */
    private void handleSignInAccount(GoogleSignInAccount account) {
        if (account == null) {
            Toast.makeText(Login.this, "Faça o Login", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(Login.this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }

    private void handleSignInResult(Task<GoogleSignInAccount> task) {
        try {

            // Signed in successfully, show authenticated UI.
            GoogleSignInAccount account = task.getResult(ApiException.class);
            handleSignInAccount(account);
        } catch (ApiException e) {

            // A failed or cancelled sign-in arrives as ApiException; its status code is logged and
            // the result is treated like no account.
            Log.w("StatsLogin", "signInResult:failed code=" + e.getStatusCode());
            handleSignInAccount(null);
        }
    }

    private void startSignIn() {
        Intent intent = signInClient.getSignInIntent();
        startActivityForResult(intent, requestCode);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result returned from launching the Intent from GoogleSignInClient.getSignInIntent(...);
        if (requestCode == this.requestCode) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();


        // Build a GoogleSignInClient with the options specified by gso.
        signInClient = GoogleSignIn.getClient(this, gso);

        findViewById(R.id.sign_in_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startSignIn();

            }
        });
        // An account remembered from an earlier sign-in skips this screen and goes straight to
        // MainActivity.
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
        handleSignInAccount(account);
    }


}
