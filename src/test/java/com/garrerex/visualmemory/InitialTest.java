/*
 * Launches the Initial activity under Robolectric and checks which screen it hands over to: the
 * introduction on a first launch, and the menu once the menu activity has been created.
 */
package com.garrerex.visualmemory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InitialTest {

    /**
     * Runs Initial through setup, requires that it is already finishing, and returns the intent it
     * started, or null if it started none.
     */
    private Intent launch() {
        Activity initial = Robolectric.buildActivity(Initial.class).setup().get();
        assertTrue(initial.isFinishing());
        return shadowOf(initial).getNextStartedActivity();
    }

    @Test
    public void firstLaunchOpensIntroThenTestOnceTheMenuHasRun() {
        assertEquals(Intro.class.getName(), launch().getComponent().getClassName());

        // The menu is only set up, with no tap on it; after that, Initial is expected to start the
        // menu rather than the intro.
        Robolectric.buildActivity(com.garrerex.visualmemory.Test.class).setup();
        assertEquals(com.garrerex.visualmemory.Test.class.getName(), launch().getComponent().getClassName());
    }
}
