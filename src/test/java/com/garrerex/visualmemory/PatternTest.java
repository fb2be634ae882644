/*
 * Tests DrawPattern by moving its stored clocks and tapping its tiles. Before each test the
 * Pattern activity is set up with music allowed and its view drawn once. Most game state lives in
 * static fields of DrawPattern, which the tests read and set directly, and the tile grid is read
 * by reflection. untilInput draws frames until acessivel is set; clearLevel then taps every
 * pattern tile and mistake taps one plain tile. endScreen draws until ThirdGameEnd is started.
 */
package com.garrerex.visualmemory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The patterns game (job 7), its icons (job 10) and music (job 11), played as the menu starts it. */
@RunWith(RobolectricTestRunner.class)
public class PatternTest {

    private ActivityController<Pattern> controller;
    private Pattern activity;
    private DrawPattern view;

    @Before
    public void startAsTheMenuDoes() {
        GameDriver.allowMusic();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Pattern.class);
        // No extras are given, as when the menu's patterns card starts the game.
        controller = Robolectric.buildActivity(Pattern.class, intent).setup();
        activity = controller.get();
        // The game view is expected to be the content frame's only child.
        view = (DrawPattern) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        GameDriver.frame(view);
    }

    /** The app's statics outlive a test here: pausing releases and clears the static music player. */
    @After
    public void pause() {
        controller.pause();
    }

    /** Draws a frame after the running phase's wait: the phases' stored start times are moved back. */
    private void frameAfterWait() {
        // A whole minute is taken off every stored start time, so the phase now running sees its
        // wait as over, whichever phase it is.
        long minute = 60_000;
        DrawPattern.time10 -= minute; // plain tiles
        DrawPattern.time11 -= minute; // pattern shown
        DrawPattern.time1 -= minute;  // review / win pause
        DrawPattern.time15 -= minute; // pattern shown again after a mistake
        DrawPattern.time4 -= minute;  // level label
        DrawPattern.showerro -= minute;
        DrawPattern.showalltime -= minute;
        // endgametime1 belongs to the view instance, unlike the static clocks above.
        view.endgametime1 -= minute;
        GameDriver.frame(view);
    }

    private void untilInput() {
        // At most ten frames are drawn; the assert below fails if input is still not accepted.
        for (int i = 0; i < 10 && !view.acessivel; i++) {
            frameAfterWait();
        }
        assertTrue(view.acessivel);
    }

    private static Quadrados[][] tiles() throws Exception {
        Field field = DrawPattern.class.getDeclaredField("matrizgrafica");
        field.setAccessible(true);
        // matrizgrafica is private and static, so get(null) reads it without an instance.
        return (Quadrados[][]) field.get(null);
    }

    /** Taps the tiles whose bottom is the given kind (2 pattern, 1 plain); only the first if not all. */
    private void tapTiles(int bottom, boolean all) throws Exception {
        Quadrados[][] tiles = tiles();
        // Both bounds are last indices, not sizes, hence <=; for example, limitecoluna 3 covers
        // four columns.
        for (int row = 0; row <= DrawPattern.limitelinha; row++) {
            for (int col = 0; col <= DrawPattern.limitecoluna; col++) {
                Quadrados tile = tiles[row][col];
                if (tile.getvariavelBottom() == bottom) {
                    int half = tile.getheight() / 2;
                    // The tap point is the tile's stored corner plus half its height on both axes,
                    // so the tile is taken as square.
                    GameDriver.tap(view, tile.getrealY() + half, tile.getrealX() + half);
                    // With all false, only the first matching tile in row-major order is tapped.
                    if (!all) {
                        return;
                    }
                }
            }
        }
    }

    private void clearLevel() throws Exception {
        untilInput();
        tapTiles(2, true);
        // A frame is drawn after the taps so the game acts on them.
        GameDriver.frame(view);
    }

    private void mistake() throws Exception {
        untilInput();
        tapTiles(1, false);
        GameDriver.frame(view);
    }

    private Intent endScreen() {
        Intent next = null;
        // This draws up to ten frames, checking after each one for a started activity.
        for (int i = 0; i < 10 && next == null; i++) {
            frameAfterWait();
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(ThirdGameEnd.class.getName(), next.getComponent().getClassName());
        // gameident 2 is what the end screen reads as the patterns game.
        assertEquals(2, next.getIntExtra("gameident", 0));
        assertTrue(activity.isFinishing());
        return next;
    }

    @Test
    public void tappingAllPatternTilesOfLevelOneMovesToLevelTwo() throws Exception {
        clearLevel();
        // Clearing level 1 moves the game on to level 2.
        assertEquals(2, DrawPattern.nivel);

        untilInput();
        assertEquals(4, DrawPattern.padrao); // level 2's board: 4 pattern tiles on 3 x 4
        assertEquals(3, DrawPattern.limitecoluna);
    }

    @Test
    public void patternTilesOfLevelsSevenAndEightAlsoLandInTheLastRowAndColumn() {
        // Level 7 places all but its first tile at random (orfans), level 8 all twelve.
        for (int level : new int[] {7, 8}) {
            // nivel is static and set directly; construir_nivel builds matrizlogica from it
            // without any view.
            DrawPattern.nivel = level;
            int most = 0;
            // Placement is random, so 50 boards are built, and the test passes if any board has at
            // least two pattern cells (value 1) in the last row or column.
            for (int board = 0; board < 50; board++) {
                DrawPattern.construir_nivel();
                int edge = 0;
                for (int row = 0; row <= DrawPattern.limitelinha; row++) {
                    for (int col = 0; col <= DrawPattern.limitecoluna; col++) {
                        if (DrawPattern.matrizlogica[row][col] == 1
                                && (row == DrawPattern.limitelinha || col == DrawPattern.limitecoluna)) {
                            edge++;
                        }
                    }
                }
                most = Math.max(most, edge);
            }
            assertTrue("level " + level + " at most " + most + " in the last row and column", most >= 2);
        }
    }

    @Test
    public void wrongTilesCountMistakesAndTheThirdEndsTheGame() throws Exception {
        mistake();
        // erros counts the mistakes made so far.
        assertEquals(1, DrawPattern.erros);
        mistake(); // the level is played again after each mistake
        assertEquals(2, DrawPattern.erros);
        mistake();

        // Three mistakes without clearing any level are expected to give 112 points on the end
        // screen.
        assertEquals(110 + 2 * 1, endScreen().getIntExtra("pontostotal", 0));
    }

    @Test
    public void clearingLevelThirteenWithoutMistakesGives160() throws Exception {
        clearLevel();
        DrawPattern.nivel = 13; // the pause before the next level holds its number here
        clearLevel();

        // Clearing level 13 with no mistakes is expected to end the game with 160 points.
        assertEquals(160, endScreen().getIntExtra("pontostotal", 0));
    }

    @Test
    public void clearingLevelThirteenAfterMistakesGives150LessTheMistakes() throws Exception {
        mistake();
        clearLevel();
        DrawPattern.nivel = 13;
        clearLevel();

        // One mistake before clearing level 13 is expected to give 149.
        assertEquals(150 - 1, endScreen().getIntExtra("pontostotal", 0));
    }

    @Test
    public void soundIconTogglesTheMusicAndStoresSoundmode() {
        assertTrue(Pattern.mediaPlayer.isPlaying());
        SharedPreferences prefs = activity.getSharedPreferences(Pattern.PREFS_NAME, 0);
        // Half the icon's width is added to both coordinates to hit its middle.
        int half = view.soundimager.getWidth() / 2;

        GameDriver.tap(view, DrawPattern.soundx + half, DrawPattern.soundy + half);
        assertFalse(Pattern.mediaPlayer.isPlaying());
        assertFalse(prefs.getBoolean("soundmode", true));

        GameDriver.tap(view, DrawPattern.soundx + half, DrawPattern.soundy + half);
        assertTrue(Pattern.mediaPlayer.isPlaying());
        assertTrue(prefs.getBoolean("soundmode", false));
    }

    @Test
    public void nextGameIconOpensTheMenuWithTheNumbersCard() {
        int half = view.nextgamer.getWidth() / 2;
        GameDriver.tap(view, view.nextgamex + half, view.nextgamey + half);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.garrerex.visualmemory.Test.class.getName(), next.getComponent().getClassName());
        // Card 1, the numbers card, is the same card as ThirdGameEnd's entry for gameident 2.
        assertEquals(1, next.getIntExtra("forwardgame", 0));
        assertTrue(activity.isFinishing());
    }
}
