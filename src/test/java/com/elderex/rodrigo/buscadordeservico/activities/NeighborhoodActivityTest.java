/*
 * Tests the neighbourhood screen by seeding documents with put, reaching it through a tap on
 * Fortaleza among Ceará's cities, then checking the names shown, the two-column grid, the intent a
 * tap starts and how a failed read is shown. Every test shares the one FirebaseFirestore that
 * getInstance keeps, so a disabled network would carry into later tests without goOnline.
 */
package com.elderex.rodrigo.buscadordeservico.activities;

import static com.elderex.rodrigo.buscadordeservico.Screens.open;
import static com.elderex.rodrigo.buscadordeservico.Screens.put;
import static com.elderex.rodrigo.buscadordeservico.Screens.rows;
import static com.elderex.rodrigo.buscadordeservico.Screens.started;
import static com.elderex.rodrigo.buscadordeservico.Screens.texts;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elderex.rodrigo.buscadordeservico.R;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class NeighborhoodActivityTest {

    /**
     * Runs after each test, even a failing one, so the offline test can't leave later reads
     * failing.
     */
    @After
    public void goOnline() {
        FirebaseFirestore.getInstance().enableNetwork();
    }

    /** Taps Fortaleza on the screen of Ceará's cities; the intent asks for its neighbourhoods. */
    private static Intent tapFortaleza() {
        // Seeds Fortaleza with state and city fields so Ceará's cities screen has a row to tap.
        put("Ceará/Fortaleza", "state", "Ceará", "city", "Fortaleza");
        CitiesActivity cities = CitiesActivityTest.openState(5);
        rows(cities.findViewById(R.id.mReclycerView)).get(0).performClick();
        return started();
    }

    /** Opens the neighbourhoods of Fortaleza as a tap on its row of Ceará's cities does. */
    static NeighborhoodActivity openFortaleza() {
        return open(tapFortaleza());
    }

    @Test
    public void neighbourhoodsOfACityShowInTwoColumnsAndATapOpensTheirStores() {
        put("Ceará/Fortaleza/Lojas/Meireles", "state", "Ceará", "city", "Fortaleza");
        put("Ceará/Fortaleza/Lojas/Aldeota", "state", "Ceará", "city", "Fortaleza");

        NeighborhoodActivity neighbourhoods = openFortaleza();
        RecyclerView grid = neighbourhoods.findViewById(R.id.mReclycerView);
        // Meireles was written first but Aldeota shows first, because a collection's documents are
        // read back in order of id.
        assertEquals(Arrays.asList("Aldeota", "Meireles"), texts(grid, R.id.nameTv));
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());

        rows(grid).get(1).performClick();
        Intent intent = started();
        assertEquals(LojasActivity.class.getName(), intent.getComponent().getClassName());
        // The neighbourhood travels under "nameCity" and the city under "nameCidade".
        assertEquals("Meireles", intent.getStringExtra("nameCity"));
        assertEquals("Ceará", intent.getStringExtra("nameState"));
        assertEquals("Fortaleza", intent.getStringExtra("nameCidade"));
    }

    @Test
    public void aFailedLoadShowsWhyInsteadOfClosingTheApp() {
        Intent fortaleza = tapFortaleza();
        // The intent is captured while online, since the cities screen must load Fortaleza before
        // it can be tapped; only then is the network cut, so just the neighbourhood read fails.
        FirebaseFirestore.getInstance().disableNetwork();
        NeighborhoodActivity neighbourhoods = open(fortaleza);
        // With the network off, get() fails, so the grid stays empty and the shared offline text
        // is the latest toast.
        assertEquals(0, rows(neighbourhoods.findViewById(R.id.mReclycerView)).size());
        assertEquals(CitiesActivityTest.OFFLINE, ShadowToast.getTextOfLatestToast());
    }
}
