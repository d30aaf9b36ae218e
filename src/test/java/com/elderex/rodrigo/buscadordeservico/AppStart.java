package com.elderex.rodrigo.buscadordeservico;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.elderex.rodrigo.buscadordeservico.activities.Splash;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

/**
 * Starts the app with Robolectric as its host (README: the start command). It does the host's
 * part and no more: creates Picasso's provider, which Robolectric does not, launches Splash, lets
 * its 3500 ms pass, opens the screen that Splash started and prints the states of the home grid.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        Robolectric.setupContentProvider(PicassoProvider.class);
        Robolectric.buildActivity(Splash.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));

        Activity home = Screens.open(Screens.started());
        List<String> states = Screens.texts(home.findViewById(R.id.mReclycerView), R.id.nameTv);
        System.out.println(home.getClass().getSimpleName() + ": " + states.size() + " states");
        states.forEach(System.out::println);
    }
}
