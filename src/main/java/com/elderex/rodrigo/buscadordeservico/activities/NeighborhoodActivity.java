/*
 * Lists the documents under one state and city in Firestore as a two-column grid, reusing the main
 * screen's layout. onCreate reads the nameCity and nameState extras, then showData queries state /
 * nameCity / Lojas and turns each document into a ModelCityId of its ID and its state and city
 * fields for AdapterId2. The contact buttons repeat the main screen's email and profile links.
 */
package com.elderex.rodrigo.buscadordeservico.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.elderex.rodrigo.buscadordeservico.R;
import com.elderex.rodrigo.buscadordeservico.adapter.AdapterId2;
import com.elderex.rodrigo.buscadordeservico.models.ModelCityId;
import com.elderex.rodrigo.buscadordeservico.models.ModelStates;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class NeighborhoodActivity extends AppCompatActivity {

    RecyclerView mReclycerView;
    List<ModelStates> modelList = new ArrayList<>();
    List<ModelCityId> modelCityIds = new ArrayList<>();
    Button instagram, telegram, email;
    /**
     * Path keys from the launching intent; showData needs both before it runs.
     */
    String nameCity, state;
    private AdapterId2 adapter;
    RecyclerView.LayoutManager layoutManager;
    FirebaseFirestore db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the main screen's layout, so the view IDs below are the same ones
        // MainUsuarioActivity looks up.
        setContentView(R.layout.activity_main_usuario);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        nameCity = getIntent().getStringExtra("nameCity");
        state = getIntent().getStringExtra("nameState");

        instagram = findViewById(R.id.instagram);
        telegram = findViewById(R.id.telegram);
        email = findViewById(R.id.email);

        db = FirebaseFirestore.getInstance();

        // Called before mReclycerView is looked up below; the query's completion listener runs on
        // the main thread only after onCreate has returned, by which time the view is set.
        showData();

        mReclycerView = findViewById(R.id.mReclycerView);
        mReclycerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mReclycerView.setLayoutManager(layoutManager);

        email.setOnClickListener(view -> {

            Intent Email = new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:" + "?subject=" + "Contato - Guia Brasileiro" + "&body=" + "" + "&to=" + "contact@mail.example"));
            startActivity(Email);

        });

        instagram.setOnClickListener(view -> {

            Uri uri = Uri.parse("https://www.instagram.com/sample.profile");
            Intent link = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(link);
        });

        telegram.setOnClickListener(view -> {

            Intent link2 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/sample_profile"));
            startActivity(link2);
        });











    }

    private void showData() {


        // The document IDs read here sit at the level that LojasActivity addresses with its city
        // extra, one step below the nameCity document.
        db.collection(state).document(nameCity)
                .collection("Lojas")
                .get()
                .addOnCompleteListener(task -> {
                    // A failed query has no result to read; its failure listener shows why.
                    if (!task.isSuccessful()) {
                        return;
                    }
                    // Clearing first keeps a repeat call from listing entries twice.
                    modelCityIds.clear();

                    for (DocumentSnapshot doc : Objects.requireNonNull(task.getResult())) {

                        // doc.getId() is the document's key, not a field, so it is present even
                        // when the state or city fields are missing and come back null.
                        ModelCityId modelCity = new ModelCityId(
                                doc.getId(),
                                doc.getString("state"),
                                doc.getString("city")

                        );
                        modelCityIds.add(modelCity);
                        adapter = new AdapterId2(this, modelCityIds);
                        //refreshing recyclerview
                        mReclycerView.setAdapter(adapter);


                        // The grid replaces the vertical manager set in onCreate; it is set again
                        // for every document, with the same two-column result.
                        mReclycerView.setLayoutManager(new GridLayoutManager(this, 2));
                    }

                }).addOnFailureListener(e -> Toast.makeText(this, ""+e.getMessage(), Toast.LENGTH_SHORT).show());

    }
}
