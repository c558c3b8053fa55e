/*
 * Tests the Login screen. A user already signed in is sent straight to MainActivity and the screen
 * finishes. Otherwise a toast asks the user to sign in. The sign-in button starts a request with
 * code 1. A reply carrying an account opens home and becomes the last signed-in account. A reply
 * without one logs its status and asks again.
 */
package com.o.jogo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignIn;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTest {
    @Test
    public void signedInGoesStraightOnHome() {
        signIn(ANA);
        Login login = Robolectric.setupActivity(Login.class);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void signInReplyWithAnAccountOpensHome() {
        Login login = Robolectric.setupActivity(Login.class);
        assertEquals("Faça o Login", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());

        login.findViewById(R.id.sign_in_button).performClick();
        // The sign-in request is started for a result with request code 1.
        assertEquals(1, shadowOf(login).getNextStartedActivityForResult().requestCode);
        shadowOf(login).receiveResult(new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN"), Activity.RESULT_OK,
                new Intent().putExtra(GoogleSignInAccount.EXTRA, BETO));
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The account from the reply is the same instance that GoogleSignIn now reports.
        assertSame(BETO, GoogleSignIn.getLastSignedInAccount(login));
    }

    @Test
    public void replyWithoutAnAccountLogsItsStatusAndAsksToSignIn() {
        Login login = Robolectric.setupActivity(Login.class);
        // Reset so the toast checked below comes from onActivityResult, not from the one shown at
        // create.
        ShadowToast.reset();
        login.onActivityResult(1, Activity.RESULT_CANCELED, null);
        // The null reply is logged under StatsLogin with status code 12501.
        assertEquals("signInResult:failed code=12501", ShadowLog.getLogsForTag("StatsLogin").get(0).msg);
        assertEquals("Faça o Login", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }
}
