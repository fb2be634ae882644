/*
 * Shows the same rating prompt as GoRating, with the same layout, Portuguese images and store
 * link. Pressing rate stores "rating" = true in the shared preferences and opens the store listing
 * without leaving this screen. Pressing cancel sends Test the "forwardgame" value 2 instead of 1
 * and closes this screen. That value is the only behavioural difference between the two classes.
 */
package com.garrerex.visualmemory;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import java.util.Locale;

public class GoRating2 extends Activity implements View.OnClickListener {

    Button imageButton1, imageButton2;
    String language = "";
    public static final String PREFS_NAME = "MyPrefsFile";
    SharedPreferences settings;
    SharedPreferences.Editor editor;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.gorating);

        imageButton1 = findViewById(R.id.gorating);
        imageButton2 = findViewById(R.id.notrating);

        imageButton1.setOnClickListener(this);
        imageButton2.setOnClickListener(this);
        // Two-letter lowercase language code, kept in a field so the click handler can choose
        // pressed images in the same language.
        language = Locale.getDefault().getLanguage();
        System.out.println("languageg3 "+language);
        if ("pt".equals(language)) {

            imageButton1.setBackgroundResource(0);
            imageButton1.setBackgroundResource(R.drawable.g0avaliar);

            imageButton2.setBackgroundResource(0);
            imageButton2.setBackgroundResource(R.drawable.g0cancelar);
        }


    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent();

        switch (v.getId()) {
            case R.id.gorating:
                // Saved before the store intent is sent, so the flag stays set even when no store
                // app can open the link.
                settings = getSharedPreferences(PREFS_NAME, 0);
                editor = settings.edit();
                editor.putBoolean("rating", true);
                editor.apply();
                if ("pt".equals(language)) {
                    imageButton1.setBackgroundResource(0);
                    imageButton1.setBackgroundResource(R.drawable.g0avaliarpressed);
                } else {
                    imageButton1.setBackgroundResource(0);
                    imageButton1.setBackgroundResource(R.drawable.g0ratebuttonpressed);
                }

                v.playSoundEffect(android.view.SoundEffectConstants.CLICK);



                // With no activity for the market scheme, the caught exception leaves the player
                // on this prompt with only the flag saved and the image changed.
                Uri uri = Uri.parse("market://details?id=com.garrerex.visualmemory");
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {

                    startActivity(goToMarket);

                } catch (ActivityNotFoundException e) {
                }

                break;
            case R.id.notrating:
                if ("pt".equals(language)) {
                    imageButton2.setBackgroundResource(0);
                    imageButton2.setBackgroundResource(R.drawable.g0cancelarpressed);
                } else {
                    imageButton2.setBackgroundResource(0);
                    imageButton2.setBackgroundResource(R.drawable.g0cancelbuttonpressed);
                }

                // Value 2 marks this prompt as the origin, unlike the 1 sent by GoRating.
                intent.putExtra("forwardgame",2);

                intent.setClass(GoRating2.this, Test.class);


                startActivity(intent);
                // Removing this screen from the back stack keeps back from Test from reopening the
                // prompt.
                finish();
                break;
        }
    }
}
