/*
 * Opens the screen of one category card, reached by tapping that card in the strip of a
 * neighbourhood's stores. The screen must show the card's text and subtext and list only the
 * stores of that category in that neighbourhood. An empty result, or a load made offline, must
 * leave the list empty with a toast saying why.
 */
package com.elderex.rodrigo.buscadordeservico.activities;

import static com.elderex.rodrigo.buscadordeservico.Screens.open;
import static com.elderex.rodrigo.buscadordeservico.Screens.rows;
import static com.elderex.rodrigo.buscadordeservico.Screens.started;
import static com.elderex.rodrigo.buscadordeservico.Screens.text;
import static com.elderex.rodrigo.buscadordeservico.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elderex.rodrigo.buscadordeservico.R;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class DetailsCardsActivityTest {

    @After
    public void goOnline() {
        // Turns the network back on, as a test here turns it off.
        FirebaseFirestore.getInstance().enableNetwork();
    }

    /** Taps the card of the category in the strip of the neighbourhood's stores. */
    private static Intent tapCard(String neighbourhood, String category) {
        // Loads the neighbourhood and its cards through LojasActivityTest, which writes three
        // cards.
        LojasActivity stores = LojasActivityTest.openStores(neighbourhood);
        // The order of the cards in the strip is not fixed here, so each card is tapped until one
        // sends the wanted category.
        for (View card : rows(stores.findViewById(R.id.recyclerView))) {
            card.performClick();
            Intent intent = started();
            // Written this way round, a missing extra compares false instead of throwing.
            if (category.equals(intent.getStringExtra("category"))) {
                return intent;
            }
        }
        throw new AssertionError("No card of " + category);
    }

    /** Opens the card of the category from the strip of the neighbourhood's stores. */
    private static DetailsCardsActivity openCard(String neighbourhood, String category) {
        return open(tapCard(neighbourhood, category));
    }

    @Test
    public void aCardShowsItsTextsAndTheStoresOfItsCategoryInTheNeighbourhood() {
        LojasActivityTest.putStore("Bigorrilho", "Padaria Sol");
        LojasActivityTest.putStore("Bigorrilho", "Padaria Lua");
        // A Mecânico store in this neighbourhood and a Padaria store in another one must both be
        // left out.
        LojasActivityTest.putStore("Bigorrilho", "Oficina Lua", "category", "Mecânico");
        LojasActivityTest.putStore("Mercês", "Padaria de Outro Bairro");

        DetailsCardsActivity card = openCard("Bigorrilho", "Padaria");
        View screen = card.getWindow().getDecorView();
        assertEquals("Padarias", text(screen, R.id.text));
        assertEquals("Pão quente toda manhã", text(screen, R.id.subText));
        RecyclerView list = card.findViewById(R.id.shopsRv);
        // Compared as sets, since the order of the stores is not checked.
        assertEquals(new HashSet<>(Arrays.asList("Padaria Sol", "Padaria Lua")), new HashSet<>(texts(list, R.id.nameTv)));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCategoryWithoutStoresSaysSo() {
        LojasActivityTest.putStore("Cabral", "Padaria Sol");
        // The Farmácia card is available, but no store has that category.
        DetailsCardsActivity card = openCard("Cabral", "Farmácia");
        assertEquals(0, rows(card.findViewById(R.id.shopsRv)).size());
        assertEquals("Ainda não há lojas cadastradas.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedLoadShowsWhyInsteadOfClosingTheApp() {
        LojasActivityTest.putStore("Ahú", "Padaria Sol");
        // The intent is taken while online so that the strip can load; only the category's store
        // query then runs offline.
        Intent card = tapCard("Ahú", "Padaria");
        FirebaseFirestore.getInstance().disableNetwork();
        DetailsCardsActivity screen = open(card);
        assertEquals(0, rows(screen.findViewById(R.id.shopsRv)).size());
        assertEquals(CitiesActivityTest.OFFLINE, ShadowToast.getTextOfLatestToast());
    }
}
