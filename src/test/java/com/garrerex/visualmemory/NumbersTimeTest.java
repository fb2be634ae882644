/*
 * Plays the NumbersTime2 view through real draws and touch dispatch inside a NumbersTime activity.
 * start builds the activity with the menu's extras and returns the view. playUntil moves the stage
 * clocks and draws frames until a condition holds. digitsShown, winRound and iqRightSlot read the
 * game's fields, some by reflection, to find where to tap. endClock pushes only the 60 s clock
 * back, and started and assertEndScreen check the intent that follows. After each test the
 * activity is paused.
 */
package com.garrerex.visualmemory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import java.util.Arrays;
import java.util.Comparator;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/**
 * The numbers game (jobs 4 and 10) and the IQ game (jobs 5 and 10), started as the menu starts
 * them and played by drawing frames and tapping where the game draws its targets. Instead of
 * sleeping, the game's own stage clocks are moved back (see {@link #later}); the 60 s clock is
 * moved only where a test ends the game.
 */
@RunWith(RobolectricTestRunner.class)
public class NumbersTimeTest {

    private ActivityController<NumbersTime> controller;

    @After
    public void leaveTheGame() {
        // NumbersTime keeps its player in a static field, which outlives a test in this JVM;
        // pausing releases it as leaving the screen does.
        if (controller != null) {
            controller.pause();
        }
    }

    /** The menu's Play button: numbers card gives mode 4, index 0; IQ card mode 1, index 1. */
    private NumbersTime2 start(int mode, int index) {
        NumbersTime2.text2 = ""; // static: would keep an earlier test's end board line
        // This must come before setup, because the game's music player is created during setup;
        // the sound test asserts it is playing right after start.
        GameDriver.allowMusic();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NumbersTime.class)
                .putExtra("mode", mode).putExtra("index", index);
        // setup() runs the activity's lifecycle up to a resumed, visible screen.
        controller = Robolectric.buildActivity(NumbersTime.class, intent).setup();
        ViewGroup content = controller.get().findViewById(android.R.id.content);
        // The game view is taken as the first child of the content frame, so the activity is
        // expected to set NumbersTime2 as its whole content.
        NumbersTime2 game = (NumbersTime2) content.getChildAt(0);
        // One frame is drawn before any helper reads the game's fields.
        GameDriver.frame(game);
        return game;
    }

    /** Lets ms pass on the game's stage clocks (not on its 60 s clock). */
    private static void later(NumbersTime2 game, long ms) {
        // All stage clocks move together, so they keep their order relative to one another.
        // initialtimebar alone is left out.
        game.wait1 -= ms;
        game.wait2 -= ms;
        game.wait3 -= ms;
        game.time1 -= ms;
        game.time3 -= ms;
        game.iqstart -= ms;
        game.iqpausestart -= ms;
        game.endgametime1 -= ms;
    }

    /** Draws frames 100 ms apart (on the stage clocks) until done holds; at most 10 s. */
    private static void playUntil(NumbersTime2 game, BooleanSupplier done) {
        // The loop cap is 100 passes × 100 ms = 10 s. The condition is tested before each frame,
        // so a state already reached draws no extra frame.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            later(game, 100);
            GameDriver.frame(game);
        }
        // The condition is tested once more after the loop, so running out of passes fails here
        // instead of letting the test go on in the wrong stage.
        assertTrue("the game did not get there", done.getAsBoolean());
    }

    private static boolean loading(NumbersTime2 game) {
        // The game counts as loading while any of its three loading flags is set.
        return game.loading1 || game.loading2 || game.loading3;
    }

    /** Plays until a round's digits are shown; returns them in ascending order. */
    private static Stars[] digitsShown(NumbersTime2 game) {
        // This waits for the stage in which the digits are visible (the first test asserts getShow
        // there): no loading flag set, flag false and flag_time true.
        playUntil(game, () -> !loading(game) && !game.flag && game.flag_time);
        // numbers is private, so it is read by reflection. The array is cloned so that sorting
        // cannot reorder the game's own array.
        Stars[] digits = ((Stars[]) ReflectionHelpers.getField(game, "numbers")).clone();
        // Digits are sorted by ID, so tapping them in array order is ascending; for example, IDs
        // 7, 2, 5 become 2, 5, 7.
        Arrays.sort(digits, Comparator.comparingInt(Stars::getID));
        return digits;
    }

    private static void waitUntilHidden(NumbersTime2 game) {
        // flag_time false is the stage in which the digits are hidden.
        playUntil(game, () -> !game.flag_time);
    }

    private static void tapDigit(NumbersTime2 game, Stars digit) {
        // The tap goes to the middle of the digit's bitmap at its drawn position: for x 100 and a
        // 60-px-wide bitmap, x is 130.
        GameDriver.tap(game, digit.getX() + digit.getBitmap().getWidth() / 2f,
                digit.getY() + digit.getBitmap().getHeight() / 2f);
    }

    private static void winRound(NumbersTime2 game) {
        Stars[] digits = digitsShown(game);
        // Taps are made only once the digits are hidden, the point at which the first test's taps
        // score.
        waitUntilHidden(game);
        for (Stars digit : digits) {
            tapDigit(game, digit);
        }
    }

    /** Plays until the IQ plate opens; returns the slot holding the sum of the values shown. */
    private static int iqRightSlot(NumbersTime2 game) {
        // acessibleiqgame marks the stage in which taps on the plates are taken.
        playUntil(game, () -> game.acessibleiqgame);
        int sum = 0;
        // The right answer is the sum of the chosen values' IDs; for example, 3, 4 and 5 give 12,
        // and the slot whose answers entry is 12 is returned.
        for (Stars value : game.chosenstars) {
            sum += value.getID();
        }
        for (int slot = 0; slot < 4; slot++) {
            if (game.answers[slot] == sum) {
                return slot;
            }
        }
        throw new AssertionError("no slot holds the sum " + sum + ": " + Arrays.toString(game.answers));
    }

    private static void tapSlot(NumbersTime2 game, int slot) {
        // The slot's centre comes from the Sombra's stored position and the size of its current
        // bitmap.
        Sombra plate = game.sombras[slot];
        GameDriver.tap(game, plate.getx() + plate.getbitmap().getWidth() / 2f,
                plate.gety() + plate.getbitmap().getHeight() / 2f);
    }

    private static void tapIcon(NumbersTime2 game, int y) {
        // Both icons are tapped at soundx and told apart only by y, using nextgamer's size for the
        // offset.
        GameDriver.tap(game, NumbersTime2.soundx + game.nextgamer.getWidth() / 2f,
                y + game.nextgamer.getHeight() / 2f);
    }

    private static void endClock(NumbersTime2 game) {
        // The 60 s clock is pushed back a full minute, then frames are drawn until the game sets
        // finish.
        game.initialtimebar -= 60_000;
        playUntil(game, () -> game.finish);
    }

    private Intent started() {
        // The game is expected to finish itself when it starts the next screen.
        assertTrue(controller.get().isFinishing());
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    /** One won round (12 points, 1 correct answer) reaches the end screen of the game. */
    private void assertEndScreen(int gameident) {
        Intent end = started();
        assertEquals(ThirdGameEnd.class.getName(), end.getComponent().getClassName());
        assertEquals(12, end.getIntExtra("pontostotal", -1));
        assertEquals(gameident, end.getIntExtra("gameident", -1));
        assertEquals(1, end.getIntExtra("operations", -1));
    }

    private static SharedPreferences prefs() {
        // This is the preference file that the game writes soundmode and its game counts to.
        return RuntimeEnvironment.getApplication().getSharedPreferences(NumbersTime.PREFS_NAME, 0);
    }

    @Test
    public void numbersGameAscendingTapsOnTheHiddenDigitsWinTheRound() {
        // mode 4 with index 0 are the numbers card's Play extras.
        NumbersTime2 game = start(4, 0);

        Stars[] digits = digitsShown(game);
        assertEquals(3, digits.length);
        assertTrue(digits[0].getID() < digits[1].getID() && digits[1].getID() < digits[2].getID());
        for (Stars digit : digits) {
            assertTrue(digit.getShow());
        }
        waitUntilHidden(game);
        for (Stars digit : digits) {
            assertFalse(digit.getShow());
            tapDigit(game, digit);
        }

        // One won round gives 12 points, difficulty 4 and one correct answer.
        assertEquals(12, game.pontuacao);
        assertEquals(4, game.dificult);
        assertEquals(1, game.operations);
        assertEquals(4, digitsShown(game).length);
    }

    @Test
    public void numbersGameWrongOrderRevealsAllAndSetsDifficultyBack() {
        NumbersTime2 game = start(4, 0);
        winRound(game);
        Stars[] digits = digitsShown(game);
        waitUntilHidden(game);

        // digits[3] is the largest of four, so tapping it first breaks the ascending order at
        // once.
        tapDigit(game, digits[3]);

        for (Stars digit : digits) {
            assertTrue(digit.getShow());
        }
        // Difficulty drops from 4 to 3, while the 12 points of the first round are kept.
        assertEquals(3, game.dificult);
        assertEquals(12, game.pontuacao);
        // Only 1 s passes, short of the 2 s that a mistake stays shown, so no new round may be
        // loading yet.
        later(game, 1000);
        GameDriver.frame(game);
        assertFalse("a mistake stays on screen for 2 s", loading(game));
        // The next round is back to three digits, matching difficulty 3.
        assertEquals(3, digitsShown(game).length);
    }

    @Test
    public void numbersGameAtSixtySecondsShowsTheBoardAndStartsTheEndScreen() {
        NumbersTime2 game = start(4, 0);
        winRound(game);

        endClock(game);

        // text2 is static and reset in start, so this line comes from this test's own end board.
        assertEquals("Correct answers: 1", NumbersTime2.text2);
        assertEquals("12 Points", game.text1);
        assertEndScreen(1);
    }

    @Test
    public void iqGameWrongSlotMarksBothAndRightSlotScoresAndAddsAValue() {
        // mode 1 with index 1 are the IQ card's Play extras.
        NumbersTime2 game = start(1, 1);

        int right = iqRightSlot(game);
        assertEquals(3, game.chosenstars.size());
        // The four slots hold consecutive values, slot k = slot 0 + k; for example, 10, 11, 12,
        // 13.
        for (int slot = 1; slot < 4; slot++) {
            assertEquals(game.answers[0] + slot, game.answers[slot]);
        }
        // This picks any slot other than the right one, wrapping 3 round to 0.
        int wrong = (right + 1) % 4;
        tapSlot(game, wrong);
        // A wrong tap shows the wrong plate on the tapped slot and the right plate on the right
        // one, and scores nothing.
        assertSame(game.sombrawrong, game.sombras[wrong].getbitmap());
        assertSame(game.sombraright, game.sombras[right].getbitmap());
        assertEquals(0, game.pontuacao);
        assertEquals(0, game.operations);

        // A new question follows the wrong answer, still with three values.
        right = iqRightSlot(game);
        assertEquals(3, game.chosenstars.size());
        tapSlot(game, right);
        assertEquals(12, game.pontuacao);
        assertEquals(1, game.operations);

        // After a right answer, the next question has a fourth value.
        iqRightSlot(game);
        assertEquals(4, game.chosenstars.size());
    }

    @Test
    public void iqGameAtSixtySecondsStartsTheEndScreenWithGameident4() {
        NumbersTime2 game = start(1, 1);
        tapSlot(game, iqRightSlot(game));

        endClock(game);

        assertEndScreen(4);
    }

    @Test
    public void numbersGameSoundIconTogglesAndNextGameIconOpensTheColoursCard() {
        NumbersTime2 game = start(4, 0);
        assertTrue(NumbersTime.mediaPlayer.isPlaying());

        // The first tap turns the music off and stores soundmode false; the second turns it back
        // on and stores true.
        tapIcon(game, NumbersTime2.soundy);
        assertFalse(prefs().getBoolean("soundmode", true));
        assertFalse(NumbersTime.mediaPlayer.isPlaying());
        tapIcon(game, NumbersTime2.soundy);
        assertTrue(prefs().getBoolean("soundmode", false));
        assertTrue(NumbersTime.mediaPlayer.isPlaying());

        tapIcon(game, game.nextgamey);
        Intent next = started();
        assertEquals(com.garrerex.visualmemory.Test.class.getName(), next.getComponent().getClassName());
        // The numbers game's icon asks for card 2, the same card as ThirdGameEnd's entry for
        // gameident 1.
        assertEquals(2, next.getIntExtra("forwardgame", -1));
        // Counted once, on the first touch, however many follow.
        assertEquals(1, prefs().getInt("gamesgeneral", 0));
        assertEquals(1, prefs().getInt("memorygames", 0));
        assertEquals(0, prefs().getInt("iqgames", 0));
    }

    @Test
    public void iqGameFirstTouchCountsAnIqGameAndNextGameIconOpensThePatternsCard() {
        NumbersTime2 game = start(1, 1);

        // The only touch is this tap, so it is also the first touch that is counted.
        tapIcon(game, game.nextgamey);

        assertEquals(1, prefs().getInt("gamesgeneral", 0));
        assertEquals(1, prefs().getInt("iqgames", 0));
        assertEquals(0, prefs().getInt("memorygames", 0));
        Intent next = started();
        assertEquals(com.garrerex.visualmemory.Test.class.getName(), next.getComponent().getClassName());
        // The IQ game asks for card 4, the same card as ThirdGameEnd's entry for gameident 4.
        assertEquals(4, next.getIntExtra("forwardgame", -1));
    }
}
