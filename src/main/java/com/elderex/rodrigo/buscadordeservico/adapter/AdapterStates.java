/*
 * Lists names from ModelStates entries in row_state rows and opens CitiesActivity for the tapped
 * one. onCreateViewHolder inflates a row, HolderPro finds nameTv, and onBindViewHolder shows the
 * entry's getNameCity() value and installs a click listener that sends that same value on. The
 * listener is replaced on each bind, so a recycled row sends what it currently shows.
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
import com.elderex.rodrigo.buscadordeservico.activities.CitiesActivity;
import com.elderex.rodrigo.buscadordeservico.models.ModelStates;

import java.util.List;

public class AdapterStates extends RecyclerView.Adapter<AdapterStates.HolderPro>{
    private final Context context;

    // Array List
    List<ModelStates> modelStatesList;

    // Construtor

    public AdapterStates(Context context, List<ModelStates> modelStatesList) {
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

        final String nameCity = modelStatesList.get(position).getNameCity();

        // Setando Dados

        holder.name.setText(nameCity);

        // Clique
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Intent
                Intent intent = new Intent(context, CitiesActivity.class);
                // The value shown in the row, taken from getNameCity(), is what is sent, under the
                // key "nameState".
                intent.putExtra("nameState", nameCity);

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
