/*
 * Shows the cities registered under one state as a grid and offers three contact buttons. The
 * state name arrives as the "nameState" extra and is used directly as a Firestore collection name.
 * showData fetches every document in that collection asynchronously, turns each into a ModelCityId
 * of document id, "state" field and "city" field, and hands the list to AdapterId. The e-mail,
 * Instagram and Telegram buttons each fire an ACTION_VIEW intent.
 */
package com.elderex.rodrigo.buscadordeservico.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.elderex.rodrigo.buscadordeservico.Constants;
import com.elderex.rodrigo.buscadordeservico.R;
import com.elderex.rodrigo.buscadordeservico.adapter.AdapterId;
import com.elderex.rodrigo.buscadordeservico.models.ModelCityId;
import com.elderex.rodrigo.buscadordeservico.models.ModelStates;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CitiesActivity extends AppCompatActivity {

    /**
     * Rebuilt inside showData for each document of a query result.
     */
    private AdapterId adapter;
    FirebaseFirestore db;
    Constants constants;

    RecyclerView mReclycerView;
    RecyclerView.LayoutManager layoutManager;

    /**
     * Name of the Firestore collection queried in showData, taken from the launching intent.
     */
    String state;

    Button email, instagram, telegram;

    List<ModelStates> modelList = new ArrayList<>();
    /**
     * Backing list for AdapterId; cleared at the start of each successful result so documents are
     * not listed twice if showData runs again.
     */
    List<ModelCityId> modelCityIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the activity_main_usuario layout, which must contain the adView, button and
        // mReclycerView ids looked up in this method.
        setContentView(R.layout.activity_main_usuario);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //Exibir Admob
        AdView mAdView =  findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        Intent intent = getIntent();
        state = intent.getStringExtra("nameState");

        instagram = findViewById(R.id.instagram);
        telegram = findViewById(R.id.telegram);
        email = findViewById(R.id.email);


        constants = new Constants();
        db = FirebaseFirestore.getInstance();

        // showData runs before mReclycerView is assigned below; this works because the Firestore
        // completion listener is delivered on the main thread only after onCreate returns, by
        // which point the view is set.
        showData();



        mReclycerView = findViewById(R.id.mReclycerView);
        mReclycerView.setHasFixedSize(true);
        // This vertical list manager stays in place only when the query returns no documents,
        // because showData swaps in a grid.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mReclycerView.setLayoutManager(layoutManager);

        email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mailto1 = new Intent(Intent.ACTION_VIEW);
                // Builds a mailto URI with a fixed subject, an empty body and a recipient, then
                // lets whatever mail app handles ACTION_VIEW open it.
                Uri data = Uri.parse("mailto:?subject=" + "Contato - Guia Brasileiro" + "&body=" + "" + "&to=" + "contato@guia.example");
                mailto1.setData(data);
                startActivity(mailto1);
            }
        });

        instagram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/exemplo_dev"));
                startActivity(intent);
            }
        });

        telegram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/exemplo_dev"));
                startActivity(intent);
            }
        });

    }

    private void showData(){
        db.collection(state).get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        // A failed query has no result to read; its failure listener shows why.
                        if (!task.isSuccessful()) {
                            return;
                        }
                        modelCityIds.clear();

                        // requireNonNull turns an unexpected null result into an immediate
                        // exception instead of a silent skip.
                        for (DocumentSnapshot doc : Objects.requireNonNull(task.getResult())) {

                            // getString returns null for a missing field, so a document without
                            // "state" or "city" still yields a model holding nulls.
                            ModelCityId city = new ModelCityId(doc.getId(),
                                    doc.getString("state"),
                                    doc.getString("city")
                            );

                            modelCityIds.add(city);

                            // The adapter is recreated for every document, so with three documents
                            // it is built three times and the last one holds all three cities.
                            adapter = new AdapterId(CitiesActivity.this, modelCityIds);
                            //set adapter to recyclerView
                            mReclycerView.setAdapter(adapter);
                            // A two-column grid replaces the linear manager set in onCreate.
                            mReclycerView.setLayoutManager(new GridLayoutManager(CitiesActivity.this, 2));

                        }

                        // The list can only be empty here when the query succeeded but the
                        // collection had no documents.
                        if (modelCityIds.isEmpty()){
                            Toast.makeText(CitiesActivity.this, "Ainda não há lojas cadastradas.", Toast.LENGTH_SHORT).show();
                        }

                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // Concatenating with "" turns a null message into the text "null" instead
                        // of passing null to makeText.
                        Toast.makeText(CitiesActivity.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
