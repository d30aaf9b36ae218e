package com.elderex.rodrigo.buscadordeservico;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elderex.rodrigo.buscadordeservico.activities.Splash;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Starts the app with Robolectric as its host (README: the start command). It does the host's
 * part and no more: creates Picasso's provider, which Robolectric does not, launches Splash, lets
 * its 3500 ms pass, opens the screen that Splash started and prints the states of the home grid.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws ClassNotFoundException {
        Robolectric.setupContentProvider(PicassoProvider.class);
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));

        Intent started = shadowOf(splash).getNextStartedActivity();
        Activity home = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName())
                .asSubclass(Activity.class), started).setup().get();

        RecyclerView grid = home.findViewById(R.id.mReclycerView);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) grid.getAdapter();
        System.out.println(home.getClass().getSimpleName() + ": " + adapter.getItemCount() + " states");
        for (int position = 0; position < adapter.getItemCount(); position++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(grid, adapter.getItemViewType(position));
            adapter.bindViewHolder(row, position);
            System.out.println(((TextView) row.itemView.findViewById(R.id.nameTv)).getText());
        }
    }
}
