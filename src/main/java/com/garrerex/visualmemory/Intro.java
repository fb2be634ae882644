package com.garrerex.visualmemory;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class Intro extends Activity implements View.OnClickListener {
    boolean one = true;
    Button imageButton;
    /**
     * Static so displayInterstitial can be called without an instance. It holds the ad created by
     * the latest onCreate until that screen is destroyed.
     */
    private static InterstitialAd interstitial;
    @SuppressWarnings("deprecation")
	@Override
    public void onCreate(Bundle savedInstanceState) {

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        interstitial = new InterstitialAd(this);

        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000001");
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);



        setContentView(R.layout.introduction);
        imageButton = findViewById(R.id.buttonstart);


        imageButton.setOnClickListener(this);


    }


    @Override
    protected void onPause() {
        one = true;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The ad holds this screen as its context; letting go of it lets the screen be freed.
        interstitial = null;
        super.onDestroy();
    }
    /**
     * Valid only after onCreate has run, because interstitial is null before that. Nothing is
     * shown while the ad is still loading.
     */
    public static void  displayInterstitial() {
        // If Ads are loaded, show Interstitial else show nothing.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }



    @Override
    public void onClick(View v) {

        imageButton.setBackgroundResource(0);
        imageButton.setBackgroundResource(R.drawable.g0nextbuttonpressed);
        // Intro is not finished, so Back from Test returns to this screen.
        startActivity(new Intent(Intro.this,Test.class));
        Intro.displayInterstitial();

    }


}
