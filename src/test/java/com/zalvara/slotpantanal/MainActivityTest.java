/*
 * Starts MainActivity through Robolectric with bet 2 and 20 lines as intent extras, then checks
 * the text a tap shows, the replay it saves and that a second launch redraws the same reels. A
 * hand-written replay string then shows which bonuses a third launch finds.
 */
package com.zalvara.slotpantanal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
            .putExtra("aposta", 2).putExtra("linhas", 20);

    @Test
    public void tapSpinsAndSavesTheReplayThatARestartShows() {
        MainActivity first = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        first.reels.performClick();

        // Splitting on whitespace gives 17 tokens: 15 symbols, then "Bonus:" and the count.
        String[] shown = first.reels.getText().toString().split("\\s+");
        for (int row = 0; row < 3; row++) {
            for (int reel = 0; reel < 5; reel++) {
                int symbol = first.generator.slotVal[reel][row];
                assertTrue(symbol >= 0 && symbol <= 9);
                assertEquals(String.valueOf(symbol), shown[row * 5 + reel]);
            }
        }
        assertEquals("Bonus: " + first.generator.nBonus, shown[15] + " " + shown[16]);
        String[] saved = first.dbase.GetReplaySlots().split("#");
        // The saved replay has 18 '#' fields, the last two holding the bet 2 and line count 20
        // from the intent.
        assertEquals(18, saved.length);
        assertEquals("2", saved[16]);
        assertEquals("20", saved[17]);
        assertEquals(1, first.dbase.GetReplayStatus());

        // The second launch's first spin loads the replay because its status is now 1, so its
        // reels match the first.
        MainActivity second = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        for (int reel = 0; reel < 5; reel++) {
            assertArrayEquals(first.generator.slotVal[reel], second.generator.slotVal[reel]);
        }

        // Reel 1 shows three 2s (roleta on line 21), reel 2 three 5s (Morango on line 22).
        second.dbase.SetReplaySlots("0#2#2#2#5#5#5#1#4#6#1#4#6#1#4#6#2#20");
        GeneratorNew replay = Robolectric.buildActivity(MainActivity.class, intent).setup().get().generator;
        // The stored 2s of reel 1 come back in slotVal as 4s, so slotVal does not hold the stored
        // digit itself.
        assertArrayEquals(new int[] {4, 4, 4}, replay.slotVal[1]);
        assertTrue(replay.roleta && replay.Morango && !replay.dado && !replay.caldeirao);
        // Roleta and Morango each count once, giving two bonuses.
        assertEquals(2, replay.nBonus);
    }
}
