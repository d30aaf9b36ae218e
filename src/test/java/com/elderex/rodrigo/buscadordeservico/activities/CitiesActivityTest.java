/*
 * Reaches the cities screen the way a user does: it taps a state in the home grid and opens the
 * intent that the tap sends, with Firestore documents written beforehand through Screens.put.
 * Three cases are checked: a state with cities, a state without any, and a state loaded while the
 * network is off. The last two must leave the grid empty and explain why in a toast.
 */
package com.elderex.rodrigo.buscadordeservico.activities;

import static com.elderex.rodrigo.buscadordeservico.Screens.open;
import static com.elderex.rodrigo.buscadordeservico.Screens.put;
import static com.elderex.rodrigo.buscadordeservico.Screens.rows;
import static com.elderex.rodrigo.buscadordeservico.Screens.started;
import static com.elderex.rodrigo.buscadordeservico.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elderex.rodrigo.buscadordeservico.R;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CitiesActivityTest {

    /**
     * Message of a failed load when Firestore's network is disabled and nothing is cached; the
     * other screen tests compare their toasts with it too.
     */
    static final String OFFLINE = "Failed to get documents: the client is offline.";

    @After
    public void goOnline() {
        // Runs after every test because a test here turns the network off.
        FirebaseFirestore.getInstance().enableNetwork();
    }

    /** Taps the state on the home screen and opens the screen that it asks for. */
    static CitiesActivity openState(int position) {
        // position is the index of the state in the home grid; 4 leads to the Bahia documents.
        MainUsuarioActivity home = Robolectric.buildActivity(MainUsuarioActivity.class).setup().get();
        rows(home.findViewById(R.id.mReclycerView)).get(position).performClick();
        return open(started());
    }

    @Test
    public void citiesOfAStateShowInTwoColumnsAndATapOpensTheirNeighbourhoods() {
        // Each document id is the city's name; the grid shows the "city" field.
        put("Bahia/Salvador", "state", "Bahia", "city", "Salvador");
        put("Bahia/Feira de Santana", "state", "Bahia", "city", "Feira de Santana");

        CitiesActivity cities = openState(4);
        RecyclerView grid = cities.findViewById(R.id.mReclycerView);
        // Firestore returns documents ordered by id, so "Feira de Santana" comes first although it
        // was written second.
        assertEquals(Arrays.asList("Feira de Santana", "Salvador"), texts(grid, R.id.nameTv));
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertNull(ShadowToast.getTextOfLatestToast());

        rows(grid).get(1).performClick();
        Intent intent = started();
        assertEquals(NeighborhoodActivity.class.getName(), intent.getComponent().getClassName());
        // Tapping row 1, Salvador, passes the city and its state as extras.
        assertEquals("Salvador", intent.getStringExtra("nameCity"));
        assertEquals("Bahia", intent.getStringExtra("nameState"));
    }

    @Test
    public void aStateWithoutCitiesSaysSo() {
        CitiesActivity cities = openState(0);
        assertEquals(0, rows(cities.findViewById(R.id.mReclycerView)).size());
        assertEquals("Ainda não há lojas cadastradas.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedLoadShowsWhyInsteadOfClosingTheApp() {
        FirebaseFirestore.getInstance().disableNetwork();
        CitiesActivity cities = openState(1);
        assertEquals(0, rows(cities.findViewById(R.id.mReclycerView)).size());
        assertEquals(OFFLINE, ShadowToast.getTextOfLatestToast());
    }
}
