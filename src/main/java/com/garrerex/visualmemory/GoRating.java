/*
 * Asks the player to rate the app on a landscape screen that stays on. onCreate swaps both button
 * images for Portuguese versions when the device language is "pt", and onClick handles the two
 * buttons. Rating saves "rating" = true in the shared preferences file and opens the store listing
 * while this screen stays open. Declining opens Test with "forwardgame" set to 1 and closes this
 * screen.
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

public class GoRating extends Activity implements View.OnClickListener {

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
        // Lowercase ISO code such as "pt" or "en"; read once here and reused by onClick to pick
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
                // The flag is written before the store is opened, so it is kept even if no store
                // app answers.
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



                // The market scheme needs an installed store app; when none handles it, the
                // exception is swallowed and the tap only saves the flag and changes the image.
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

                // Marks this prompt as the origin with value 1; GoRating2 sends 2 on the same
                // path.
                intent.putExtra("forwardgame",1);

                intent.setClass(GoRating.this, Test.class);


                startActivity(intent);
                // Finishing removes the prompt from the back stack, so pressing back in Test does
                // not return here.
                finish();
                break;
        }
    }
}
