/*
 * Tests Database against a Robolectric application context and relies on each test starting from
 * the values the schema seeds. It covers credit and jackpot amounts, operator settings, machine
 * and replay fields, the reset done by EreaseLeitura, and the upgrade taken when the stored
 * version is lowered and the database reopened. Some checks read or write the raw SQLite tables
 * through getDatabase to reach rows that no getter exposes.
 */
package com.zalvara.slotpantanal;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own Database
     * object.
     */
    Database db = new Database(context);

    @Test
    public void creditAndJackpotsAreReadBackFromTheSeededSchema() {
        // Before any setter runs, credit reads 0 and the jackpot at index 2 reads its seeded 1200.
        assertEquals(0, db.GetCredito());
        assertEquals(1200.0, db.GetAcumulado(2), 0);

        db.SetCredito(250);
        db.SetAcumulado(0, 510.5);
        db.SetAcumulado(3, 9.0);
        db.SetAcumefect(12.5);

        assertEquals(250, db.GetCredito());
        assertEquals(510.5, db.GetAcumulado(0), 0);
        // Index 1 was never written and keeps its seeded 700, and the call with index 3 leaves
        // indexes 0 to 2 as asserted.
        assertEquals(700.0, db.GetAcumulado(1), 0);
        assertEquals(1200.0, db.GetAcumulado(2), 0);
        assertEquals(12.5, db.GetAcumefect(), 0);
    }

    @Test
    public void operatorSettings() {
        // SetAdmin is overloaded: the int call sets the value read back as dificul, and the double
        // call with 0.25 is expected to give acupor 0.75.
        db.SetAdmin(70);
        db.SetAdmin(0.25);
        // Index 1 writes the acum2 start and maximum, so acum1ini keeps 500; the call with index 3
        // leaves acum3max at 2000.
        db.SetAdminAcum(1, 800, 1500);
        db.SetAdminAcum(3, 1, 1);
        // Called before the public fields are read, which the assertions below take as loaded from
        // storage.
        db.GetAdmin();
        assertEquals(70, db.dificul);
        assertEquals(0.75, db.acupor, 0);
        assertEquals(500, db.acum1ini);
        assertEquals(800, db.acum2ini);
        assertEquals(1500, db.acum2max);
        assertEquals(2000, db.acum3max);

        db.SetScore(42);
        assertEquals(42, db.GetScore());
        // GetScore reads back what SetIncrentoDificul writes, so 7 replaces the 42 just stored.
        db.SetIncrentoDificul(7);
        assertEquals(7, db.GetScore());
        db.SetEntradaAnterior(9);
        assertEquals(9, db.GetEntradaAnterior());

        assertEquals("13251aad66f09546d33aaac8222adbc0", db.GetPwd());
        // The seeded serial is the four-letter text "null", not a Java null.
        assertEquals("null", db.GetSerial());
        assertEquals("0", db.GetExpDate());
        db.WriteNewPasswd("e14fcd72fc01736928c70c08a0328de5");
        db.SetSerial("SN-01");
        db.WriteExpDate("20271231");
        assertEquals("e14fcd72fc01736928c70c08a0328de5", db.GetPwd());
        assertEquals("SN-01", db.GetSerial());
        assertEquals("20271231", db.GetExpDate());
    }

    @Test
    public void machineConfigAndReplayStartFromTheSeedsAndReadBack() {
        assertEquals("default", db.GetDono());
        assertEquals("", db.GetErro());
        assertEquals(1, db.GetFlag());
        assertEquals("01_", db.GetMenu());
        assertEquals("default", db.GetSSID());
        assertEquals("20141120", db.GetDataCadastro());
        assertEquals(0, db.GetAction());
        // No setter runs for the control value, so it is checked only at its seed.
        assertEquals("0", db.GetDataControle());
        assertEquals(80, db.GetBloqueado());
        assertEquals(1, db.GetPendrive());
        assertEquals("default", db.GetMAC());
        // The replay starts at status 0 with the slots text "default", which MainActivity's split
        // on '#' turns into a single element.
        assertEquals(0, db.GetReplayStatus());
        assertEquals("default", db.GetReplaySlots());
        assertEquals(0, db.GetBonusToCall());

        db.SetDono("Ana");
        db.SetErro("E12");
        db.SetFlag(0);
        db.SetMenu("02_");
        db.SetSSID("casa");
        db.SetDataCadastro("20261218");
        db.SetAction(3);
        db.SetBloqueado(30);
        db.SetPendrive(0);
        db.SetMAC("00:11:22:33:44:55");
        db.SetReplayStatus(1);
        // Replay slots are kept as one '#'-separated string and read back exactly as written.
        db.SetReplaySlots("0#1#2");
        db.SetBonusToCall(2);

        assertEquals("Ana", db.GetDono());
        assertEquals("E12", db.GetErro());
        assertEquals(0, db.GetFlag());
        assertEquals("02_", db.GetMenu());
        assertEquals("casa", db.GetSSID());
        assertEquals("20261218", db.GetDataCadastro());
        assertEquals(3, db.GetAction());
        assertEquals(30, db.GetBloqueado());
        assertEquals(0, db.GetPendrive());
        assertEquals("00:11:22:33:44:55", db.GetMAC());
        assertEquals(1, db.GetReplayStatus());
        assertEquals("0#1#2", db.GetReplaySlots());
        assertEquals(2, db.GetBonusToCall());
    }

    @Test
    public void ereaseLeituraResetsTheCountersToTheConfiguredStart() {
        db.SetCredito(250);
        db.SetAcumulado(0, 999.0);
        db.SetAcumulado(2, 1999.0);
        db.SetAcumefect(12.5);
        db.SetEntradaAnterior(9);
        // Sets the first jackpot's start to 600, so the reset is expected to bring index 0 back to
        // 600 rather than the 999 written above.
        db.SetAdminAcum(0, 600, 1100);
        // Raw SQL puts 5 in every leitura row so that the reset's zeroing can be seen.
        db.getDatabase().execSQL("UPDATE leitura SET valor = 5");

        db.EreaseLeitura();

        assertEquals(0, db.GetCredito());
        assertEquals(0.0, db.GetAcumefect(), 0);
        assertEquals(600.0, db.GetAcumulado(0), 0);
        assertEquals(700.0, db.GetAcumulado(1), 0);
        // Index 2 drops from the 1999 written above back to 1200.
        assertEquals(1200.0, db.GetAcumulado(2), 0);
        assertEquals(0, db.GetEntradaAnterior());
        // leitura is expected to hold exactly four rows, each with valor back at 0.
        Cursor c = db.getDatabase().rawQuery("SELECT id, valor FROM leitura", null);
        assertEquals(4, c.getCount());
        while (c.moveToNext()) {
            // Comparing id with the cursor position assumes the rows come back in id order
            // starting at 0.
            assertEquals(c.getPosition(), c.getInt(0));
            assertEquals(0, c.getInt(1));
        }
        c.close();
    }

    @Test
    public void onUpgradeRunsTheBlocksOfTheOldVersion() {
        // From version 11 every value changed in openAfterChanges is back at its default: acum1ini
        // 500, acum1max 1000, first jackpot 500, acupor, score and entrada anterior 0.
        Database upgraded = openAfterChanges(11);
        upgraded.GetAdmin();
        assertEquals(500, upgraded.acum1ini);
        assertEquals(1000, upgraded.acum1max);
        assertEquals(500.0, upgraded.GetAcumulado(0), 0);
        assertEquals(0.0, upgraded.acupor, 0);
        assertEquals(0, upgraded.GetScore());
        assertEquals(0, upgraded.GetEntradaAnterior());
        upgraded.close();

        // From version 13 the acum1 limits and first jackpot keep the written 1, 2 and 3.0, while
        // acupor, score and entrada anterior are still reset to 0.
        upgraded = openAfterChanges(13);
        upgraded.GetAdmin();
        assertEquals(1, upgraded.acum1ini);
        assertEquals(2, upgraded.acum1max);
        assertEquals(3.0, upgraded.GetAcumulado(0), 0);
        assertEquals(0.0, upgraded.acupor, 0);
        assertEquals(0, upgraded.GetScore());
        assertEquals(0, upgraded.GetEntradaAnterior());
    }

    /** Changes the stored values, marks system.db as the given older version and opens it again. */
    private Database openAfterChanges(int oldVersion) {
        SQLiteDatabase old = db.getDatabase();
        // Moves each column of interest away from its default so the assertions can tell which
        // ones the upgrade resets.
        old.execSQL("UPDATE admin SET acum1ini = 1, acum1max = 2, acupor = 0.9, incremento_dificul = 4, entrada_anterior = 5");
        old.execSQL("UPDATE valores SET acum1 = 3.0");
        // Lowering the stored version makes the next Database opened on this file upgrade from
        // oldVersion.
        old.setVersion(oldVersion);
        // Closes the current connection before a new Database opens the same file.
        db.close();
        return new Database(context);
    }
}
