/*
 * Shows the id of each ModelCityId in a row_state row and, on tap, opens NeighborhoodActivity with
 * that id and the entry's name. onCreateViewHolder inflates the row, HolderPro finds nameTv, and
 * onBindViewHolder fills it and installs a click listener that is replaced on each bind, so a
 * recycled row sends the entry it now shows.
 */
package com.elderex.rodrigo.buscadordeservico.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elderex.rodrigo.buscadordeservico.R;
import com.elderex.rodrigo.buscadordeservico.activities.NeighborhoodActivity;
import com.elderex.rodrigo.buscadordeservico.models.ModelCityId;

import java.util.List;

public class AdapterId extends RecyclerView.Adapter<AdapterId.HolderPro>{
    private final Context context;

    // Array List
    List<ModelCityId> modelStatesList;

    // Construtor

    public AdapterId(Context context, List<ModelCityId> modelStatesList) {
        this.context = context;
        // The caller's list is stored as is, not copied.
        this.modelStatesList = modelStatesList;

    }

    /**
     * The row is inflated against parent without attaching it, since RecyclerView adds the row
     * itself.
     */
    @NonNull
    @Override
    public HolderPro onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflando o layout

        View view = LayoutInflater.from(context).inflate(R.layout.row_state, parent, false);

        return new HolderPro(view);

    }

    @Override
    public void onBindViewHolder(@NonNull HolderPro holder, int position) {
        // Pegando dados

        final String id = modelStatesList.get(position).getId();
        // The name is read only to be sent on click; the row itself shows the id.
        final String nameState = modelStatesList.get(position).getName();

        // Setando Dados

        holder.name.setText(id);

        // Clique
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Intent
                Intent intent = new Intent(context, NeighborhoodActivity.class);
                // The id goes out under the key "nameCity" and the name under "nameState", so the
                // receiving screen must read those keys.
                intent.putExtra("nameCity", id);
                intent.putExtra("nameState", nameState);

                // starting Activity with data
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // FLAG_ACTIVITY_NEW_TASK, set above, is needed when starting an Activity from a
                // context that is not an Activity.
                context.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        // Row count is the list size; an empty list shows no rows.
        return modelStatesList.size();
    }

    // View Holder
    class HolderPro extends RecyclerView.ViewHolder{

        // view row_state.xml

        TextView name;
        public HolderPro(@NonNull View itemView) {
            super(itemView);

            // iniciando as Views

            name = itemView.findViewById(R.id.nameTv);

        }
    }
}
