/*
 * Base class for every screen test here. Before each test it resets the database and sign-in
 * static state and sets the package signature. It gives subclasses two accounts, a sign-in helper,
 * database path and read helpers, and idle() to run main-looper work. Subclasses call signIn
 * before opening a screen that needs an account. They call idle after actions whose effects are
 * posted to the main looper.
 */
package com.o.jogo;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.Signature;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Installs the app as a phone would before each test: an empty database, nobody signed in, and the
 * package's signing certificate.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Ana has a photo URL whose path part, /ana.jpg, is what the profile tests expect to find
     * stored.
     */
    static final GoogleSignInAccount ANA = new GoogleSignInAccount("ana1", "ana@example.com", "Ana", "https://photos.example.com/ana.jpg");
    /**
     * Beto has a null photo URL, which lets the tests check that no foto value is written.
     */
    static final GoogleSignInAccount BETO = new GoogleSignInAccount("beto2", "beto@example.com", "Beto", null);

    @Before
    public void installApp() throws Exception {
        // Setting these static fields to null stops state from one test carrying into the next.
        clear(FirebaseDatabase.class, "instance");
        clear(GoogleSignIn.class, "signedIn");
        // Overwrites the signing certificates that Robolectric's package manager reports for
        // com.o.jogo.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.o.jogo").signatures = new Signature[]{new Signature("0a0b0c")};
    }

    /**
     * Works on private static fields: setAccessible lifts the access check, and set(null, null)
     * writes null with no instance. A wrong field name throws NoSuchFieldException and fails the
     * setup.
     */
    private static void clear(Class<?> type, String staticField) throws Exception {
        java.lang.reflect.Field state = type.getDeclaredField(staticField);
        state.setAccessible(true);
        state.set(null, null);
    }

    /** Signs in the way the app does: by a sign-in reply that carries the account. */
    static void signIn(GoogleSignInAccount account) {
        // The returned value is discarded.
        GoogleSignIn.getSignedInAccountFromIntent(new Intent().putExtra(GoogleSignInAccount.EXTRA, account));
    }

    static DatabaseReference db(String path) {
        return FirebaseDatabase.getInstance().getReference().child(path);
    }

    /**
     * The value is whatever onDataChange stored before addListenerForSingleValueEvent returned. If
     * the callback has not run by then, or onCancelled fires instead, the result is null.
     */
    static Object read(String path) {
        final Object[] value = new Object[1];
        db(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        return value[0];
    }

    static void idle() {
        // Runs every task already due on the main looper, without advancing the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
