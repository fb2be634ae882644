/*
 * Routes app start by the "initial" value in the shared preferences: a stored 0, or no value yet,
 * opens Intro, and anything else opens Test. Either way this screen finishes at once, so it never
 * stays in the back stack.
 */
package com.garrerex.visualmemory;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.Button;

public class Initial extends Activity {
    public static final String PREFS_NAME = "MyPrefsFile";

    Button imageButton;
    Intent intent;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
        int initial = settings.getInt("initial", 0);


        if (initial ==0) {
            intent = new Intent(this, Intro.class);
            startActivity(intent);
            finish();
        } else {
            intent = new Intent(this, Test.class);
            startActivity(intent);
            finish();
        }
    }
}
