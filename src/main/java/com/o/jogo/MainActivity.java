/*
 * Main menu screen. onCreate loads a banner ad and, when a Google account is signed in, copies its
 * name, email and photo path into the realtime database; it then binds the views. onStart always
 * runs after onCreate and attaches the click handlers, so initViews must have run first. The
 * buttons lead to Principal, to Perdi or Login, and to Jogadores or Login, depending on sign-in
 * and location permission. The banner opens a store page and the share icon sends a text
 * invitation. onStart also logs the app's signing-key hashes and, after four seconds, requests
 * location permission if it is missing.
 */
package com.o.jogo;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MainActivity extends AppCompatActivity {
    private ImageView share;
    private TextView botao1, botao2, botao3;
    private AdView mAdView;
    private ConstraintLayout mcontraintlayout;
    private FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
    private DatabaseReference databaseRef = FirebaseDatabase.getInstance().getReference();
    /**
     * Stays null unless a signed-in account is found in onCreate; the botao2 handler also sets it
     * on click.
     */
    private String userId = null;

    /**
     * Looks up the buttons, the banner container and the share icon, and forces the share icon
     * visible.
     */
    private void initViews() {
        botao1 = (TextView) findViewById(R.id.botao1);
        botao2 = (TextView) findViewById(R.id.botao2);
        botao3 = (TextView) findViewById(R.id.botao3);
        mcontraintlayout = (ConstraintLayout) findViewById(R.id.includebanner);
        share = (ImageView) findViewById(R.id.share);
        share.setVisibility(View.VISIBLE);

    }

    //onCreate, método responsável por exibir a tela do usuário
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.main_activity);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Reads the account cached by Google sign-in; it is null when no one is signed in.
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
        if (account != null) {
            userId = account.getId();
            Log.i("testemain", userId);
        }
        // userId is only ever assigned from a non-null account, so account is also non-null inside
        // this branch.
        if (userId != null) {
            Log.i("testemain", "0");
            final String name = account.getDisplayName();
            final String email = account.getEmail();
            // Reads the whole root once only to get a callback; the snapshot is not used, and the
            // writes below run when that read completes.
            databaseRef.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // Only the path part of the photo URL is stored, without scheme or host, under
                    // both Usuarios and Jogadores.
                    if (account.getPhotoUrl() != null) {
                        databaseRef.child("Usuarios").child(userId).child("foto").setValue(account.getPhotoUrl().getPath());
                        databaseRef.child("Jogadores").child(userId).child("foto").setValue(account.getPhotoUrl().getPath());
                    }
                    databaseRef.child("Usuarios").child(userId).child("nome").setValue(name);
                    databaseRef.child("Jogadores").child(userId).child("nome").setValue(name);
                    databaseRef.child("Usuarios").child(userId).child("email").setValue(email);
                    // Writes to one fixed Emails/email node, so each run overwrites the value left
                    // by any earlier user.
                    databaseRef.child("Emails").child("email").setValue(email);
                }

                // A cancelled read is ignored, so none of the profile writes happen in that case.
                @Override
                public void onCancelled(DatabaseError error) {

                }

            });
        } else {
            Log.i("testemain", "1");
        }

        // Each callback only logs under "TESTE"; ad failures do not affect the screen.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                Log.i("TESTE", "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                Log.i("TESTE", "onAdFailedToLoad");
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
                Log.i("TESTE", "onAdOpened");
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the ad is closed.
                Log.i("TESTE", "onAdClosed");
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
                Log.i("TESTE", "onAdLeftApplication");
            }
        });

        // Runs after setContentView so the lookups find the views of this layout.
        initViews();


    }

    @Override
    public void onStart() {
        super.onStart();

        // A one-slot array lets the anonymous click handlers below assign the intent, because
        // captured locals must be final.
        final Intent[] intent = new Intent[1];
        // Read once per onStart, and every handler below uses this snapshot, so a sign-in made
        // elsewhere only takes effect when the activity starts again.
        final GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);

        try {
            // For each signing certificate of the package, logs the Base64 form of its "SHA"
            // (SHA-1) digest under "KeyHash:". A missing package or algorithm is silently ignored.
            PackageInfo info = getPackageManager().getPackageInfo(
                    "com.o.jogo",
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.d("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException e) {

        } catch (NoSuchAlgorithmException e) {

        }

        // Four seconds after each start, checks location permission and, if it is not granted,
        // requests it with request code 0; both branches make the same request.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
                    // Permission is not granted
                    // Should we show an explanation?
                    if (ActivityCompat.shouldShowRequestPermissionRationale(MainActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                        ActivityCompat.requestPermissions(MainActivity.this, new String[]{String.valueOf(MainActivity.this), Manifest.permission.ACCESS_FINE_LOCATION},
                                0);
                    } else {
                        // No explanation needed, we can request the permission.
                        ActivityCompat.requestPermissions(MainActivity.this, new String[]{String.valueOf(MainActivity.this), Manifest.permission.ACCESS_FINE_LOCATION},
                                0);
                    }
                }
            }
        }, 4000);




        // Opens Principal whether or not anyone is signed in.
        botao1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, Principal.class);
                MainActivity.this.startActivity(intent);
            }
        });

        // When signed in, records the id and opens Perdi; otherwise opens Login. MainActivity
        // stays underneath in both cases.
        botao2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (account != null) {
                    userId = account.getId();
                    intent[0] = new Intent(MainActivity.this, Perdi.class);
                } else {
                    intent[0] = new Intent(MainActivity.this, Login.class);

                }
                MainActivity.this.startActivity(intent[0]);
            }


        });

        // Needs both a signed-in account and location permission. Without permission it only
        // requests it and stays here; with it, it opens Jogadores and finishes this activity,
        // which is why Jogadores starts MainActivity again on back.
        botao3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (account != null) {


                    if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED) {
                        // Permission is not granted
                        // Should we show an explanation?
                        if (ActivityCompat.shouldShowRequestPermissionRationale(MainActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                            ActivityCompat.requestPermissions(MainActivity.this, new String[]{String.valueOf(MainActivity.this), Manifest.permission.ACCESS_FINE_LOCATION},
                                    0);
                        } else {
                            // No explanation needed, we can request the permission.
                            ActivityCompat.requestPermissions(MainActivity.this, new String[]{String.valueOf(MainActivity.this), Manifest.permission.ACCESS_FINE_LOCATION},
                                    0);
                        }
                    } else {
                        intent[0] = new Intent(MainActivity.this, Jogadores.class);
                        startActivity(intent[0]);
                        finish();

                        // Permission has already been granted
                    }
                } else {

                    // Not signed in: opens Login without finishing this screen.
                    intent[0] = new Intent(MainActivity.this, Login.class);
                    startActivity(intent[0]);
                }
            }
        });

        // Tries the store app's market URI first; if starting it throws, for instance when no app
        // handles that scheme, it falls back to the web page of the same listing.
        mcontraintlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.memes")));
                }catch (Exception e){

                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.memes")));
                }
            }

        });


        Uri.parse("android.resource://" + getPackageName() + "/drawable/ojogo");
        // Sends the invitation text straight through ACTION_SEND, without wrapping it in a chooser
        // intent.
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");

                String shareBody = "```Baixe``` *_O JOGO_ ~mental~* ```você também!```\n" +
                        "https://play.google.com/store/apps/details?id=com.o.jogo";
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(sharingIntent);
            }
        });

    }


}
