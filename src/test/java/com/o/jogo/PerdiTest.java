/*
 * Tests the Perdi screen. Its button reads PERDI until a countdown broadcast changes it. Tapping
 * PERDI saves the start time under the data preference, starts Contador and pushes a loss under
 * Perdi with the signed-in user's name, stored photo and a millisecond time. Tapping while the
 * button shows any other text only shows a toast. The grid lists the latest twenty losses oldest
 * first, with relative times, and updates live. Back opens home.
 */
package com.o.jogo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class PerdiTest extends AppTest {
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    private Perdi open() {
        Perdi perdi = Robolectric.setupActivity(Perdi.class);
        idle();
        return perdi;
    }

    private static Button button(Perdi perdi) {
        return perdi.findViewById(R.id.perdi);
    }

    /**
     * data may be null, which the last list test uses.
     */
    private static void addLoss(String key, String nome, Long data) {
        Map<String, Object> loss = new HashMap<String, Object>();
        loss.put("nome", nome);
        loss.put("foto", "/" + key + ".jpg");
        loss.put("data", data);
        db("Perdi/" + key).setValue(loss);
    }

    @Test
    public void buttonShowsPerdiWithOrWithoutASavedStart() {
        assertEquals("PERDI", button(open()).getText());
        prefs.edit().putString("data", "10:00:00").commit();
        // A saved start alone does not change the text, which only changes when a broadcast
        // arrives.
        assertEquals("PERDI", button(open()).getText());
    }

    @Test
    public void tappingPerdiSavesTheStartStartsTheCountdownAndPushesEachLoss() {
        signIn(ANA);
        // The photo is read from Usuarios, so it is set before the screen opens.
        db("Usuarios/ana1/foto").setValue("/ana.jpg");
        Perdi perdi = open();
        // Taken before the taps. Fixed-width HH:mm:ss strings compare in time order, so the saved
        // start must not sort earlier.
        String before = new SimpleDateFormat("HH:mm:ss").format(new Date());
        button(perdi).performClick();
        // The second tap still sees PERDI because no broadcast arrived, so two losses are pushed.
        button(perdi).performClick();

        assertTrue(prefs.getString("data", "").matches("\\d\\d:\\d\\d:\\d\\d"));
        assertTrue(prefs.getString("data", "").compareTo(before) >= 0);
        assertEquals(Contador.class.getName(), shadowOf(perdi.getApplication()).getNextStartedService().getComponent().getClassName());
        Map<?, ?> losses = (Map<?, ?>) read("Perdi");
        // Each tap adds its own child under Perdi, giving two entries.
        assertEquals(2, losses.size());
        for (Object loss : losses.values()) {
            assertEquals("Ana", ((Map<?, ?>) loss).get("nome"));
            assertEquals("/ana.jpg", ((Map<?, ?>) loss).get("foto"));
            assertTrue(System.currentTimeMillis() - (Long) ((Map<?, ?>) loss).get("data") < 5000);
        }
    }

    @Test
    public void tappingWhileTheCountdownRunsOnlySaysHowLongIsLeft() {
        signIn(ANA);
        Perdi perdi = open();
        // Any text other than PERDI stands for a running countdown. The toast quotes that text,
        // and nothing is saved or pushed.
        button(perdi).setText("29:59");
        button(perdi).performClick();
        assertEquals("Falta 29:59 para você voltar n'O JOGO!", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.contains("data"));
        assertEquals(null, read("Perdi"));
    }

    @Test
    public void showsTheCountdownBroadcastWhileResumed() {
        Perdi perdi = open();
        // The receiver registered while the screen is resumed copies the time extra onto the
        // button.
        perdi.sendBroadcast(new Intent(Contador.receiverAction).putExtra("time", "12:34"));
        idle();
        assertEquals("12:34", button(perdi).getText());
    }

    /**
     * Held in a field so getView can be handed the grid as parent.
     */
    private GridView list;

    private GridView list() {
        return list = open().findViewById(R.id.recicler_view);
    }

    @Test
    public void listShowsTheLastTwentyLossesOrderedByTime() {
        long now = System.currentTimeMillis();
        for (int i = 0; i < 21; i++) {
            // 8 and 21 share no factor, so i from 0 to 20 yields each of 1 to 21 once, out of
            // order: 0 gives 1, 1 gives 9, 2 gives 17, 3 gives 4. The losses are 1 to 21 minutes
            // old.
            int minutes = (i * 8) % 21 + 1;
            addLoss("p" + minutes, "Jogador " + minutes, now - minutes * 60000L);
        }
        ListAdapter rows = list().getAdapter();
        // Only 20 are shown, so the oldest, at 21 minutes, is dropped. Rows run oldest first, from
        // 20 minutes in row 0 to 1 minute in row 19.
        assertEquals(20, rows.getCount());
        View first = rows.getView(0, null, list);
        assertEquals("Jogador 20", ((TextView) first.findViewById(R.id.nome_perfil)).getText().toString());
        assertEquals("20 minutes ago", ((TextView) first.findViewById(R.id.data_perfil)).getText().toString());
        // The photo tag is the fixed image host followed by the stored path.
        assertEquals("https://lh4.googleusercontent.com/p20.jpg", first.findViewById(R.id.foto_perfil).getTag());
        View last = rows.getView(19, null, list);
        assertEquals("Jogador 1", ((TextView) last.findViewById(R.id.nome_perfil)).getText().toString());

        addLoss("p0", "Jogador 0", now);
        // A new loss arriving after the screen opened takes the last row, so the list updates
        // live.
        assertEquals("Jogador 0", ((TextView) rows.getView(19, null, list).findViewById(R.id.nome_perfil)).getText().toString());
    }

    @Test
    public void aLossWithoutTimeShowsAZeroSpan() {
        addLoss("p1", "Jogador 1", null);
        ListAdapter rows = list().getAdapter();
        // A loss with no time shows a zero span.
        assertEquals("0 seconds ago", ((TextView) rows.getView(0, null, list).findViewById(R.id.data_perfil)).getText().toString());
    }

    @Test
    public void backOpensHome() {
        Perdi perdi = open();
        perdi.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(perdi).getNextStartedActivity().getComponent().getClassName());
    }
}
