/*
 * Tests ThirdGameEnd built from pontostotal and gameident extras. It checks the points text, the
 * best score kept per game in "MyPrefsFile", and where Continue leads depending on the stored
 * "rating" flag. It also checks the two rating screens. The test reads and writes the same
 * preference file as the activities, and each test starts with empty preferences because
 * Robolectric gives each test a fresh application.
 */
package com.garrerex.visualmemory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThirdGameEndTest {

    /**
     * This is the same file name as ThirdGameEnd.PREFS_NAME. It is opened on the application so
     * the activity's writes are seen here.
     */
    private final SharedPreferences settings = RuntimeEnvironment.getApplication()
            .getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);

    private static ThirdGameEnd end(int points, int gameident) {
        // No "operations" extra is given, so the correct-answers text keeps whatever the layout
        // sets.
        Intent intent = new Intent().putExtra("pontostotal", points).putExtra("gameident", gameident);
        return Robolectric.buildActivity(ThirdGameEnd.class, intent).setup().get();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static Intent leave(Activity screen, int button) {
        screen.findViewById(button).performClick();
        // performClick runs onClick, which starts the next screen and finishes this one.
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void coloursResultKeepsTheBestScoreAndTheLastGame() {
        // commit stores the value before the activity reads it in onCreate.
        settings.edit().putInt("colorshighscore", 40).commit();
        // 52 > 40, so onCreate stores 52 as the best score and shows the new-record text.
        ThirdGameEnd better = end(52, 3);
        assertEquals("52 Points", text(better, R.id.scoresView));
        assertEquals("New record!", text(better, R.id.text2));
        assertEquals(52, settings.getInt("colorshighscore", 0));
        assertEquals(52, settings.getInt("lastgame", 0));

        // 30 < 52, so the best score is kept and shown, but lastgame is overwritten on every
        // colours result.
        ThirdGameEnd lower = end(30, 3);
        assertEquals("Best 52", text(lower, R.id.text2));
        assertEquals(52, settings.getInt("colorshighscore", 0));
        assertEquals(30, settings.getInt("lastgame", 0));
    }

    @Test
    public void numbersResultShowsCorrectAnswersAndKeepsItsOwnBest() {
        Intent intent = new Intent().putExtra("pontostotal", 24).putExtra("gameident", 1)
                .putExtra("operations", 5);
        ThirdGameEnd screen = Robolectric.buildActivity(ThirdGameEnd.class, intent).setup().get();
        assertEquals("Correct answers: 5", text(screen, R.id.text));
        // With empty preferences, 24 > 0 becomes the numbers best, and gameident 1 writes no
        // colours key.
        assertEquals(24, settings.getInt("highscorenumbers", 0));
        assertEquals(0, settings.getInt("colorshighscore", 0));
    }

    @Test
    public void continueOpensTheNextCardOnceRated() {
        // Once rated, every gameident goes straight to the menu.
        settings.edit().putBoolean("rating", true).commit();
        // The expected cards are written out here rather than read from NEXTCARD; for example,
        // gameident 1 (numbers) leads to card 2.
        int[] nextcard = {0, 2, 1, 3, 4};
        for (int gameident = 1; gameident <= 4; gameident++) {
            ThirdGameEnd screen = end(10, gameident);
            Intent next = leave(screen, R.id.buttonpl);
            assertEquals(com.garrerex.visualmemory.Test.class.getName(), next.getComponent().getClassName());
            assertEquals(nextcard[gameident], next.getIntExtra("forwardgame", -1));
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void continueAsksForARatingAfterPatternsAndNumbersWhileNotRated() {
        // Not rated: patterns leads to GoRating, numbers to GoRating2, and colours straight to the
        // menu.
        assertEquals(GoRating.class.getName(), leave(end(120, 2), R.id.buttonpl).getComponent().getClassName());
        assertEquals(GoRating2.class.getName(), leave(end(20, 1), R.id.buttonpl).getComponent().getClassName());
        assertEquals(com.garrerex.visualmemory.Test.class.getName(),
                leave(end(20, 3), R.id.buttonpl).getComponent().getClassName());
    }

    @Test
    public void ratingScreensRateOrGoBackToTheirCard() {
        GoRating rating = Robolectric.buildActivity(GoRating.class).setup().get();
        // The rate button opens the store page for this package and stores rating true.
        Intent market = leave(rating, R.id.gorating);
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.garrerex.visualmemory", market.getDataString());
        assertTrue(settings.getBoolean("rating", false));

        // The same screen is clicked again: not rating returns to card 1, and GoRating2's returns
        // to card 2.
        Intent back = leave(rating, R.id.notrating);
        assertEquals(com.garrerex.visualmemory.Test.class.getName(), back.getComponent().getClassName());
        assertEquals(1, back.getIntExtra("forwardgame", -1));

        GoRating2 rating2 = Robolectric.buildActivity(GoRating2.class).setup().get();
        assertEquals(2, leave(rating2, R.id.notrating).getIntExtra("forwardgame", -1));
    }
}
