/*
 * Lists the shops of one category in one neighborhood in random order, under a header of image,
 * title and subtitle taken from Intent extras. The state, city and neighborhood extras name
 * segments of a nested Firestore path. showData queries that collection for documents whose
 * category field equals the category extra. Each match becomes a ModelPro, the list is shuffled
 * and shown through AdapterPro with a fade-in, and a toast reports an empty result or the query's
 * error message.
 */
package com.elderex.rodrigo.buscadordeservico.activities;

import android.os.Bundle;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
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
import com.elderex.rodrigo.buscadordeservico.R;
import com.elderex.rodrigo.buscadordeservico.adapter.AdapterPro;
import com.elderex.rodrigo.buscadordeservico.models.ModelPro;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class DetailsCardsActivity extends AppCompatActivity {

    FirebaseFirestore db;
    /**
     * Loaded once in onCreate and restarted on the list every time the adapter is replaced.
     */
    Animation animation;
    ImageView imageView;
    TextView textView;
    TextView subTextView;
    /**
     * State and city pick the outer collection and document, neighborhood the inner document, and
     * category is the filter value in showData.
     */
    String neighborhood;
    String state;
    String city;
    String category;
    String image;
    String text;
    String subText;

    AdapterPro adapter;
    RecyclerView mReclycerView;
    RecyclerView.LayoutManager layoutManager;

    /**
     * Shared with AdapterPro; cleared at each successful result and shuffled while it is filled.
     */
    List<ModelPro> modelList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_cards);

        //Exibir Admob
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        db = FirebaseFirestore.getInstance();
        animation = AnimationUtils.loadAnimation(this, R.anim.fade_in);

        textView= findViewById(R.id.text);
        subTextView = findViewById(R.id.subText);

        //Receber os dados

        neighborhood = getIntent().getStringExtra("neighborhood");
        state = getIntent().getStringExtra("state");
        city = getIntent().getStringExtra("city");

        imageView = findViewById(R.id.image);
        category = getIntent().getStringExtra("category");
        image = getIntent().getStringExtra("image");
        text = getIntent().getStringExtra("text");
        subText = getIntent().getStringExtra("subText");

        textView.setText(text);
        subTextView.setText(subText);

        mReclycerView = findViewById(R.id.shopsRv);
        mReclycerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // A vertical list that, unlike the CitiesActivity screen, is never replaced by a grid.
        mReclycerView.setLayoutManager(layoutManager);

        // Any exception thrown while starting the header image load is swallowed, leaving the
        // ImageView as it is.
        try {
            Picasso.get().load(image).into(imageView);
        } catch (Exception e) {
        }

        // Called last, after the RecyclerView and animation it uses are ready; its result arrives
        // later on the main thread.
        showData();

    }

    private void showData(){

        // Walks the state collection, the city document, a "Lojas" subcollection, the neighborhood
        // document and a second "Lojas" subcollection, keeping documents whose category equals the
        // extra; e.g. SP, Campinas, Centro and Pintor query SP/Campinas/Lojas/Centro/Lojas where
        // category is Pintor.
        db.collection(state).document(city).collection("Lojas").document(neighborhood).collection("Lojas").whereEqualTo("category", category).get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        // A failed query has no result to read; its failure listener shows why.
                        if (!task.isSuccessful()) {
                            return;
                        }
                        modelList.clear();

                        for (DocumentSnapshot doc : Objects.requireNonNull(task.getResult())) {

                            // All arguments are strings passed by position, so this order must
                            // match ModelPro's constructor; the image comes from the "profileIcon"
                            // field, and a missing field becomes null.
                            ModelPro pro = new ModelPro(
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

                            modelList.add(pro);

                           // The adapter is rebuilt and the fade-in restarted for every document,
                           // so the list ends up showing the state left after the last iteration.
                           adapter = new AdapterPro(DetailsCardsActivity.this, modelList);
                           //set adapter to recyclerView
                           mReclycerView.setAdapter(adapter);
                           mReclycerView.startAnimation(animation);
                            
                           // Shuffling after every addition gives a new order on each load; with
                           // documents A, B and C it runs after A, after A and B, then after all
                           // three, and only that last shuffle decides the final order.
                           Collections.shuffle(modelList);

                        }
                        
                        // The list is empty here only when the query succeeded but no shop matched
                        // the path and category.
                        if (modelList.isEmpty()){
                            Toast.makeText(DetailsCardsActivity.this, "Ainda não há lojas cadastradas.", Toast.LENGTH_SHORT).show();
                        }
                        
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // Concatenating with "" turns a null message into the text "null" instead
                        // of passing null to makeText.
                        Toast.makeText(DetailsCardsActivity.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
