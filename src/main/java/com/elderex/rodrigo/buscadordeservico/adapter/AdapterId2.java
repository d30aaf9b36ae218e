/*
 * Shows the id of each ModelCityId in a row_state row and, on tap, opens LojasActivity with the
 * entry's id, name and city. Binding fills nameTv with the id and installs a click listener,
 * replaced on each bind, that captures all three values of the current position. It differs from
 * AdapterId only in the target screen and in also sending the city.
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
import com.elderex.rodrigo.buscadordeservico.activities.LojasActivity;
import com.elderex.rodrigo.buscadordeservico.models.ModelCityId;

import java.util.List;

public class AdapterId2 extends RecyclerView.Adapter<AdapterId2.HolderPro>{
    private final Context context;

    // Array List
    List<ModelCityId> modelStatesList;

    // Construtor

    public AdapterId2(Context context, List<ModelCityId> modelStatesList) {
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
        final String nameState = modelStatesList.get(position).getName();
        // Name and city are not shown in the row; they are read only to be sent on click.
        final String city = modelStatesList.get(position).getCity();

        // Setando Dados

        holder.name.setText(id);

        // Clique
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Intent
                Intent intent = new Intent(context, LojasActivity.class);
                // The id goes out as "nameCity", the name as "nameState" and the city as
                // "nameCidade"; the receiver must read these same keys.
                intent.putExtra("nameCity", id);
                intent.putExtra("nameState", nameState);
                intent.putExtra("nameCidade", city);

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
