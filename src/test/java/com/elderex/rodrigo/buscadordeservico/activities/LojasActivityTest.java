/*
 * Exercises the stores screen of one neighbourhood, reached from home through Paraná and Curitiba,
 * and provides the helpers that the details and card tests build on. putStore writes one store
 * document with defaults. tapNeighbourhood writes the city, the neighbourhood and three cards,
 * then returns the intent that a tap on the neighbourhood sends, and openStores opens that intent.
 * The tests cover the store rows and VIP badge, a limit of forty rows, the card strip, the
 * category search, and loads and searches that fail offline.
 */
package com.elderex.rodrigo.buscadordeservico.activities;

import static com.elderex.rodrigo.buscadordeservico.Screens.idle;
import static com.elderex.rodrigo.buscadordeservico.Screens.open;
import static com.elderex.rodrigo.buscadordeservico.Screens.put;
import static com.elderex.rodrigo.buscadordeservico.Screens.row;
import static com.elderex.rodrigo.buscadordeservico.Screens.rows;
import static com.elderex.rodrigo.buscadordeservico.Screens.started;
import static com.elderex.rodrigo.buscadordeservico.Screens.text;
import static com.elderex.rodrigo.buscadordeservico.Screens.texts;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.elderex.rodrigo.buscadordeservico.R;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class LojasActivityTest {

    @After
    public void goOnline() {
        // Turns the network back on after each test, as the failure test turns it off.
        FirebaseFirestore.getInstance().enableNetwork();
    }

    /**
     * Puts a store of Curitiba, Paraná in the neighbourhood, every field filled; the pairs given
     * replace fields.
     */
    static void putStore(String neighbourhood, String id, String... fieldsAndValues) {
        // Holds twenty field, value pairs, forty entries, in the layout that Screens.put reads; id
        // serves as both the document id and the name field.
        Object[] store = {"address", "Rua XV de Novembro, 100", "banner", "", "category", "Padaria",
                "city", "Curitiba", "description", "Pães e bolos", "email", "loja@mail.example",
                "facebook", "lojafb", "hours", "8h às 18h", "instagram", "lojaig",
                "latitude", "-25.43", "longitude", "-49.27", "name", id, "neighborhood", neighbourhood,
                "phone", "41 3333-4444", "profileIcon", "", "state", "Paraná",
                "timestamp", "1700000000", "twitter", "lojatw", "whatsapp", "5541999998888", "vip", "true"};
        for (int i = 0; i < fieldsAndValues.length; i += 2) {
            // Each given name is looked up in the array and the entry after it is replaced: with
            // "vip", "false", indexOf gives 38 and entry 39 becomes "false". Given names must be
            // among the defaults.
            store[Arrays.asList(store).indexOf(fieldsAndValues[i]) + 1] = fieldsAndValues[i + 1];
        }
        // The store sits in a Lojas collection under the neighbourhood document, which itself sits
        // in the Lojas collection of Curitiba.
        put("Paraná/Curitiba/Lojas/" + neighbourhood + "/Lojas/" + id, store);
    }

    /** Taps a neighbourhood of Curitiba, reached through home and Paraná; the intent asks for its stores. */
    private static Intent tapNeighbourhood(String neighbourhood) {
        put("Paraná/Curitiba", "state", "Paraná", "city", "Curitiba");
        // The neighbourhood's own document, so that the neighbourhoods list has a row for it.
        put("Paraná/Curitiba/Lojas/" + neighbourhood, "state", "Paraná", "city", "Curitiba");
        put("Cards/1", "category", "Padaria", "image", "", "available", "true",
                "text", "Padarias", "subText", "Pão quente toda manhã");
        put("Cards/2", "category", "Farmácia", "image", "", "available", "true",
                "text", "Farmácias", "subText", "Remédios e cuidados");
        // Its available field is "false", so this card must not appear in the strip.
        put("Cards/3", "category", "Mecânico", "image", "", "available", "false",
                "text", "Mecânicos", "subText", "Fora do ar");

        // Position 15 of the home grid must lead to the Paraná documents written above.
        CitiesActivity cities = CitiesActivityTest.openState(15);
        row(cities.findViewById(R.id.mReclycerView), R.id.nameTv, "Curitiba").performClick();
        NeighborhoodActivity neighbourhoods = open(started());
        row(neighbourhoods.findViewById(R.id.mReclycerView), R.id.nameTv, neighbourhood).performClick();
        // Returns the intent unopened, so a caller can switch the network off before the screen
        // loads.
        return started();
    }

    /** Opens the stores of a neighbourhood of Curitiba through home, Paraná and Curitiba. */
    static LojasActivity openStores(String neighbourhood) {
        return open(tapNeighbourhood(neighbourhood));
    }

    @Test
    public void storesOfTheNeighbourhoodShowWithTheirVipBadge() {
        // The three stores carry vip "true" by default, then "false" and the text "null".
        putStore("Batel", "Padaria Sol");
        putStore("Batel", "Oficina Lua", "category", "Mecânico", "vip", "false");
        putStore("Batel", "Pão da Vila", "vip", "null");

        LojasActivity stores = openStores("Batel");
        assertEquals("Batel", text(stores.getWindow().getDecorView(), R.id.texto));
        RecyclerView list = stores.findViewById(R.id.shopsRv);
        assertEquals(new HashSet<>(Arrays.asList("Padaria Sol", "Oficina Lua", "Pão da Vila")),
                new HashSet<>(texts(list, R.id.nameTv)));

        View lua = row(list, R.id.nameTv, "Oficina Lua");
        assertEquals("Mecânico", text(lua, R.id.categoryTv));
        assertEquals("Batel", text(lua, R.id.locationTv));
        // Only "true" shows the badge; "false" and "null" both hide it with GONE.
        assertEquals(View.GONE, lua.findViewById(R.id.vipIv).getVisibility());
        assertEquals(View.GONE, row(list, R.id.nameTv, "Pão da Vila").findViewById(R.id.vipIv).getVisibility());
        assertEquals(View.VISIBLE, row(list, R.id.nameTv, "Padaria Sol").findViewById(R.id.vipIv).getVisibility());
    }

    @Test
    public void atMostFortyStoresAreListed() {
        for (int i = 0; i < 41; i++) {
            // Writes 41 stores with ids from "Loja 100" to "Loja 140", one more than the list
            // holds.
            putStore("Centro", "Loja " + (100 + i));
        }
        RecyclerView list = openStores("Centro").findViewById(R.id.shopsRv);
        // The list stops at 40 rows, so one store is left out.
        assertEquals(40, rows(list).size());
    }

    @Test
    public void availableCardsFillTheStripAndATapOpensTheirStores() {
        LojasActivity stores = openStores("Água Verde");
        List<View> cards = rows(stores.findViewById(R.id.recyclerView));
        // Three cards were written, but the Mecânico card is unavailable, which leaves two.
        assertEquals(2, cards.size());

        Map<String, Intent> opened = new HashMap<>();
        for (View card : cards) {
            card.performClick();
            Intent intent = started();
            assertEquals(DetailsCardsActivity.class.getName(), intent.getComponent().getClassName());
            opened.put(intent.getStringExtra("category"), intent);
        }
        Intent padaria = opened.get("Padaria");
        assertEquals(new HashSet<>(Arrays.asList("Padaria", "Farmácia")), opened.keySet());
        assertEquals("Padarias", padaria.getStringExtra("text"));
        assertEquals("Pão quente toda manhã", padaria.getStringExtra("subText"));
        // The card's empty image field is passed on as an empty string rather than dropped.
        assertEquals("", padaria.getStringExtra("image"));
        assertEquals("Água Verde", padaria.getStringExtra("neighborhood"));
        assertEquals("Curitiba", padaria.getStringExtra("city"));
        assertEquals("Paraná", padaria.getStringExtra("state"));
    }

    @Test
    public void searchingACategoryListsOnlyItsStores() {
        putStore("Portão", "Padaria Sol");
        putStore("Portão", "Padaria Lua");
        putStore("Portão", "Oficina Lua", "category", "Mecânico");
        LojasActivity stores = openStores("Portão");
        RecyclerView list = stores.findViewById(R.id.shopsRv);
        EditText search = stores.findViewById(R.id.searchProductEt);

        search.setText("Padaria");
        // The search runs on a text change, and its answer arrives through the main looper, so
        // idle() must run before the list is read.
        idle();
        assertEquals(new HashSet<>(Arrays.asList("Padaria Sol", "Padaria Lua")), new HashSet<>(texts(list, R.id.nameTv)));

        // A prefix finds nothing, because the search matches the whole category value, and the
        // list is left with no rows on screen.
        search.setText("Pada");
        idle();
        assertEquals(0, rows(list).size());
        assertEquals(0, list.getChildCount());

        // Clearing the search lists all three stores again.
        search.setText("");
        idle();
        assertEquals(3, rows(list).size());
    }

    @Test
    public void failedLoadsAndSearchesShowWhyInsteadOfClosingTheApp() {
        putStore("Rebouças", "Padaria Sol");
        // The intent is taken while online; the screen is then opened offline, so both the stores
        // and the cards fail to load.
        Intent rebouças = tapNeighbourhood("Rebouças");
        FirebaseFirestore.getInstance().disableNetwork();
        LojasActivity offline = open(rebouças);
        assertEquals(0, rows(offline.findViewById(R.id.shopsRv)).size());
        assertEquals(0, rows(offline.findViewById(R.id.recyclerView)).size());
        assertEquals(CitiesActivityTest.OFFLINE, ShadowToast.getTextOfLatestToast());

        FirebaseFirestore.getInstance().enableNetwork();
        LojasActivity stores = openStores("Rebouças");
        // Clears the toast left by loading, so that only a toast from the search can satisfy the
        // check below.
        ShadowToast.reset();
        FirebaseFirestore.getInstance().disableNetwork();
        ((EditText) stores.findViewById(R.id.searchProductEt)).setText("Padaria");
        idle();
        assertEquals(CitiesActivityTest.OFFLINE, ShadowToast.getTextOfLatestToast());
        // A failed search keeps the rows that were already shown.
        assertEquals(Arrays.asList("Padaria Sol"), texts(stores.findViewById(R.id.shopsRv), R.id.nameTv));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aRecycledRowShowsTheVipBadgeOfItsOwnStore() {
        putStore("Cristo Rei", "Padaria Sol");
        putStore("Cristo Rei", "Oficina Lua", "vip", "false");
        // Firestore orders by id, so Oficina Lua is row 0 and Padaria Sol is row 1.
        RecyclerView list = openStores("Cristo Rei").findViewById(R.id.shopsRv);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter =
                (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        // One holder is rebound to 0, 1 and back to 0, so each bind must set the badge both ways,
        // shown and hidden, or a badge from the previous store would carry over.
        for (int position : new int[]{0, 1, 0}) {
            adapter.bindViewHolder(holder, position);
            // The expected badge follows the name shown, not the position.
            boolean vip = text(holder.itemView, R.id.nameTv).equals("Padaria Sol");
            assertEquals(vip ? View.VISIBLE : View.GONE,
                    holder.itemView.findViewById(R.id.vipIv).getVisibility());
        }
    }
}
