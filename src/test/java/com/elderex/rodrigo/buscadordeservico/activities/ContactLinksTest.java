/*
 * Each screen's three contact buttons must send a view intent carrying one exact address. Home and
 * the neighbourhoods screen share one set of addresses; the cities screen uses another.
 */
package com.elderex.rodrigo.buscadordeservico.activities;

import static com.elderex.rodrigo.buscadordeservico.Screens.started;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.elderex.rodrigo.buscadordeservico.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContactLinksTest {

    /**
     * Taps the buttons in order and reads the intent after each tap; the arrays are matched by
     * index, so the expected addresses must follow the button order.
     */
    private static void assertLinks(Activity screen, String email, String instagram, String telegram) {
        int[] buttons = {R.id.email, R.id.instagram, R.id.telegram};
        String[] addresses = {email, instagram, telegram};
        for (int i = 0; i < buttons.length; i++) {
            screen.findViewById(buttons[i]).performClick();
            Intent intent = started();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            // Compares the whole URI as text, so the mailto subject, body and recipient must match
            // exactly, spaces included.
            assertEquals(addresses[i], intent.getData().toString());
        }
    }

    @Test
    public void eachScreenOpensItsEmailInstagramAndTelegramAddresses() {
        assertLinks(Robolectric.buildActivity(MainUsuarioActivity.class).setup().get(),
                "mailto:?subject=Contato - Buscador de Serviço&body=&to=contact@mail.example",
                "https://www.instagram.com/sample.profile", "https://t.me/sample_profile");
        assertLinks(CitiesActivityTest.openState(1),
                "mailto:?subject=Contato - Guia Brasileiro&body=&to=contato@guia.example",
                "https://www.instagram.com/exemplo_dev", "https://t.me/exemplo_dev");
        assertLinks(NeighborhoodActivityTest.openFortaleza(),
                "mailto:?subject=Contato - Guia Brasileiro&body=&to=contact@mail.example",
                "https://www.instagram.com/sample.profile", "https://t.me/sample_profile");
    }
}
