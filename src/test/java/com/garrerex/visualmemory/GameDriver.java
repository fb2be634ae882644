package com.garrerex.visualmemory;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Drives a game view as the phone does: frames drawn on a landscape canvas, taps dispatched.
 * Robolectric's MediaPlayer.create() gives null unless media info is registered, so
 * {@link #allowMusic()} registers it before a game starts.
 */
final class GameDriver {
    static final int WIDTH = 1280;
    static final int HEIGHT = 720;
    private static final Canvas CANVAS =
            new Canvas(Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888));

    private GameDriver() {
    }

    static void allowMusic() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    static void frame(View view) {
        view.draw(CANVAS);
    }

    static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        view.dispatchTouchEvent(down);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
    }
}
