/*
 * Tests GeneratorNew's reel and bonus logic with a Robolectric context, replacing its Random with
 * a stub whose draws are fixed so each outcome is predictable. Single steps are driven by writing
 * straight into the generator's public arrays and counters and reading them back, while one test
 * runs a full Generate.
 */
package com.zalvara.slotpantanal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class GeneratorNewTest {

    GeneratorNew g = new GeneratorNew();

    @Before
    public void init() {
        g.Init(RuntimeEnvironment.getApplication());
    }

    /** Every draw gives value, or the highest value below its bound. */
    static Random draws(final int value) {
        // Only nextInt(int) is overridden; other Random methods keep their random behaviour.
        return new Random() {
            @Override
            public int nextInt(int bound) {
                // Clamping to bound - 1 keeps the result in nextInt's range, so draws(83) with
                // bound 50 gives 49.
                return Math.min(value, bound - 1);
            }
        };
    }

    @Test
    public void faixaMapsEachBandToItsSymbol() {
        // Each draw equals the threshold before its band: 1 lies below the first threshold 2, and
        // a draw equal to a threshold falls into the band above it, so 2 gives 10 and 7 gives 1.
        int[] draw = {1, 2, 7, 11, 19, 31, 50, 75, 77, 79};
        int[] symbol = {7, 10, 1, 2, 3, 6, 4, 9, 8, 5};
        for (int k = 0; k < draw.length; k++) {
            // With first argument 2 the draw is taken from fech[2], and the symbol is read from
            // tabela[5].
            g.fech[2] = draw[k];
            g.faixa(2, 3, 2, 7, 11, 19, 31, 50, 75, 77, 79, 83);
            assertEquals(symbol[k], g.tabela[5]);
        }
        // A draw of 83, equal to the last threshold, still gives 5, the same as the band below it.
        g.fech[2] = 83;
        g.faixa(2, 3, 2, 7, 11, 19, 31, 50, 75, 77, 79, 83);
        assertEquals(5, g.tabela[5]);
    }

    @Test
    public void hardModeLeavesTheFirstReelOnADrawAtItsLastThreshold() {
        g.rand = draws(83);
        // Credit 42500 and bloqueado 0 with every draw at 83; the first reel is expected to hold
        // 0, 1, 2.
        g.Generate(1, 25, 42500, 0, null, 1, true);
        assertArrayEquals(new int[] {0, 1, 2}, g.slotVal[0]);
    }

    @Test
    public void calcpre1FindsTheBonusesOnAPayline() {
        // Symbol 5 on three or more cells sets Morango whether the run starts at the left or ends
        // at the right; two 5s at the left do not.
        assertTrue(line(1, 5, 5, 5, 5, 5).Morango);
        assertTrue(line(1, 5, 5, 5, 5, 0).Morango);
        assertTrue(line(1, 0, 0, 5, 5, 5).Morango);
        assertFalse(line(1, 5, 5, 0, 0, 0).Morango);
        assertTrue(line(1, 10, 10, 10, 10, 10).caldeirao);
        assertTrue(line(1, 10, 10, 10, 0, 0).caldeirao);

        // On payline 21 three 2s set roleta and count one bonus, on payline 25 three 3s set dado,
        // but payline 20 with the same 2s sets nothing.
        GeneratorNew roleta = line(21, 2, 2, 2, 0, 0);
        assertTrue(roleta.roleta);
        assertEquals(1, roleta.nBonus);
        GeneratorNew dado = line(25, 3, 3, 3, 0, 0);
        assertTrue(dado.dado);
        assertEquals(1, dado.nBonus);
        GeneratorNew low = line(20, 2, 2, 2, 0, 0);
        assertFalse(low.roleta);
        assertEquals(0, low.nBonus);
    }

    /** Puts the symbols on cells 1, 4, 7, 10, 13 and checks them as the given line. */
    private static GeneratorNew line(int linha, int... symbols) {
        GeneratorNew line = new GeneratorNew();
        line.tabela = new int[16];
        for (int k = 0; k < 5; k++) {
            line.tabela[1 + 3 * k] = symbols[k];
        }
        // Paylines from 21 pass only three cells, with 0 for the last two.
        if (linha >= 21) {
            line.Calcpre1(linha, 1, 4, 7, 0, 0);
        } else {
            line.Calcpre1(linha, 1, 4, 7, 10, 13);
        }
        return line;
    }

    @Test
    public void downDificultLimitsByBloqueadoAndCountsPlays() {
        int[] bloqueado = {5, 10, 15, 20, 30, 80};
        // Bloqueado 5 to 30 map to limits 50000 to 300000 and 80 to 42500; credit one below the
        // limit passes and credit at the limit fails.
        int[] limit = {50000, 100000, 150000, 200000, 300000, 42500};
        g.rand = draws(0);
        for (int k = 0; k < bloqueado.length; k++) {
            g.bloqueado = bloqueado[k];
            g.credito = limit[k] - 1;
            assertTrue(g.downDificult(0));
            assertEquals(limit[k], g.limitador);
            g.credito = limit[k];
            assertFalse(g.downDificult(0));
        }
        // Twelve calls were made in the loop and each raised jogadas by one, passing or not.
        assertEquals(12, g.jogadas);

        // At 500 plays even zero credit is refused.
        g.jogadas = 500;
        g.credito = 0;
        assertFalse(g.downDificult(0));

        g.rand = draws(3);
        g.bloqueado = 50;
        g.credito = 42500;
        g.jogadas = 238;
        // With draws of 3, bloqueado 50 and credit 42500, the call at 238 plays passes and the
        // next, at 239, does not.
        assertTrue(g.downDificult(0));
        assertFalse(g.downDificult(0));
    }

    @Test
    public void travaMinAndTravaAcumLeaveThree() {
        g.rand = draws(0);
        // travaMin cuts four 7s to three but leaves four 8s; travaAcum cuts five 8s and six 7s to
        // three but leaves seven 8s.
        assertEquals(3, afterLimit(7, 4, true));
        assertEquals(4, afterLimit(8, 4, true));
        assertEquals(3, afterLimit(8, 5, false));
        assertEquals(3, afterLimit(7, 6, false));
        assertEquals(7, afterLimit(8, 7, false));
    }

    /** Puts count cells of the symbol on the reels, runs travaMin or travaAcum and counts again. */
    private int afterLimit(int symbol, int count, boolean min) {
        g.tabela = new int[16];
        for (int k = 0; k < count; k++) {
            // Cells 1, 3, 5 and so on get the symbol, so the seven allowed fit on indexes 1 to 13.
            g.tabela[1 + 2 * k] = symbol;
        }
        if (min) {
            g.travaMin(symbol);
        } else {
            g.travaAcum(symbol);
        }
        int left = 0;
        for (int cell : g.tabela) {
            if (cell == symbol) {
                left++;
            }
        }
        return left;
    }
}
