/*
 * Builds the home activity under Robolectric and checks its grid of state names: the count, names
 * at fixed positions and two columns. It then taps one row and checks that the started intent
 * names CitiesActivity and carries that row's state under "nameState".
 */
package com.elderex.rodrigo.buscadordeservico.activities;

import static com.elderex.rodrigo.buscadordeservico.Screens.rows;
import static com.elderex.rodrigo.buscadordeservico.Screens.started;
import static com.elderex.rodrigo.buscadordeservico.Screens.texts;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elderex.rodrigo.buscadordeservico.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainUsuarioActivityTest {

    @Test
    public void homeShowsTheStatesInTwoColumnsAndATapOpensTheCitiesOfOne() {
        MainUsuarioActivity home = Robolectric.buildActivity(MainUsuarioActivity.class).setup().get();
        RecyclerView grid = home.findViewById(R.id.mReclycerView);

        List<String> states = texts(grid, R.id.nameTv);
        assertEquals(26, states.size());
        assertEquals("Acre", states.get(0));
        assertEquals("São Paulo", states.get(23));
        assertEquals("Tocantins", states.get(25));
        // The cast expects a GridLayoutManager; any other layout manager fails the test with a
        // ClassCastException.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());

        // Index 4 must hold Bahia, so the extra proves the tapped row's own name is the one sent.
        rows(grid).get(4).performClick();
        Intent intent = started();
        assertEquals(CitiesActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Bahia", intent.getStringExtra("nameState"));
    }
}
