/*
 * Tests the menu activity and its game cards. The intro's Start button opens the menu. Each menu
 * button puts a card fragment into the menu container, and the card's Play view starts a game with
 * set extras. A tap on the card elsewhere removes it, and a "forwardgame" extra shows a card with
 * no tap at all. Cards are read only after the main looper has been idled, so fragment
 * transactions queued by the clicks have run.
 */
package com.garrerex.visualmemory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /**
     * The fully qualified name is needed because the app's menu activity is called Test, and
     * JUnit's Test annotation is also imported here.
     */
    private static com.garrerex.visualmemory.Test menu(Intent intent) {
        return Robolectric.buildActivity(com.garrerex.visualmemory.Test.class, intent).setup().get();
    }

    private static Fragment card(Activity menu) {
        // Runs one second of main-looper time, so that queued fragment transactions and delayed
        // posts complete. The method then returns whatever fragment holds the container, or null
        // if none does.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return menu.getFragmentManager().findFragmentById(R.id.Menucontainer);
    }

    @Test
    public void introStartOpensTheMenu() {
        Intro intro = Robolectric.buildActivity(Intro.class).setup().get();
        intro.findViewById(R.id.buttonstart).performClick();
        assertEquals(com.garrerex.visualmemory.Test.class.getName(),
                shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachButtonOpensItsCardWhosePlayStartsItsGame() {
        int[] buttons = {R.id.button1, R.id.button2, R.id.button3, R.id.button4};
        // These are parallel arrays by index: the i-th menu button, the Play view on its card, and
        // the activity that Play must start. Cards 1 and 4 both start NumbersTime and are told
        // apart only by their extras.
        int[] plays = {R.id.memorybfrag, R.id.colorsbfrag, R.id.patternsbfrag, R.id.frageasy};
        Class<?>[] games = {NumbersTime.class, ThirdGame.class, Pattern.class, NumbersTime.class};
        for (int i = 0; i < 4; i++) {
            // A fresh menu is built on each pass, so the previous button's card and
            // started-activity queue do not carry over.
            com.garrerex.visualmemory.Test menu = menu(new Intent());
            menu.findViewById(buttons[i]).performClick();
            card(menu).getView().findViewById(plays[i]).performClick();
            Intent started = shadowOf(menu).getNextStartedActivity();
            assertEquals(games[i].getName(), started.getComponent().getClassName());
            // Extras are checked only for the numbers card (mode 4, index 0) and the fourth card
            // (index 1).
            if (i == 0) {
                assertEquals(4, started.getIntExtra("mode", -1));
                assertEquals(0, started.getIntExtra("index", -1));
            } else if (i == 3) {
                assertEquals(1, started.getIntExtra("index", -1));
            }
        }
    }

    @Test
    public void aTapOnTheCardOutsidePlayRemovesIt() {
        com.garrerex.visualmemory.Test menu = menu(new Intent());
        menu.findViewById(R.id.button2).performClick();
        // The click goes to the card's root view, not to its Play view.
        card(menu).getView().performClick();
        assertFalse(card(menu).isAdded());
        assertEquals(0, ((ViewGroup) menu.findViewById(R.id.Menucontainer)).getChildCount());
        // Removing the card must start no activity.
        assertNull(shadowOf(menu).getNextStartedActivity());
    }

    @Test
    public void forwardgameOpensItsCardAtOnce() {
        com.garrerex.visualmemory.Test menu = menu(new Intent().putExtra("forwardgame", 4));
        Fragment card = card(menu);
        // Card 4, the one the IQ game's next-game icon asks for, is expected to hold the patterns
        // Play view.
        assertNotNull(card.getView().findViewById(R.id.patternsbfrag));
    }
}
