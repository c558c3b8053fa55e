/*
 * Tests Contador, the countdown service. A start time is saved as HH:mm:ss under the preference
 * key data, then the service is created. The service broadcasts the time left, thirty minutes
 * minus the time since the start, as unpadded minutes:seconds under Contador.receiverAction. At
 * thirty minutes it sends PERDI and removes the key. Two tests set currentTime and call
 * updateRemainingTime directly, avoiding the timer. The @After step cancels the service's timer.
 */
package com.o.jogo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Timer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ContadorTest extends AppTest {
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    private Contador contador;

    private Contador start(String startTime) {
        // commit writes synchronously, so the start time is in place before the service's create
        // runs.
        prefs.edit().putString("data", startTime).commit();
        // Keeping the service in a field lets stopTimer reach its timer after the test.
        return contador = Robolectric.buildService(Contador.class).create().get();
    }

    private static String lastBroadcastTime() {
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Also checks that the last broadcast uses the service's action. With no broadcast at all,
        // get throws.
        assertEquals(Contador.receiverAction, sent.get(sent.size() - 1).getAction());
        return sent.get(sent.size() - 1).getStringExtra("time");
    }

    @After
    public void stopTimer() throws Exception {
        // timer is a private field read by reflection. Cancelling it stops its thread ticking into
        // later tests.
        Field timer = Contador.class.getDeclaredField("timer");
        timer.setAccessible(true);
        ((Timer) timer.get(contador)).cancel();
    }

    @Test
    public void broadcastsTheTimeLeftEachSecond() throws Exception {
        start(new SimpleDateFormat("HH:mm:ss").format(new Date()));
        // The sleep gives the timer thread time for a first tick, and idle then runs any
        // main-looper work it posted.
        Thread.sleep(200);
        idle();
        // The start is the current second, so a tick in that same second reads 30:0 and one in the
        // next second reads 29:59. Seconds carry no leading zero.
        assertTrue(lastBroadcastTime(), lastBroadcastTime().matches("30:0|29:59"));
    }

    @Test
    public void stopsTickingOnceDestroyed() throws Exception {
        start(new SimpleDateFormat("HH:mm:ss").format(new Date())).onDestroy();
        idle();
        // Counts the broadcasts sent before the wait. After more than a second and another idle,
        // the count must not have grown.
        int sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size();
        Thread.sleep(1100);
        idle();
        assertEquals(sent, shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size());
    }

    @Test
    public void timeLeftIsThirtyMinutesLessTheTimeSinceTheStart() {
        // 10:12:30 minus 10:00:00 is 12:30 elapsed, and 30:00 minus 12:30 leaves 17:30.
        start("10:00:00").currentTime = "10:12:30";
        contador.updateRemainingTime();
        assertEquals("17:30", lastBroadcastTime());
        contador.currentTime = "10:29:59";
        contador.updateRemainingTime();
        // 29:59 elapsed leaves one second, written 0:1. The start key stays while any time
        // remains.
        assertEquals("0:1", lastBroadcastTime());
        assertTrue(prefs.contains("data"));
    }

    @Test
    public void afterThirtyMinutesItSaysPerdiAndClearsTheStart() {
        // Exactly 30:00 elapsed is the cut-off: the text becomes PERDI and the data key is
        // removed.
        start("10:00:00").currentTime = "10:30:00";
        contador.updateRemainingTime();
        assertEquals("PERDI", lastBroadcastTime());
        assertFalse(prefs.contains("data"));
    }
}
