/*
 * Opens a store's details the way a user does: the store is written under a neighbourhood of
 * Curitiba, its row is tapped in the stores screen, and the intent that the tap sends is opened.
 * Each test then reads the screen. The checks cover texts built from the document's fields, view
 * intents for the location and social links, a dial intent for the phone, and tab switching. They
 * also cover what hides when a field is empty or the text "null", and the icon and banner images
 * that Picasso loads over HTTP from a local server.
 */
package com.elderex.rodrigo.buscadordeservico.activities;

import static com.elderex.rodrigo.buscadordeservico.Screens.open;
import static com.elderex.rodrigo.buscadordeservico.Screens.row;
import static com.elderex.rodrigo.buscadordeservico.Screens.started;
import static com.elderex.rodrigo.buscadordeservico.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.elderex.rodrigo.buscadordeservico.R;
import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DetailsActivityTest {

    /** Opens the store by tapping its row among the stores of its neighbourhood. */
    private static DetailsActivity openStore(String neighbourhood, String name) {
        // Finds the row by its name text, so store names must differ within the neighbourhood.
        row(LojasActivityTest.openStores(neighbourhood).findViewById(R.id.shopsRv), R.id.nameTv, name)
                .performClick();
        return open(started());
    }

    /**
     * Taps the view, then checks the intent it started by its action and full URI text.
     */
    private static void assertOpens(View view, String action, String address) {
        view.performClick();
        Intent intent = started();
        assertEquals(action, intent.getAction());
        assertEquals(address, intent.getData().toString());
    }

    @Test
    public void aStoreShowsItsDetailsAndItsLinksOpen() {
        LojasActivityTest.putStore("Juvevê", "Padaria Sol");
        DetailsActivity details = openStore("Juvevê", "Padaria Sol");
        View screen = details.getWindow().getDecorView();

        assertEquals("Padaria Sol", text(screen, R.id.nameTv));
        assertEquals("Padaria", text(screen, R.id.categoryTv));
        assertEquals("Pães e bolos", text(screen, R.id.descriptionTv));
        assertEquals("8h às 18h", text(screen, R.id.hoursTv));
        // The city line joins the neighbourhood and the city with ", ".
        assertEquals("Juvevê, Curitiba", text(screen, R.id.cityTv));
        assertEquals("Rua XV de Novembro, 100", text(screen, R.id.addressTv));

        // The map search takes the latitude and longitude fields joined with ", ", here -25.43 and
        // -49.27.
        assertOpens(details.findViewById(R.id.btnLocation), Intent.ACTION_VIEW,
                "https://www.google.com.br/maps/search/-25.43, -49.27");
        assertOpens(details.findViewById(R.id.instagramIv), Intent.ACTION_VIEW, "https://www.instagram.com/lojaig");
        assertOpens(details.findViewById(R.id.faceIv), Intent.ACTION_VIEW, "https://www.facebook.com/lojafb");
        assertOpens(details.findViewById(R.id.twitterIv), Intent.ACTION_VIEW, "https://twitter.com/lojatw");
        assertOpens(details.findViewById(R.id.zapIv), Intent.ACTION_VIEW,
                "https://api.whatsapp.com/send?phone=5541999998888");
        // The phone opens the dialler rather than a view, and its space is encoded as %20.
        assertOpens(details.findViewById(R.id.iconPhone), Intent.ACTION_DIAL, "tel:41%203333-4444");

        details.findViewById(R.id.closeBtn).performClick();
        // The close button finishes the screen.
        assertTrue(details.isFinishing());
    }

    @Test
    public void eachTabShowsItsPanelAndIsHighlighted() {
        LojasActivityTest.putStore("Ahú", "Padaria Sol");
        DetailsActivity details = openStore("Ahú", "Padaria Sol");
        // tabs[i] and panels[i] belong together, so the two arrays must keep the same order.
        int[] tabs = {R.id.txtDescription, R.id.txtHours, R.id.txtLocation};
        int[] panels = {R.id.layoutDescrition, R.id.layoutHours, R.id.layoutLocation};

        // Description is the panel that is open before any tap.
        assertEquals(View.VISIBLE, details.findViewById(R.id.layoutDescrition).getVisibility());
        // Taps run from the last tab to the first, so the first tap leaves the default panel and
        // every tab is tapped once.
        for (int tapped = tabs.length - 1; tapped >= 0; tapped--) {
            details.findViewById(tabs[tapped]).performClick();
            for (int i = 0; i < tabs.length; i++) {
                assertEquals(i == tapped ? View.VISIBLE : View.GONE, details.findViewById(panels[i]).getVisibility());
                // The tapped tab's background is built from fundo_button, and every other tab's
                // from fundo_button2.
                assertEquals(i == tapped ? R.drawable.fundo_button : R.drawable.fundo_button2,
                        shadowOf(details.findViewById(tabs[i]).getBackground()).getCreatedFromResId());
            }
        }
    }

    @Test
    public void emptyOrNullFieldsHideTheirLinks() {
        // Mixes empty strings and the text "null", so both forms of an absent field are seen.
        LojasActivityTest.putStore("Bacacheri", "Oficina Lua", "hours", "null", "address", "",
                "instagram", "null", "facebook", "", "twitter", "null", "whatsapp", "", "phone", "null");
        DetailsActivity details = openStore("Bacacheri", "Oficina Lua");

        assertEquals(View.GONE, details.findViewById(R.id.hoursTv).getVisibility());
        // With an empty address, the address line shows the neighbourhood and the city instead.
        assertEquals("Bacacheri, Curitiba", text(details.getWindow().getDecorView(), R.id.addressTv));
        for (int hidden : new int[]{R.id.btnLocation, R.id.iconPhone}) {
            // These two stay in the layout but are hidden and disabled, unlike the social icons,
            // which are removed with GONE.
            assertEquals(View.INVISIBLE, details.findViewById(hidden).getVisibility());
            assertFalse(details.findViewById(hidden).isEnabled());
        }
        for (int gone : new int[]{R.id.instagramIv, R.id.faceIv, R.id.twitterIv, R.id.zapIv}) {
            assertEquals(View.GONE, details.findViewById(gone).getVisibility());
        }
    }

    @Test
    public void iconAndBannerLoadFromTheirAddresses() throws IOException, InterruptedException {
        byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/ic_menu_manage.png"));
        // Port 0 lets the system choose a free port, which is read back below to build the image
        // addresses.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path gets the same PNG bytes, so icon.png and banner.png both load.
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, png.length);
            exchange.getResponseBody().write(png);
            exchange.close();
        });
        server.start();
        try {
            String address = "http://127.0.0.1:" + server.getAddress().getPort();
            LojasActivityTest.putStore("Cristo Rei", "Padaria Sol",
                    "profileIcon", address + "/icon.png", "banner", address + "/banner.png");
            // The host creates Picasso's provider on a device; Robolectric does not.
            Robolectric.setupContentProvider(PicassoProvider.class);
            DetailsActivity details = openStore("Cristo Rei", "Padaria Sol");
            ImageView icon = details.findViewById(R.id.profileIconIv);
            ImageView banner = details.findViewById(R.id.bannerIv);

            // Picasso hands a loaded image to the main thread after a delay.
            for (int i = 0; i < 100 && (icon.getDrawable() == null || banner.getDrawable() == null); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            }
            assertNotNull(icon.getDrawable());
            assertNotNull(banner.getDrawable());
        } finally {
            // The server is stopped in finally so that the port closes even when an assertion
            // fails.
            server.stop(0);
        }
    }
}
