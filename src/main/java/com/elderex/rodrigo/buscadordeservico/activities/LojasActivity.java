/*
 * Shows the shops of one city from Firestore in a vertical list, with a horizontal list of cards,
 * and lets the user narrow the shops to one category by typing. onCreate reads the state and city
 * keys from the launching intent, sets up both lists, then starts showData and showCards, which
 * fill modelList and modelCardsList from their query answers. The search box's watcher switches
 * between a category query and showData as the text becomes non-empty or empty. Both paths write
 * to modelList, adapter and mReclycerView, so each answer first checks the box's current text.
 */
package com.elderex.rodrigo.buscadordeservico.activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.elderex.rodrigo.buscadordeservico.R;
import com.elderex.rodrigo.buscadordeservico.adapter.AdapterCards;
import com.elderex.rodrigo.buscadordeservico.adapter.AdapterPro;
import com.elderex.rodrigo.buscadordeservico.models.ModelCards;
import com.elderex.rodrigo.buscadordeservico.models.ModelPro;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class LojasActivity extends AppCompatActivity {

    RecyclerView mReclycerView, recyclerView;
    /**
     * Backs the shop list; the unfiltered load and the category search both clear and refill this
     * same list.
     */
    List<ModelPro> modelList = new ArrayList<>();
    List<ModelCards> modelCardsList = new ArrayList<>();
    AdapterPro adapter;
    AdapterCards adapterCards;
    RecyclerView.LayoutManager layoutManager, layoutManager2;
    FirebaseFirestore db;
    Animation animation;
    EditText searchProductEt;
    TextView nomeCidade;
    /**
     * Static, so each created instance overwrites these three with its own intent extras; they are
     * the path keys used by both shop queries.
     */
    public static String city;
    public static String state;
    public static String nameCidade;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_marica);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        animation = AnimationUtils.loadAnimation(this, R.anim.fade_in);

        searchProductEt = findViewById(R.id.searchProductEt);
        nomeCidade = findViewById(R.id.texto);
        db = FirebaseFirestore.getInstance();








        // Read before showData runs below because they name the collection and documents of the
        // shop path; city is also the title shown in nomeCidade.
        city = getIntent().getStringExtra("nameCity");
        state = getIntent().getStringExtra("nameState");
        nameCidade = getIntent().getStringExtra("nameCidade");
        nomeCidade.setText(city);





        mReclycerView = findViewById(R.id.shopsRv);


        mReclycerView.setHasFixedSize(true);
        // Shops scroll vertically; the cards list below scrolls horizontally.
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mReclycerView.setLayoutManager(layoutManager);


        recyclerView = findViewById(R.id.recyclerView);

        recyclerView.setHasFixedSize(true);
        layoutManager2 = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager2);

        // Both loads are asynchronous: they return at once and fill the lists later from their
        // completion listeners.
        showData();
        showCards();



        searchProductEt.setHint("Pesquisar categoria");

        searchProductEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text runs a category query; clearing the box goes to the else branch,
                // which reloads the unfiltered list.
                if (!s.toString().isEmpty()) {
                    // Kept so the listener can compare it with the box's text when the answer
                    // arrives: typing "Bar" fires queries for "B", "Ba" and "Bar", and only the
                    // answer whose text still matches the box is shown.
                    final String category = s.toString();

                    // Same path as showData (state / nameCidade / Lojas / city / Lojas), but only
                    // documents whose category field equals the typed text exactly, so "Ba"
                    // matches no category named "Bar"; at most 40 come back.
                    db.collection(state).document(nameCidade)
                            .collection("Lojas").document(city)
                            .collection("Lojas")
                            .whereEqualTo("category", s.toString())

                            .limit(40)
                            .get()
                            .addOnCompleteListener(task -> {
                                // A failed query has no result to read; its failure listener shows
                                // why. An answer for text that has changed since is dropped, so a
                                // late answer can't replace the list of the current text.
                                if (!task.isSuccessful() || !category.equals(searchProductEt.getText().toString())) {
                                    return;
                                }
                                // Clearing first makes each result set replace the previous one
                                // instead of appending to it, and showing the cleared list at once
                                // leaves it empty when nothing matches.
                                modelList.clear();
                                mReclycerView.setAdapter(adapter);

                                // Each field is read as a string by name; a field missing from the
                                // document becomes null in the model.
                                for (DocumentSnapshot doc : Objects.requireNonNull(task.getResult())) {

                                    ModelPro modelPro = new ModelPro(
                                            doc.getString("address"),
                                            doc.getString("banner"),
                                            doc.getString("category"),
                                            doc.getString("city"),
                                            doc.getString("description"),
                                            doc.getString("email"),
                                            doc.getString("facebook"),
                                            doc.getString("hours"),
                                            doc.getString("instagram"),
                                            doc.getString("latitude"),
                                            doc.getString("longitude"),
                                            doc.getString("name"),
                                            doc.getString("neighborhood"),
                                            doc.getString("phone"),
                                            doc.getString("profileIcon"),
                                            doc.getString("state"),
                                            doc.getString("timestamp"),
                                            doc.getString("twitter"),
                                            doc.getString("whatsapp"),
                                            doc.getString("vip")
                                    );

                                    // For every document the list grows by one, a new adapter is
                                    // built on it and set, the fade-in restarts, and the list is
                                    // shuffled, so entries do not keep query order; 3 matches
                                    // rebuild the adapter 3 times.
                                    modelList.add(modelPro);
                                    adapter = new AdapterPro(getApplicationContext(), modelList);
                                    mReclycerView.setAdapter(adapter);
                                    mReclycerView.startAnimation(animation);
                                    Collections.shuffle(modelList);

                                }
                            }).addOnFailureListener(e -> Toast.makeText(getApplicationContext(), ""+e.getMessage(), Toast.LENGTH_SHORT).show());


                } else {
                    // Clearing the box restores the unfiltered shops; showData's own check drops
                    // that answer if typing has started again before it arrives.
                    showData();
                }
            }
        });




    }

    /**
     * Loads the cards whose available field is the string "true" (a boolean true would not match)
     * into the horizontal list, rebuilding and shuffling as it goes the same way showData does.
     */
    private void showCards() {

        db.collection("Cards")
                .whereEqualTo("available", "true")
                .get()
                .addOnCompleteListener(task -> {
                    // A failed query has no result to read; its failure listener shows why.
                    if (!task.isSuccessful()) {
                        return;
                    }
                    // Clearing first means a repeat call replaces the cards instead of adding to
                    // them.
                    modelCardsList.clear();
                    for (DocumentSnapshot ds : Objects.requireNonNull(task.getResult())) {

                        ModelCards modelCards = new ModelCards(

                                ds.getString("category"),
                                ds.getString("image"),
                                ds.getString("available"),
                                ds.getString("text"),
                                ds.getString("subText")

                        );

                        modelCardsList.add(modelCards);
                        // The adapter is rebuilt and set for each document, so the list is already
                        // showing after the first card arrives.
                        adapterCards = new AdapterCards(this, modelCardsList);
                        //refreshing recyclerview
                        recyclerView.setAdapter(adapterCards);
                        recyclerView.startAnimation(animation);
                        Collections.shuffle(modelCardsList);
                    }

                }).addOnFailureListener(e -> Toast.makeText(this, ""+e.getMessage(), Toast.LENGTH_SHORT).show());




    }

    /**
     * Loads up to 40 shops of the current city with no category filter, in the same model form as
     * the search, and shows them in mReclycerView.
     */
    private void showData() {

        // Path: collection named by state, document nameCidade, subcollection Lojas, document
        // city, subcollection Lojas.
        db.collection(state).document(nameCidade)
                .collection("Lojas").document(city)
                .collection("Lojas")

                .limit(40)
                .get()
                .addOnCompleteListener(task -> {
                    // A failed query has no result to read; its failure listener shows why. The
                    // unfiltered list is dropped if a search has begun since.
                    if (!task.isSuccessful() || !searchProductEt.getText().toString().isEmpty()) {
                        return;
                    }
                    // Replaces whatever a search or an earlier load left in the list.
                    modelList.clear();

                    for (DocumentSnapshot doc : Objects.requireNonNull(task.getResult())) {

                        ModelPro modelPro = new ModelPro(
                                doc.getString("address"),
                                doc.getString("banner"),
                                doc.getString("category"),
                                doc.getString("city"),
                                doc.getString("description"),
                                doc.getString("email"),
                                doc.getString("facebook"),
                                doc.getString("hours"),
                                doc.getString("instagram"),
                                doc.getString("latitude"),
                                doc.getString("longitude"),
                                doc.getString("name"),
                                doc.getString("neighborhood"),
                                doc.getString("phone"),
                                doc.getString("profileIcon"),
                                doc.getString("state"),
                                doc.getString("timestamp"),
                                doc.getString("twitter"),
                                doc.getString("whatsapp"),
                                doc.getString("vip")

                        );
                        modelList.add(modelPro);
                        adapter = new AdapterPro(this, modelList);
                        //refreshing recyclerview
                        mReclycerView.setAdapter(adapter);
                        mReclycerView.startAnimation(animation);
                        Collections.shuffle(modelList);
                    }

                }).addOnFailureListener(e -> Toast.makeText(this, ""+e.getMessage(), Toast.LENGTH_SHORT).show());




    }
}
