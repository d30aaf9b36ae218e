/*
 * Main screen: lists the 26 Brazilian state names in a two-column grid through AdapterStates and
 * wires three contact buttons that pass an email draft or a profile link to whatever app handles
 * ACTION_VIEW. The state list is built in code, so no network call is needed before it can show,
 * and a banner ad is requested for the layout.
 */
package com.elderex.rodrigo.buscadordeservico.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.elderex.rodrigo.buscadordeservico.R;
import com.elderex.rodrigo.buscadordeservico.adapter.AdapterStates;
import com.elderex.rodrigo.buscadordeservico.models.ModelStates;

import java.util.ArrayList;
import java.util.List;

public class MainUsuarioActivity extends AppCompatActivity {

    RecyclerView mReclycerView;
    /**
     * Filled once in onCreate with fixed names; the adapter is built on this list.
     */
    List<ModelStates> modelList = new ArrayList<>();
    Button instagram, telegram, email;
    private AdapterStates adapter;
    RecyclerView.LayoutManager layoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_usuario);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        instagram = findViewById(R.id.instagram);
        telegram = findViewById(R.id.telegram);
        email = findViewById(R.id.email);




        mReclycerView = findViewById(R.id.mReclycerView);
        mReclycerView.setHasFixedSize(true);
        // This vertical manager is replaced by the two-column grid set after the adapter.
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mReclycerView.setLayoutManager(layoutManager);

        // Names are added in alphabetical order; adding or removing one here changes the grid
        // directly.
        modelList.add(new ModelStates("Acre"));
        modelList.add(new ModelStates("Alagoas"));
        modelList.add(new ModelStates("Amapá"));
        modelList.add(new ModelStates("Amazonas"));
        modelList.add(new ModelStates("Bahia"));
        modelList.add(new ModelStates("Ceará"));
        modelList.add(new ModelStates("Distrito Federal"));
        modelList.add(new ModelStates("Espírito Santo"));
        modelList.add(new ModelStates("Goiás"));
        modelList.add(new ModelStates("Maranhão"));
        modelList.add(new ModelStates("Mato Grosso"));
        modelList.add(new ModelStates("Mato Grosso do Sul"));
        modelList.add(new ModelStates("Minas Gerais"));
        modelList.add(new ModelStates("Pará"));
        modelList.add(new ModelStates("Paraíba"));
        modelList.add(new ModelStates("Paraná"));
        modelList.add(new ModelStates("Piauí"));
        modelList.add(new ModelStates("Rio de Janeiro"));
        modelList.add(new ModelStates("Rio Grande do Norte"));
        modelList.add(new ModelStates("Rio Grande do Sul"));
        modelList.add(new ModelStates("Rondônia"));
        modelList.add(new ModelStates("Roraima"));
        modelList.add(new ModelStates("Santa Catarina"));
        modelList.add(new ModelStates("São Paulo"));
        modelList.add(new ModelStates("Sergipe"));
        modelList.add(new ModelStates("Tocantins"));


        adapter = new AdapterStates(this, modelList);
        mReclycerView.setAdapter(adapter);
        // Setting a new layout manager replaces the linear one from above and gives two columns:
        // 26 states fill 13 rows.
        mReclycerView.setLayoutManager(new GridLayoutManager(this, 2));

        email.setOnClickListener(view -> {

            // The mailto URI carries the subject, an empty body and the recipient as query
            // parameters; ACTION_VIEW lets the chosen mail app open it as a draft.
            Intent Email = new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:" + "?subject=" + "Contato - Buscador de Serviço" + "&body=" + "" + "&to=" + "contact@mail.example"));
            startActivity(Email);

        });

        // Both social buttons open a fixed web address with ACTION_VIEW, so a browser or a
        // matching app handles it.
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
}
