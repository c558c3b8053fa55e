/*
 * Tests MainActivity, the home screen. A banner is requested, and the signed-in profile is written
 * to Usuarios/id, Jogadores/id and the single Emails/email node. The three buttons open Principal,
 * Perdi and Jogadores when signed in, and Login when signed out. Jogadores also needs
 * fine-location permission and otherwise asks for it. The store banner and share button start
 * intents. Without the permission, location is requested four seconds after start.
 */
package com.o.jogo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

public class MainActivityTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private MainActivity start() {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        idle();
        return home;
    }

    /**
     * Returns the next intent the activity started, or null when it started none.
     */
    private Intent click(MainActivity home, int id) {
        home.findViewById(id).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void homeRequestsABannerAndWritesTheSignedInProfileOnce() {
        signIn(ANA);
        start();
        assertTrue(ShadowLog.getLogsForTag("TESTE").get(0).msg.equals("onAdFailedToLoad"));
        // Only the path of the account's photo URL is stored, so Ana's photo becomes /ana.jpg.
        assertEquals("/ana.jpg", read("Usuarios/ana1/foto"));
        assertEquals("Ana", read("Usuarios/ana1/nome"));
        assertEquals("ana@example.com", read("Usuarios/ana1/email"));
        assertEquals("/ana.jpg", read("Jogadores/ana1/foto"));
        assertEquals("Ana", read("Jogadores/ana1/nome"));
        // Emails holds one email value, not one per user.
        assertEquals("ana@example.com", read("Emails/email"));

        // The edit survives, which shows the profile is written once and not rewritten on each
        // database change.
        db("Usuarios/ana1/nome").setValue("Ana Maria");
        assertEquals("Ana Maria", read("Usuarios/ana1/nome"));
    }

    @Test
    public void aSecondAccountWithoutPhotoWritesNoPhotoAndTakesTheEmailNode() {
        signIn(ANA);
        start();
        signIn(BETO);
        start();
        // Beto's null photo writes no foto. Beto's email replaces Ana's in the shared Emails/email
        // node.
        assertNull(read("Usuarios/beto2/foto"));
        assertEquals("Beto", read("Jogadores/beto2/nome"));
        assertEquals("beto@example.com", read("Emails/email"));
    }

    @Test
    public void signedOutHomeWritesNothing() {
        start();
        // Reading the database root returns null, so a signed-out home wrote nothing anywhere.
        assertNull(read(""));
    }

    @Test
    public void buttonsOpenTheirScreensWhenSignedIn() {
        signIn(ANA);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The permission is granted first, because without it botao3 asks for the permission
        // instead of opening Jogadores.
        MainActivity home = start();
        assertOpens(Principal.class, click(home, R.id.botao1));
        assertOpens(Perdi.class, click(home, R.id.botao2));
        assertOpens(Jogadores.class, click(home, R.id.botao3));
        // Opening a screen while signed in finishes home.
        assertTrue(home.isFinishing());
    }

    @Test
    public void signedOutButtonsOpenLogin() {
        MainActivity home = start();
        assertOpens(Login.class, click(home, R.id.botao2));
        assertOpens(Login.class, click(home, R.id.botao3));
        // Signed-out clicks send the user to Login without finishing home.
        assertFalse(home.isFinishing());
    }

    @Test
    public void playersWithoutLocationAsksForItAndStays() {
        signIn(ANA);
        MainActivity home = start();
        // The intent started here has no component, so it is not one of the app's screens. The
        // permission request lists fine location at index 1, the same array layout shown in the
        // last test.
        assertNull(click(home, R.id.botao3).getComponent());
        assertTrue(shadowOf(home).getLastRequestedPermission().requestedPermissions[1].equals(Manifest.permission.ACCESS_FINE_LOCATION));
        assertFalse(home.isFinishing());
    }

    @Test
    public void bannerOpensTheStoreAppOrElseTheStorePage() {
        MainActivity home = start();
        // By default nothing checks whether an activity resolves, so the market URI intent is the
        // one started.
        assertEquals(Uri.parse("market://details?id=com.example.memes"), click(home, R.id.includebanner).getData());

        // With activity checks on, an intent nothing can handle fails. The market URI fails, and
        // the banner falls back to the web store page that the registered browser can handle.
        shadowOf(app).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.memes"));
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(new ComponentName("browser", "Browser"));
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(new ComponentName("browser", "Browser"), filter(web));
        assertEquals(web.getData(), click(home, R.id.includebanner).getData());
    }

    /**
     * Matches the intent's action, the default category and the data scheme, which lets the
     * browser resolve only the web intent.
     */
    private static IntentFilter filter(Intent intent) {
        IntentFilter filter = new IntentFilter(intent.getAction());
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(intent.getData().getScheme());
        return filter;
    }

    @Test
    public void shareSendsTheShareText() {
        // The share text ends with the app's own store link.
        Intent share = click(start(), R.id.share);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=com.o.jogo"));
    }

    @Test
    public void locationIsAskedForFourSecondsAfterStartOnlyWhenNotGranted() {
        MainActivity home = start();
        // At 3.9 s nothing has been asked. The extra 100 ms reaches 4 s, when the request appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
        assertNull(shadowOf(home).getLastRequestedPermission());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertArrayEquals(new String[]{String.valueOf(home), Manifest.permission.ACCESS_FINE_LOCATION},
                shadowOf(home).getLastRequestedPermission().requestedPermissions);

        // With the permission already granted, a fresh home asks nothing even after 5 s.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity granted = start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(granted).getLastRequestedPermission());
    }
}
