package com.garrerex.visualmemory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowPaint;

/** The colours game (jobs 6, 10 and 11), started as the menu starts it and played by taps. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ThirdGameTest.MeasuringPaint.class)
public class ThirdGameTest {

    /**
     * Robolectric's legacy graphics measure no text (getTextBounds gives an empty rect); a phone
     * gives the text's size, from which the end board places its bubbles.
     */
    @Implements(Paint.class)
    public static class MeasuringPaint extends ShadowPaint {
        @RealObject
        private Paint real;

        @Implementation
        protected void getTextBounds(String text, int start, int end, Rect bounds) {
            bounds.set(0, -(int) real.getTextSize(), (int) real.measureText(text, start, end), 0);
        }
    }

    private ActivityController<ThirdGame> controller;
    private ThirdGame game;
    private ThirdGame.DrawThird view;

    @Before
    public void startAsTheMenuDoes() {
        GameDriver.allowMusic();
        // The player is static, so it outlives a test (Robolectric keeps one class loader for
        // the class), and onResume only creates one when it is null.
        ThirdGame.mediaPlayer = null;
        Context app = RuntimeEnvironment.getApplication();
        controller = Robolectric.buildActivity(ThirdGame.class, new Intent(app, ThirdGame.class)).setup();
        game = controller.get();
        view = (ThirdGame.DrawThird) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
        GameDriver.frame(view);
    }

    /** Taps a tile (0-based row and column) in its upper part, which the row below does not cover. */
    private void tapTile(int row, int col) {
        Objects tile = view.objects[row][col];
        GameDriver.tap(view, tile.pixelx + view.bitmapwidth / 2f, tile.pixely + view.bitmapheight / 3f);
        GameDriver.frame(view);
    }

    /** Rows 2..4 by columns 3..7 (0-based), all green (colour 2): 3 x 5 tiles. */
    private void greenRectangle() {
        for (int row = 2; row <= 4; row++) {
            for (int col = 3; col <= 7; col++) {
                view.objects[row][col].selectcolor(2);
            }
        }
    }

    private SharedPreferences prefs() {
        return game.getSharedPreferences(ThirdGame.PREFS_NAME, 0);
    }

    @Test
    public void oneColourRectangleScoresRecoloursAndItsPointsReachTheEndScreen() {
        greenRectangle();
        tapTile(2, 3);
        tapTile(2, 7);
        tapTile(4, 7);
        tapTile(4, 3);

        assertEquals(2 * 3 * 5, view.pontostotal);
        for (int row = 2; row <= 4; row++) {
            for (int col = 3; col <= 7; col++) {
                Objects tile = view.objects[row][col];
                assertNotEquals("tile " + row + "," + col + " recoloured", 2, tile.getcolor());
                assertFalse(tile.seleccionado);
            }
        }

        // 90 s later the end board shows, and after its 600 ms the end screen starts.
        view.startTime -= 90_000;
        GameDriver.frame(view);
        GameDriver.frame(view);
        view.endgametime1 -= 1_000;
        GameDriver.frame(view);

        Intent end = shadowOf(game).getNextStartedActivity();
        assertEquals(ThirdGameEnd.class.getName(), end.getComponent().getClassName());
        assertEquals(30, end.getIntExtra("pontostotal", -1));
        assertEquals(3, end.getIntExtra("gameident", -1));
        assertTrue(game.isFinishing());
    }

    @Test
    public void fourTilesThatAreNotOneColourCornersAreDeselectedWithoutPoints() {
        greenRectangle();
        // Same colour, but (3,7) is not a corner of a rectangle.
        tapTile(2, 3);
        tapTile(2, 7);
        tapTile(3, 7);
        tapTile(4, 3);
        // A rectangle's corners, but one of them is blue (3).
        view.objects[4][7].selectcolor(3);
        tapTile(2, 3);
        tapTile(2, 7);
        tapTile(4, 7);
        tapTile(4, 3);

        assertEquals(0, view.pontostotal);
        int[][] tapped = {{2, 3}, {2, 7}, {3, 7}, {4, 3}, {4, 7}};
        for (int[] rc : tapped) {
            Objects tile = view.objects[rc[0]][rc[1]];
            assertFalse(tile.seleccionado);
            assertEquals(rc[0] == 4 && rc[1] == 7 ? 3 : 2, tile.getcolor());
        }
    }

    @Test
    public void soundIconTogglesTheMusicAndStoresSoundmode() {
        float x = view.soundx + view.soundimager.getWidth() / 2f;
        float y = view.soundy + view.soundimager.getHeight() / 2f;

        GameDriver.tap(view, x, y);
        assertFalse(ThirdGame.mediaPlayer.isPlaying());
        assertFalse(prefs().getBoolean("soundmode", true));

        GameDriver.tap(view, x, y);
        assertTrue(ThirdGame.mediaPlayer.isPlaying());
        assertTrue(prefs().getBoolean("soundmode", false));
    }

    @Test
    public void nextGameIconOpensTheMenuOnThePatternsCardAndCountsTheGame() {
        GameDriver.tap(view, view.nextgamex + view.nextgamer.getWidth() / 2f,
                view.nextgamey + view.nextgamer.getHeight() / 2f);

        Intent next = shadowOf(game).getNextStartedActivity();
        assertEquals(com.garrerex.visualmemory.Test.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("forwardgame", -1));
        assertTrue(game.isFinishing());
        assertEquals(1, prefs().getInt("gamesgeneral", 0));
        assertEquals(1, prefs().getInt("colorsgames", 0));
    }

    @Test
    public void musicPlaysLoopingAndItsTrackFollowsTheParityOfGamesgeneral() {
        assertTrue(ThirdGame.mediaPlayer.isPlaying());
        assertTrue(ThirdGame.mediaPlayer.isLooping());
        assertEquals(R.raw.musics1, shadowOf(ThirdGame.mediaPlayer).getSourceResId());

        // The first touch counts the game (gamesgeneral 1); coming back plays the other track.
        GameDriver.tap(view, 1, 1);
        controller.pause().resume();
        assertTrue(ThirdGame.mediaPlayer.isPlaying());
        assertEquals(R.raw.music2, shadowOf(ThirdGame.mediaPlayer).getSourceResId());
    }
}
