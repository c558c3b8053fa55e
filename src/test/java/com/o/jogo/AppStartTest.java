/*
 * Checks the app's start. The home screen's three buttons are visible and have text, and each
 * generated resource id equals the same-named constant in ViewIds.IdConstants. Instances of b
 * compare and hash by the string they are built from.
 */
package com.o.jogo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.firebase.d.b;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AppStartTest extends AppTest {
    @Test
    public void homeScreenOpensWithItsThreeButtons() {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        for (int id : new int[]{R.id.botao1, R.id.botao2, R.id.botao3}) {
            TextView button = home.findViewById(id);
            assertTrue(button.isShown());
            assertTrue(button.getText().length() > 0);
        }
    }

    @Test
    public void everyResourceIdKeepsItsViewIdsValue() throws Exception {
        for (Field id : R.id.class.getFields()) {
            // The field name is the failure message, so a mismatch names the id. getField throws
            // NoSuchFieldException when IdConstants has no constant of that name, which also fails
            // the test, and getInt(null) reads the static value.
            assertEquals(id.getName(), ViewIds.IdConstants.class.getField(id.getName()).getInt(null), id.getInt(null));
        }
    }

    @Test
    public void tokenHolderEqualsOnlyTheSameToken() {
        assertEquals(new b("abc"), new b("abc"));
        // A null string is allowed, and two b built from null are equal to each other.
        assertEquals(new b(null), new b(null));
        assertNotEquals(new b("abc"), new b("abd"));
        assertNotEquals(new b("abc"), new b(null));
        // A b is never equal to a plain String, even one with the same text.
        assertNotEquals(new b("abc"), "abc");
        assertEquals(new b("abc").hashCode(), new b("abc").hashCode());
        assertEquals(new b(null).hashCode(), new b(null).hashCode());
        assertEquals("b{token=abc}", new b("abc").toString());
    }
}
