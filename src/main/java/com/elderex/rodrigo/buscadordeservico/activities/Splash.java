/*
 * Shows a fading logo for 3.5 seconds while the ads library starts and an interstitial ad loads,
 * then opens MainUsuarioActivity, shows the ad over it if loading finished in time, and closes
 * itself. The load callback and the delayed task share interAd, which decides whether an ad is
 * shown.
 */
package com.elderex.rodrigo.buscadordeservico.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.elderex.rodrigo.buscadordeservico.R;

public class Splash extends AppCompatActivity {

    ImageView imageView;
    private InterstitialAd interAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        imageView = findViewById(R.id.image);
        Animation t = AnimationUtils.loadAnimation(this , R.anim.fade);
        imageView.setAnimation(t);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this,"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // interAd stays null until an ad is loaded.
                        super.onAdLoaded(interstitialAd);
                        interAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        // A failed load leaves no ad, so the delayed task below logs instead of
                        // showing one.
                        interAd = null;

                    }
                });

        // Handler() binds to the looper of the thread running onCreate, the main thread, so the
        // task runs on the UI thread after 3500 ms whether or not the ad has loaded.
        new Handler().postDelayed(() -> {

            // The next screen is started before the ad is shown, so the ad appears on top of it
            // and closing the ad leaves the user there.
            startActivity(new Intent(Splash.this, MainUsuarioActivity.class));

            if (interAd != null) {
                interAd.show(Splash.this);
            } else {
                Log.d("TAG", "The interstitial ad wasn't ready yet.");
            }

            // finish removes the splash from the back stack, so Back from the main screen does not
            // return here.
            finish();

        }, 3500L);







    }
}
