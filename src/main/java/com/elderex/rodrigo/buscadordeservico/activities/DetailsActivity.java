/*
 * Displays one shop's profile entirely from values passed as Intent extras, with no database
 * access of its own. onCreate reads the extras into string fields, binds text and images, and
 * wires three tab labels that switch between the description, hours and location panels. Optional
 * values decide which action views appear: the map button, social icons and dial button are hidden
 * and get no listener when their value is empty or the text null. Otherwise each opens a browser,
 * map or dialer intent built from that value, and the profile and banner images load through
 * Picasso.
 */
package com.elderex.rodrigo.buscadordeservico.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.elderex.rodrigo.buscadordeservico.R;
import com.squareup.picasso.Picasso;

public class DetailsActivity extends AppCompatActivity {

    /**
     * Each string field holds the Intent extra of the same name, read once in onCreate; the click
     * listeners read these fields when tapped.
     */
    private String address;
    private String banner;
    private String category;
    private String city;
    private String description;
    private String email;
    private String facebook;
    private String hours;
    private String instagram;
    private String latitude;
    private String longitude;
    private String name;
    private String neighborhood;
    private String phone;
    private String profile;
    private String state;
    private String timestamp;
    private String twitter;
    private String whatsapp;

    private TextView nameTv;
    private ImageView bannerIv;
    private ImageButton closeBtn;
    private TextView hoursTv;
    private TextView addressTv;
    private TextView categoryTv;
    private ImageView profileIconIv;
    private TextView cityTv;
    private TextView descriptionTv;
    private Button iconPhone;
    private ImageView instagramIv;
    private ImageView faceIv;
    private ImageView twitterIv;
    private ImageView zapIv;
    private ImageButton btnLocation;

    /**
     * Panels switched by the three tab labels; the handlers keep exactly one of them visible.
     */
    private LinearLayout layoutDescription;
    private LinearLayout layoutHours;
    private LinearLayout layoutLocation;

    /**
     * Tab labels; the active one gets the fundo_button background and the other two fundo_button2.
     */
    private TextView txtDescritionTv;
    private TextView txtHoursTv;
    private TextView txtLocationTv;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);

        //Exibir Admob
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        //Receber os dados
        address = getIntent().getStringExtra("address");
        banner = getIntent().getStringExtra("banner");
        category = getIntent().getStringExtra("category");
        city = getIntent().getStringExtra("city");
        description = getIntent().getStringExtra("description");
        email = getIntent().getStringExtra("email");
        facebook = getIntent().getStringExtra("facebook");
        hours = getIntent().getStringExtra("hours");
        instagram = getIntent().getStringExtra("instagram");
        latitude = getIntent().getStringExtra("latitude");
        longitude = getIntent().getStringExtra("longitude");
        name = getIntent().getStringExtra("name");
        neighborhood = getIntent().getStringExtra("neighborhood");
        phone = getIntent().getStringExtra("phone");
        profile = getIntent().getStringExtra("profile");
        state = getIntent().getStringExtra("state");
        timestamp = getIntent().getStringExtra("timestamp");
        twitter = getIntent().getStringExtra("twitter");
        whatsapp = getIntent().getStringExtra("whatsapp");


        //Inicializar Views
        nameTv = findViewById(R.id.nameTv);
        bannerIv = findViewById(R.id.bannerIv);
        closeBtn = findViewById(R.id.closeBtn);
        hoursTv = findViewById(R.id.hoursTv);
        addressTv = findViewById(R.id.addressTv);
        categoryTv = findViewById(R.id.categoryTv);
        profileIconIv = findViewById(R.id.profileIconIv);
        cityTv = findViewById(R.id.cityTv);
        descriptionTv = findViewById(R.id.descriptionTv);
        iconPhone = findViewById(R.id.iconPhone);

        instagramIv = findViewById(R.id.instagramIv);
        faceIv = findViewById(R.id.faceIv);
        twitterIv = findViewById(R.id.twitterIv);
        zapIv = findViewById(R.id.zapIv);

        btnLocation = findViewById(R.id.btnLocation);

        layoutDescription = findViewById(R.id.layoutDescrition);
        layoutHours = findViewById(R.id.layoutHours);
        layoutLocation = findViewById(R.id.layoutLocation);

        txtDescritionTv = findViewById(R.id.txtDescription);
        txtHoursTv = findViewById(R.id.txtHours);
        txtLocationTv = findViewById(R.id.txtLocation);

        // The screen opens on the description panel; label backgrounds are not set here, so they
        // come from the layout until a tab is tapped.
        layoutDescription.setVisibility(View.VISIBLE);
        layoutHours.setVisibility(View.GONE);
        layoutLocation.setVisibility(View.GONE);

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button behaves like the back key and returns to the previous screen.
                onBackPressed();
            }
        });

        // Each tab listener sets all three panel visibilities and all three label backgrounds, so
        // adding a panel means updating every handler as well as writing a new one.
        txtDescritionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                layoutDescription.setVisibility(View.VISIBLE);
                layoutHours.setVisibility(View.GONE);
                layoutLocation.setVisibility(View.GONE);

                txtDescritionTv.setBackgroundResource(R.drawable.fundo_button);
                txtHoursTv.setBackgroundResource(R.drawable.fundo_button2);
                txtLocationTv.setBackgroundResource(R.drawable.fundo_button2);
            }
        });

        txtHoursTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                layoutDescription.setVisibility(View.GONE);
                layoutHours.setVisibility(View.VISIBLE);
                layoutLocation.setVisibility(View.GONE);

                txtDescritionTv.setBackgroundResource(R.drawable.fundo_button2);
                txtHoursTv.setBackgroundResource(R.drawable.fundo_button);
                txtLocationTv.setBackgroundResource(R.drawable.fundo_button2);
            }
        });

        txtLocationTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                layoutDescription.setVisibility(View.GONE);
                layoutHours.setVisibility(View.GONE);
                layoutLocation.setVisibility(View.VISIBLE);

                txtDescritionTv.setBackgroundResource(R.drawable.fundo_button2);
                txtHoursTv.setBackgroundResource(R.drawable.fundo_button2);
                txtLocationTv.setBackgroundResource(R.drawable.fundo_button);
            }
        });

        //Get data
        nameTv.setText(name);
        categoryTv.setText(category);
        descriptionTv.setText(description);
        // Joins neighborhood and city with a comma and space, e.g. "Centro" and "Campinas" give
        // "Centro, Campinas"; a missing extra shows up as the text null.
        cityTv.setText(neighborhood + ", " + city);
        // The text is set before the check below, which may then hide the view.
        hoursTv.setText(hours);

        // Here and below, the empty string and the literal text null both count as no value; only
        // the hours text view is hidden, and the hours tab still opens its panel.
        if (hours.equals("") || hours.equals("null")) {
            //Empty
            hoursTv.setVisibility(View.GONE);
        }

        //Botão de localização
        if (address.equals("") || address.equals("null")) {
            //ENDEREÇO VAZIO Ocultar o botão
            btnLocation.setVisibility(View.INVISIBLE);
            // INVISIBLE keeps the button's space in the layout, unlike GONE, and disabling it
            // means no listener is attached in this branch.
            btnLocation.setEnabled(false);
            // Without a street address, neighborhood and city stand in as the address text.
            addressTv.setText(neighborhood + ", " + city);
        } else {
            //ENDEREÇO PREENCHIDO Exibir o botão
            btnLocation.setVisibility(View.VISIBLE);
            addressTv.setText(address);
            btnLocation.setEnabled(true);
            btnLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The map search uses the coordinates rather than the address text: latitude
                    // -23.5 and longitude -46.6 append "-23.5, -46.6" to the search path.
                    String url = "https://www.google.com.br/maps/search/" + latitude + ", " + longitude;
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
            });
        }

        //Verificar se as redes sociais estão vazias
        if (instagram.equals("") || instagram.equals("null")) {
            //Instagram vazio
            instagramIv.setVisibility(View.GONE);
        } else {
            instagramIv.setVisibility(View.VISIBLE);
            instagramIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The stored value is appended to the site base as-is, so it is expected to be
                    // a bare username, not a full link; Facebook and Twitter below follow the same
                    // pattern.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/"+instagram)));
                }
            });
        }

        if (facebook.equals("") || facebook.equals("null")) {
            //Facebook vazio
            faceIv.setVisibility(View.GONE);
        } else {

            faceIv.setVisibility(View.VISIBLE);
            faceIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/"+facebook)));
                }
            });
        }

        if (twitter.equals("") || twitter.equals("null")) {
            //Twitter vazio
            twitterIv.setVisibility(View.GONE);
        } else {

            twitterIv.setVisibility(View.VISIBLE);
            twitterIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/"+twitter)));
                }
            });
        }

        if (whatsapp.equals("") || whatsapp.equals("null")) {
            //Whatsapp vazio
            zapIv.setVisibility(View.GONE);
        } else {

            zapIv.setVisibility(View.VISIBLE);
            zapIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The number goes into the phone query parameter without encoding, so spaces
                    // or a plus sign reach the URI exactly as stored.
                    String url = "https://api.whatsapp.com/send?phone="+ whatsapp;
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);

                }
            });
        }


        if (phone.equals("null") || phone.equals("")) {

            // Hidden with INVISIBLE, not GONE, so the layout keeps the button's space.
            iconPhone.setVisibility(View.INVISIBLE);
            iconPhone.setEnabled(false);

        } else {

            iconPhone.setVisibility(View.VISIBLE);
            iconPhone.setEnabled(true);
            iconPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ACTION_DIAL only fills in the dialer and does not place the call, so no call
                    // permission is needed; Uri.encode escapes characters such as spaces or + in
                    // the number.
                    startActivity(new Intent(
                            Intent.ACTION_DIAL, Uri
                            .parse("tel:" + Uri.encode(phone))));
                }
            });
        }

            //Set imagens dos Icones

            try {
                // Any exception thrown while starting the load is swallowed and the view keeps its
                // current image; download failures happen later and do not reach this catch.
                Picasso.get().load(profile).into(profileIconIv);
            } catch (Exception e) {
            }

            try {
                // Same handling for the banner image.
                Picasso.get().load(banner).into(bannerIv);
            } catch (Exception e) {
            }

        }

    }
