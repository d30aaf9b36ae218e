/*
 * Shows each ModelCards entry as a row_cards row holding only its image, and opens
 * DetailsCardsActivity when a row is tapped. onCreateViewHolder inflates a row, HolderPro caches
 * its ImageView, and onBindViewHolder reads the entry at the position, starts its image load and
 * attaches a click listener that packs the entry's fields into an Intent. The three location
 * extras come from static fields of LojasActivity, read at click time, so those fields must
 * already be set when a card is tapped.
 */
package com.elderex.rodrigo.buscadordeservico.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elderex.rodrigo.buscadordeservico.R;
import com.elderex.rodrigo.buscadordeservico.activities.DetailsCardsActivity;
import com.elderex.rodrigo.buscadordeservico.activities.LojasActivity;
import com.elderex.rodrigo.buscadordeservico.models.ModelCards;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdapterCards extends RecyclerView.Adapter<AdapterCards.HolderPro>{
    /**
     * Used both to inflate rows and to start the details screen.
     */
    private final Context context;

    // Array List
    List<ModelCards> modelCards;

    // Construtor

    public AdapterCards(Context context, List<ModelCards> modelCards) {
        this.context = context;
        // The caller's list is kept by reference, not copied, and is read directly on every bind
        // and count.
        this.modelCards = modelCards;

    }

    /**
     * The row is inflated against parent only for its layout parameters and is not attached, since
     * RecyclerView adds the row itself.
     */
    @NonNull
    @Override
    public HolderPro onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflando o layout


        View view = LayoutInflater.from(context).inflate(R.layout.row_cards, parent, false);

        return new HolderPro(view);

    }

    @Override
    public void onBindViewHolder(@NonNull HolderPro holder, int position) {
        // Pegando dados

        final String category = modelCards.get(position).getCategory();
        final String text = modelCards.get(position).getText();
        final String subText = modelCards.get(position).getSubText();
        final String image = modelCards.get(position).getImage();

        // Clique
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The listener is replaced on every bind, so a recycled row always opens the entry
                // it now shows, using the values captured above.
                Intent intent = new Intent(context, DetailsCardsActivity.class);
                // These location values are read from LojasActivity's static fields at click time,
                // not at bind time.
                intent.putExtra("neighborhood", LojasActivity.city);
                intent.putExtra("state", LojasActivity.state);
                intent.putExtra("city", LojasActivity.nameCidade);
                intent.putExtra("image", image);
                intent.putExtra("category", category);
                intent.putExtra("text", text);
                intent.putExtra("subText", subText);

                // starting to details Activity with data
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // FLAG_ACTIVITY_NEW_TASK, set just above, is what Android requires when
                // startActivity is called from a context that is not an Activity.
                context.startActivity(intent);

            }
        });
        // Exceptions from starting the load, such as an empty path, are swallowed, and the image
        // of a recycled row is then cleared, not left to its previous card.
        try {
            Picasso.get().load(image).into(holder.imageView);
        }catch (Exception e){
            holder.imageView.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        // One row per list entry; an empty list gives zero rows.
        return modelCards.size();
    }

    // View Holder
    class HolderPro extends RecyclerView.ViewHolder{

        // view row_cards.xml

        ImageView imageView;
        public HolderPro(@NonNull View itemView) {
            super(itemView);

            // iniciando as Views

            imageView = itemView.findViewById(R.id.image);

        }
    }
}
