/*
 * Lists ModelPro stores as row_pro cards showing name, category, neighborhood, a profile icon and
 * a VIP badge, and opens DetailsActivity with the store's full data on tap. onCreateViewHolder
 * inflates a row and HolderPro looks up its views once. onBindViewHolder reads every field of the
 * entry at the position, fills the visible views, sets the badge and installs a click listener
 * that copies the fields into Intent extras. The vip value only drives the badge and is not passed
 * to the details screen.
 */
package com.elderex.rodrigo.buscadordeservico.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.elderex.rodrigo.buscadordeservico.R;
import com.elderex.rodrigo.buscadordeservico.activities.DetailsActivity;
import com.elderex.rodrigo.buscadordeservico.models.ModelPro;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdapterPro extends RecyclerView.Adapter<AdapterPro.HolderPro>{

    /**
     * Used to inflate rows, to load each holder's animation and to start the details screen.
     */
    private final Context context;

    /**
     * Public and held by reference, so code outside the adapter can reach the same list the
     * adapter displays.
     */
    public List<ModelPro> modelList;

    // Construtor
    public AdapterPro(Context context, List<ModelPro> modelList){
        this.context = context;
        this.modelList = modelList;
    }

    @NonNull
    @Override
    public HolderPro onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflando o layout

        View view = LayoutInflater.from(context).inflate(R.layout.row_pro, parent, false);

        return new HolderPro(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final HolderPro holder, int position) {

        // Pegando os dados
        final ModelPro modelPro = modelList.get(position);

        // Dados
        final String address = modelPro.getAddress();
        final String banner = modelPro.getBanner();
        final String category = modelPro.getCategory();
        final String city = modelPro.getCity();
        final String description = modelPro.getDescription();
        final String email = modelPro.getEmail();
        final String facebook = modelPro.getFacebook();
        final String hours = modelPro.getHours();
        final String instagram = modelPro.getInstagram();
        final String latitude = modelPro.getLatitude();
        final String longitude = modelPro.getLongitude();
        final String name = modelPro.getName();
        final String neighborhood = modelPro.getNeighborhood();
        final String phone = modelPro.getPhone();
        final String profileIcon = modelPro.getProfileIcon();
        final String state = modelPro.getState();
        final String timestamp = modelPro.getTimestamp();
        final String twitter = modelPro.getTwitter();
        final String whatsapp = modelPro.getWhatsapp();

        // Read only to decide the badge; it is not put in the Intent.
        final String vip = modelPro.getVip();

        // Setando Dados

        holder.nameTv.setText(name);
        holder.categoryTv.setText(category);
        // The location line shows only the neighborhood; city, state and the other fields reach
        // the next screen only through the Intent.
        holder.locationTv.setText(neighborhood);

        // Exceptions from starting the icon load, such as an empty path, are swallowed so binding
        // continues; the icon of a recycled row is then cleared, not left to its previous store.
        try {

            Picasso.get().load(profileIcon).into(holder.profileIconIv);
        }catch (Exception e){
            holder.profileIconIv.setImageDrawable(null);
        }

        // The badge is hidden when vip holds the text "null" or "false" and shown for other
        // values, as a recycled row may have hidden it before.
        if (vip.equals("null") || vip.equals("false")){
            holder.vipIv.setVisibility(View.GONE);

        } else {
            holder.vipIv.setVisibility(View.VISIBLE);
        }

        // Clique
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Intent
                Intent intent = new Intent(context, DetailsActivity.class);
                // Each extra key matches its field name except profileIcon, which is sent under
                // "profile", so the details screen must read that key.
                intent.putExtra("address", address);
                intent.putExtra("banner", banner);
                intent.putExtra("category", category);
                intent.putExtra("city", city);
                intent.putExtra("description", description);
                intent.putExtra("email", email);
                intent.putExtra("facebook", facebook);
                intent.putExtra("hours", hours);
                intent.putExtra("instagram", instagram);
                intent.putExtra("latitude", latitude);
                intent.putExtra("longitude", longitude);
                intent.putExtra("name", name);
                intent.putExtra("neighborhood", neighborhood);
                intent.putExtra("phone", phone);
                intent.putExtra("profile", profileIcon);
                intent.putExtra("state", state);
                intent.putExtra("timestamp", timestamp);
                intent.putExtra("twitter", twitter);
                intent.putExtra("whatsapp", whatsapp);

                // starting to details Activity with data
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
        return modelList.size();
    }

    // View Holer class
    class HolderPro extends RecyclerView.ViewHolder {

        // view row_pro.xml

        private final ImageView profileIconIv, vipIv;
        private final TextView nameTv, categoryTv, locationTv;

        CardView cardView;

        Animation animation;
        /**
         * Views are looked up once per holder, so each later bind of this recycled row only sets
         * values on them.
         */
        public HolderPro(@NonNull View itemView) {
            super(itemView);

            // Iniciando Views

            profileIconIv = itemView.findViewById(R.id.profileIconIv);
            cardView = itemView.findViewById(R.id.cardView);


            locationTv = itemView.findViewById(R.id.locationTv);
            nameTv = itemView.findViewById(R.id.nameTv);
            categoryTv = itemView.findViewById(R.id.categoryTv);
            vipIv = itemView.findViewById(R.id.vipIv);

            // Each holder gets its own Animation instance loaded from the fade_in resource.
            animation = AnimationUtils.loadAnimation(context, R.anim.fade_in);

        }
    }
}
