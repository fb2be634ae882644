package com.garrerex.visualmemory;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

/**
 * End screen of every game. It shows the points of the finished game ("gameident": 1 numbers,
 * 2 patterns, 3 colours, 4 IQ) and the correct answers when given, keeps the best score of the
 * numbers and colours games, and leads on to the next game's card, or first to the rating screen
 * while the app is not rated.
 */
public class ThirdGameEnd extends Activity implements View.OnClickListener {

    public static final String PREFS_NAME = "MyPrefsFile";
    /**
     * The "forwardgame" card that follows each game, indexed by gameident, as the games' own
     * next-game icons choose it.
     */
    static final int[] NEXTCARD = {0, 2, 1, 3, 4};

    Button imageButton;
    SharedPreferences settings;
    int pontostotal = 0;
    int gameident = 0;
    boolean rating;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.scores);

        Bundle extras = getIntent().getExtras();
        settings = getSharedPreferences(PREFS_NAME, 0);
        rating = settings.getBoolean("rating", false);
        if (extras != null) {
            pontostotal = extras.getInt("pontostotal");
            gameident = extras.getInt("gameident");
            if (extras.containsKey("operations")) {
                ((TextView) findViewById(R.id.text)).setText("Correct answers: " + extras.getInt("operations"));
            }
        }
        ((TextView) findViewById(R.id.scoresView)).setText(pontostotal + " " + getString(R.string.points));

        // Only the numbers and colours games read a best score back.
        String highscorekey = null;
        if (gameident == 1) {
            highscorekey = "highscorenumbers";
        } else if (gameident == 3) {
            highscorekey = "colorshighscore";
            settings.edit().putInt("lastgame", pontostotal).apply();
        }
        if (highscorekey != null) {
            TextView record = findViewById(R.id.text2);
            int highscore = settings.getInt(highscorekey, 0);
            if (pontostotal > highscore) {
                settings.edit().putInt(highscorekey, pontostotal).apply();
                record.setText(R.string.newrecord);
            } else {
                record.setText(getString(R.string.highscore) + " " + highscore);
            }
        }

        imageButton = findViewById(R.id.buttonpl);
        imageButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        if (!rating && gameident == 2) {
            intent.setClass(ThirdGameEnd.this, GoRating.class);
        } else if (!rating && gameident == 1) {
            intent.setClass(ThirdGameEnd.this, GoRating2.class);
        } else {
            intent.setClass(ThirdGameEnd.this, Test.class);
            intent.putExtra("forwardgame", NEXTCARD[gameident]);
        }
        startActivity(intent);
        finish();
    }
}
