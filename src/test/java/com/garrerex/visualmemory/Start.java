package com.garrerex.visualmemory;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start: does the phone's part under Robolectric. It launches Initial and follows
 * each activity that the app starts, tapping Start on the introduction, until the menu (Test),
 * printing each screen it reaches. Run it with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Activity screen = Robolectric.buildActivity(Initial.class).setup().get();
        System.out.println("Screen: Initial");
        Intent next = shadowOf(screen).getNextStartedActivity();
        while (next != null) {
            Class<? extends Activity> cls =
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(cls, next).setup().get();
            System.out.println("Screen: " + cls.getSimpleName());
            if (screen instanceof com.garrerex.visualmemory.Test) {
                break;
            }
            View start = screen.findViewById(R.id.buttonstart);
            if (start != null) {
                System.out.println("Tap: Start");
                start.performClick();
            }
            next = shadowOf(screen).getNextStartedActivity();
        }
    }
}
