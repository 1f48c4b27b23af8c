/*
 * Keeps the game's persistent state in a local SQLite file through SQLiteOpenHelper. Five tables
 * are created on first open, and each public getter or setter opens the writable database, runs
 * one query or update, and returns. The valores, config, admin and replay tables each hold a
 * single seeded row, so getters read the first row and setters update without a WHERE clause;
 * leitura holds four rows keyed by id. GetAdmin and GetAcumefect also copy what they read into
 * public fields, and EreaseLeitura uses those fields to reseed the tables. When the database
 * cannot be opened, every accessor returns 0 or null, or does nothing.
 */
package com.zalvara.slotpantanal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class Database extends SQLiteOpenHelper {

    // versao do banco de dados, caso haja atualização nas tabelas, incremente 1
    public static final int DB_VERSION = 15;
    // nome do arquivo de banco de dados
    public static final String DB_NAME = "system.db";
    Context context;
    public String timeControl;
    public Utils util = new Utils();
    /**
     * These fields mirror the first eight columns of admin, in table order. They are filled only
     * by GetAdmin and are not refreshed by SetAdmin or SetAdminAcum, so they go stale until
     * GetAdmin runs again.
     */
    public int dificul;
    public double acupor;
    public int acum1ini;
    public int acum1max;
    public int acum2ini;
    public int acum2max;
    public int acum3ini;
    public int acum3max;
    /**
     * Cached copy of valores.acumefect, written by GetAcumefect. It stays 0.0 until that method
     * has been called.
     */
    public double acumefect;
    public int count;
    public String hash;

    /**
     * Construtor padrão
     * @param ctx  Contexto para a conexão com o banco de dados
     *
     */
    public Database(Context ctx)
    {
        // A null CursorFactory means the default cursors are used. The file is created and
        // onCreate runs lazily, on the first getWritableDatabase call, not here.
        super(ctx, DB_NAME, null, DB_VERSION);
        context = ctx;
    }

    public SQLiteDatabase getDatabase()
    {
        SQLiteDatabase db = null;

        try
        {
            // Opening may create the file (onCreate) or migrate it (onUpgrade). Any failure is
            // printed and swallowed, so callers see a null result instead of an exception, which
            // is why every method below checks for null.
            db = getWritableDatabase();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return db;
    }

    public void EreaseLeitura()
    {
        // This must run before the INSERT into valores, because that statement reads acum1ini,
        // acum2ini and acum3ini from the fields that GetAdmin fills. If GetAdmin could not open
        // the database, the fields keep their earlier values, which are 0 if never loaded.
        GetAdmin();

        SQLiteDatabase db = getDatabase();

        if( db != null )
        {
            // Both tables are emptied and rebuilt, not updated, so the reseeded rows end up
            // identical to a fresh install except for the accumulators.
            db.execSQL( "DELETE FROM leitura" );
            db.execSQL( "DELETE FROM valores" );
            db.execSQL( "UPDATE admin SET entrada_anterior = 0" );
            // Credit and acumefect go back to zero, and each accumulator restarts at its
            // configured initial value. With the seeded admin row this gives 500, 700 and 1200.
            db.execSQL( "INSERT INTO valores VALUES(0, " + acum1ini + ", " + acum2ini + ", " + acum3ini + ", 0.0)" );
            // These four rows repeat the ones created in onCreate: ids 0 and 1 carry a placeholder
            // date text, and ids 2 and 3 store 0 in the data column.
            db.execSQL( "INSERT INTO leitura VALUES(0, 0, '**/**/**** **:**:**', 0)" );
            db.execSQL( "INSERT INTO leitura VALUES(1, 0, '**/**/**** **:**:**', 0)" );
            db.execSQL( "INSERT INTO leitura VALUES(2, 0, 0, 0)" );
            db.execSQL( "INSERT INTO leitura VALUES(3, 0, 0, 0)" );
        }
    }

    public Double GetAcumefect()
    {
        double roll = 0;
        SQLiteDatabase db = getDatabase();

        if( db == null ) return roll;

        Cursor c = db.rawQuery("SELECT acumefect FROM valores", null);
        c.moveToFirst();
        // Besides returning it, the value is cached in the acumefect field. The primitive double
        // is boxed into the Double return type.
        acumefect = c.getDouble(0);
        roll = acumefect;
        c.close();

        return roll;
    }

    public Double GetAcumulado(int ID)
    {
        double roll = 0;
        SQLiteDatabase db = getDatabase();

        if( db == null ) return roll;

        Cursor c = db.rawQuery("SELECT acum1, acum2, acum3 FROM valores", null);
        c.moveToFirst();
        // ID is used directly as the column index of this three-column query: 0 reads acum1, 1
        // reads acum2 and 2 reads acum3. Any other ID is not a column of the result.
        roll = c.getDouble(ID);
        c.close();

        return roll;
    }

    public void GetAdmin()
    {
        SQLiteDatabase db = getDatabase();

        if( db != null )
        {
            // SELECT * depends on the column order declared in onCreate: index 0 is dificul, index
            // 1 is acupor, and indexes 2 to 7 are the three ini/max pairs. The trailing columns
            // (serial, pwd, exp and the two counters) are not read. Reordering the CREATE TABLE
            // would shift every value read here.
            Cursor c = db.rawQuery("SELECT * FROM admin",null);
            c.moveToFirst();
            dificul = c.getInt(0);
            acupor = c.getDouble(1);
            acum1ini = c.getInt(2);
            acum1max = c.getInt(3);
            acum2ini = c.getInt(4);
            acum2max = c.getInt(5);
            acum3ini = c.getInt(6);
            acum3max = c.getInt(7);
            c.close();
        }
    }

    public int GetCredito()
    {
        SQLiteDatabase db = getDatabase();

        int val = 0;

        if( db != null )
        {
            Cursor c = db.rawQuery("SELECT credito FROM valores", null);
            c.moveToFirst();
            val = c.getInt(0);
            c.close();
        }

        return val;
    }

    public int GetFlag()
    {
        SQLiteDatabase db = getDatabase();

        int val = 0;

        if( db != null )
        {
            Cursor c = db.rawQuery("SELECT flag_erro FROM config", null);
            c.moveToFirst();
            val = c.getInt(0);
            c.close();
        }

        return val;
    }

    public int GetAction()
    {
        SQLiteDatabase db = getDatabase();

        int val = 0;

        if( db != null )
        {
            Cursor c = db.rawQuery("SELECT action FROM config", null);
            c.moveToFirst();
            val = c.getInt(0);
            c.close();
        }

        return val;
    }

    public int GetBonusToCall()
    {
        SQLiteDatabase db = getDatabase();

        int val = 0;

        if( db != null )
        {
            Cursor c = db.rawQuery("SELECT bonustocall FROM replay", null);
            c.moveToFirst();
            val = c.getInt(0);
            c.close();
        }

        return val;
    }

    public int GetReplayStatus()
    {
        SQLiteDatabase db = getDatabase();

        int val = 0;

        if( db != null )
        {
            Cursor c = db.rawQuery("SELECT status FROM replay", null);
            c.moveToFirst();
            val = c.getInt(0);
            c.close();
        }

        return val;
    }

    public int GetPendrive()
    {
        SQLiteDatabase db = getDatabase();

        int val = 0;

        if( db != null )
        {
            Cursor c = db.rawQuery("SELECT pendrive FROM config", null);
            c.moveToFirst();
            val = c.getInt(0);
            c.close();
        }

        return val;
    }

    public int GetBloqueado()
    {
        SQLiteDatabase db = getDatabase();

        int val = 0;

        if( db != null )
        {
            Cursor c = db.rawQuery("SELECT bloqueado FROM config", null);
            c.moveToFirst();
            val = c.getInt(0);
            c.close();
        }

        return val;
    }

    public int GetScore()
    {
        SQLiteDatabase db = getDatabase();

        int val = 0;

        if( db != null )
        {
            // Reads incremento_dificul, the same column written by both SetScore and
            // SetIncrentoDificul.
            Cursor c = db.rawQuery("SELECT incremento_dificul FROM admin", null);
            c.moveToFirst();
            val = c.getInt(0);
            c.close();
        }

        return val;
    }

    public int GetEntradaAnterior()
    {
        int entrada = 0;

        SQLiteDatabase db = getDatabase();

        if( db != null )
        {
            Cursor c = db.rawQuery("SELECT entrada_anterior FROM admin", null);
            c.moveToFirst();
            entrada = c.getInt(0);
            c.close();
        }

        return entrada;
    }

    public String GetDataControle()
    {
        SQLiteDatabase db = getDatabase();

        String val = null;

        if( db != null )
        {
            Cursor c = db.rawQuery("SELECT data_controle FROM config", null);
            c.moveToFirst();
            val = c.getString(0);
            c.close();
        }

        return val;
    }

    public String GetExpDate()
    {
        SQLiteDatabase db = getDatabase();

        String val = null;

        if( db != null )
        {
            Cursor c = db.rawQuery("SELECT exp FROM admin",null);
            c.moveToFirst();
            // exp is declared INTEGER and seeded as 0, but getString returns its text form, so
            // this normally yields "0" until WriteExpDate stores something else.
            val = c.getString(0);
        }

        return val;
    }

    public String GetPwd()
    {
        SQLiteDatabase db = getDatabase();

        String val = null;

        if( db != null )
        {
            Cursor c = db.rawQuery("SELECT pwd FROM admin",null);
            c.moveToFirst();
            val = c.getString(0);
            c.close();
        }

        return val;
    }

    public String GetSerial()
    {
        SQLiteDatabase db = getDatabase();

        String val = null;

        if( db != null )
        {
            Cursor c = db.rawQuery("SELECT serial FROM admin",null);
            c.moveToFirst();
            val = c.getString(0);
        }

        return val;
    }

    public String GetDono()
    {
        SQLiteDatabase db = getDatabase();

        String val = null;

        if( db != null )
        {
            Cursor c = db.rawQuery("SELECT dono FROM config", null);
            c.moveToFirst();
            val = c.getString(0);
            c.close();
        }

        return val;
    }

    public String GetDataCadastro()
    {
        SQLiteDatabase db = getDatabase();

        String val = null;

        if( db != null )
        {
            Cursor c = db.rawQuery("SELECT data_cadastro FROM config", null);
            c.moveToFirst();
            val = c.getString(0);
            c.close();
        }

        return val;
    }

    public String GetSSID()
    {
        SQLiteDatabase db = getDatabase();

        String val = null;

        if( db != null )
        {
            Cursor c = db.rawQuery("SELECT ssid FROM config", null);
            c.moveToFirst();
            val = c.getString(0);
            c.close();
        }

        return val;
    }

    public String GetMAC()
    {
        SQLiteDatabase db = getDatabase();

        String val = null;

        if( db != null )
        {
            Cursor c = db.rawQuery("SELECT mac FROM config", null);
            c.moveToFirst();
            val = c.getString(0);
            c.close();
        }

        return val;
    }

    public String GetMenu()
    {
        SQLiteDatabase db = getDatabase();

        String val = null;

        if( db != null )
        {
            Cursor c = db.rawQuery("SELECT menu FROM config", null);
            c.moveToFirst();
            val = c.getString(0);
            c.close();
        }

        return val;
    }

    public String GetErro()
    {
        SQLiteDatabase db = getDatabase();

        String val = null;

        if( db != null )
        {
            Cursor c = db.rawQuery("SELECT erro FROM config", null);
            c.moveToFirst();
            val = c.getString(0);
            c.close();
        }

        return val;
    }

    public String GetReplaySlots()
    {
        SQLiteDatabase db = getDatabase();

        String val = null;

        if( db != null )
        {
            Cursor c = db.rawQuery("SELECT slots FROM replay", null);
            c.moveToFirst();
            val = c.getString(0);
            c.close();
        }

        return val;
    }

    public void SetAcumefect(Double valor)
    {
        SQLiteDatabase db = getDatabase();

        if( db != null )
        {
            // The number is written inside quotes, as text. Because the column type DOUBLE has
            // REAL affinity in SQLite, numeric-looking text is converted back to a real number on
            // storage.
            db.execSQL("UPDATE valores SET acumefect ='" + valor + "'");
        }
    }

    public void SetAcumulado(int ID, Double valor)
    {
        SQLiteDatabase db = getDatabase();

        if( db != null )
        {
            // IDs 0, 1 and 2 select acum1, acum2 and acum3, matching the column indexes used by
            // GetAcumulado. Any other ID leaves the table unchanged.
            switch( ID )
            {
                case 0:
                    db.execSQL("UPDATE valores SET acum1 = " + valor);
                    break;
                case 1:
                    db.execSQL("UPDATE valores SET acum2 = " + valor);
                    break;
                case 2:
                    db.execSQL("UPDATE valores SET acum3 = " + valor);
                    break;
            }
        }
    }

    public void SetAdmin(double valor)
    {
        SQLiteDatabase db = getDatabase();

        if( db != null )
        {
            // This overload adds to acupor instead of replacing it. Overload choice follows the
            // argument type: SetAdmin(5.0) raises acupor by 5.0, for example from 0.5 to 5.5,
            // while SetAdmin(5) goes to the int overload and sets dificul to 5.
            db.execSQL("UPDATE admin SET acupor = acupor + " + valor);
        }
    }

    /**
     * Overwrites incremento_dificul; it has the same effect as SetIncrentoDificul.
     */
    public void SetScore( long valor )
    {
        SQLiteDatabase db = getDatabase();

        if( db != null )
        {
            db.execSQL("UPDATE admin SET incremento_dificul = " + valor);
        }
    }

    /**
     * Replaces dificul outright. The cached dificul field keeps its old value until GetAdmin is
     * called.
     */
    public void SetAdmin(int valor)
    {
        SQLiteDatabase db = getDatabase();

        if( db != null )
        {
            db.execSQL("UPDATE admin SET dificul = "+ valor);
        }
    }

    /**
     * ID 0, 1 or 2 selects which ini/max pair of columns receives valor1 and valor2; any other ID
     * writes nothing. No check ties ini to max, so the caller decides whether valor1 may exceed
     * valor2.
     */
    public void SetAdminAcum(int ID, int valor1, int valor2 )
    {
        SQLiteDatabase db = getDatabase();

        if( db != null )
        {
            switch( ID )
            {
                case 0:
                    db.execSQL("UPDATE admin SET acum1ini = "+ valor1);
                    db.execSQL("UPDATE admin SET acum1max = "+ valor2);
                    break;
                case 1:
                    db.execSQL("UPDATE admin SET acum2ini = "+ valor1);
                    db.execSQL("UPDATE admin SET acum2max = "+ valor2);
                    break;
                case 2:
                    db.execSQL("UPDATE admin SET acum3ini = "+ valor1);
                    db.execSQL("UPDATE admin SET acum3max = "+ valor2);
                    break;
            }
        }
    }

    public void SetCredito(int valor)
    {
        SQLiteDatabase db = getDatabase();

        if( db != null )
        {
            // Replaces the stored credit with an absolute value; any arithmetic on the credit
            // happens in the caller before this call.
            db.execSQL("UPDATE valores SET credito = " + valor);
        }
    }

    public void SetFlag(int val)
    {
        SQLiteDatabase db = getDatabase();

        if( db != null )
        {
            db.execSQL("UPDATE config SET flag_erro = " + val);
        }
    }

    public void SetAction(int val)
    {
        SQLiteDatabase db = getDatabase();

        if( db != null )
        {
            db.execSQL("UPDATE config SET action = " + val);
        }
    }

    public void SetBonusToCall(int val)
    {
        SQLiteDatabase db = getDatabase();

        if( db != null )
        {
            db.execSQL("UPDATE replay SET bonustocall = " + val);
        }
    }

    public void SetReplayStatus(int val)
    {
        SQLiteDatabase db = getDatabase();

        if( db != null )
        {
            db.execSQL("UPDATE replay SET status = " + val);
        }
    }

    public void SetPendrive(int status)
    {
        SQLiteDatabase db = getDatabase();

        if( db != null )
        {
            db.execSQL("UPDATE config SET pendrive = " + status);
        }
    }

    public void SetBloqueado(int status)
    {
        SQLiteDatabase db = getDatabase();

        if( db != null )
        {
            db.execSQL("UPDATE config SET bloqueado = " + status);
        }
    }

    /**
     * Same column and statement as SetScore.
     */
    public void SetIncrentoDificul(long jogadas)
    {
        SQLiteDatabase db = getDatabase();

        if( db != null )
        {
            db.execSQL("UPDATE admin SET incremento_dificul = " + jogadas);
        }
    }

    public void SetEntradaAnterior(long jogada)
    {
        SQLiteDatabase db = getDatabase();

        if( db != null )
        {
            db.execSQL("UPDATE admin SET entrada_anterior = " + jogada);
        }
    }

    public void SetSerial(String serial)
    {
        SQLiteDatabase db = getDatabase();

        if( db != null )
        {
            // The value is passed as a bound argument. String.valueOf turns a null argument into
            // the four-letter text "null", the same text the admin row is seeded with for serial.
            db.execSQL("UPDATE admin SET serial = ?", new Object[]{ String.valueOf(serial) });
        }
    }

    public void SetDono(String nome)
    {
        SQLiteDatabase db = getDatabase();

        if( db != null )
        {
            db.execSQL("UPDATE config SET dono = ?", new Object[]{ String.valueOf(nome) });
        }
    }

    public void SetDataCadastro(String data)
    {
        SQLiteDatabase db = getDatabase();

        if( db != null )
        {
            db.execSQL("UPDATE config SET data_cadastro = ?", new Object[]{ String.valueOf(data) });
        }
    }

    public void SetMenu(String arquivo)
    {
        SQLiteDatabase db = getDatabase();

        if( db != null )
        {
            db.execSQL("UPDATE config SET menu = ?", new Object[]{ String.valueOf(arquivo) });
        }
    }

    public void SetSSID(String ssid)
    {
        SQLiteDatabase db = getDatabase();

        if( db != null )
        {
            db.execSQL("UPDATE config SET ssid = ?", new Object[]{ String.valueOf(ssid) });
        }
    }

    public void SetMAC(String mac)
    {
        SQLiteDatabase db = getDatabase();

        if( db != null )
        {
            db.execSQL("UPDATE config SET mac = ?", new Object[]{ String.valueOf(mac) });
        }
    }

    public void SetErro(String erro)
    {
        SQLiteDatabase db = getDatabase();

        if( db != null )
        {
            db.execSQL("UPDATE config SET erro = ?", new Object[]{ String.valueOf(erro) });
        }
    }

    public void SetReplaySlots(String slots)
    {
        SQLiteDatabase db = getDatabase();

        if( db != null )
        {
            db.execSQL("UPDATE replay SET slots = ?", new Object[]{ String.valueOf(slots) });
        }
    }

    public void WriteExpDate(String dataExpiracao)
    {
        SQLiteDatabase db = getDatabase();

        if( db != null )
        {
            db.execSQL("UPDATE admin SET exp = ?", new Object[]{ String.valueOf(dataExpiracao) });
        }
    }

    /**
     * Stores whatever string is given into admin.pwd; onCreate seeds that column with a fixed
     * 32-character hex string.
     */
    public void WriteNewPasswd(String hash)
    {
        SQLiteDatabase db = getDatabase();

        if( db != null )
        {
            db.execSQL("UPDATE admin SET pwd = ?", new Object[]{ String.valueOf(hash) });
        }
    }

    /**
     * Cria as tabelas e insere os valores iniciais
     */
    @Override
    public void onCreate(SQLiteDatabase db)
    {
        // The accumulator seeds 500, 700 and 1200 equal the acum1ini, acum2ini and acum3ini values
        // seeded into admin below, so a fresh install starts each accumulator at its configured
        // initial value.
        db.execSQL("CREATE TABLE valores(credito INTEGER,acum1 DOUBLE,acum2 DOUBLE,acum3 DOUBLE,acumefect DOUBLE)");
        db.execSQL("INSERT INTO valores VALUES(0, 500.0000, 700.0000, 1200.0000, 0.0)");
        db.execSQL("CREATE TABLE leitura(id INTEGER,valor INTEGER,data VARCHAR(25),data_order INTEGER)");
        db.execSQL("CREATE TABLE config (dono STRING, erro STRING, flag_erro INTEGER, menu STRING, ssid STRING, data_corte INTEGER, data_cadastro STRING, action INTEGER, data_controle STRING,bloqueado INTEGER,pendrive INTEGER, mac STRING)");
        // The twelve values follow the twelve config columns in order. Columns declared STRING get
        // NUMERIC affinity in SQLite, so numeric-looking seeds are stored as numbers, and
        // getString still returns them as text.
        db.execSQL("INSERT INTO config VALUES('default','',1,'01_','default',-1,'20141120',0,0,80,1,'default')");
        db.execSQL("INSERT INTO leitura VALUES(0, 0, '**/**/**** **:**:**', 0)");
        db.execSQL("INSERT INTO leitura VALUES(1, 0, '**/**/**** **:**:**', 0)");
        db.execSQL("INSERT INTO leitura VALUES(2, 0, 0, 0)");
        db.execSQL("INSERT INTO leitura VALUES(3, 0, 0, 0)");
        db.execSQL("CREATE TABLE admin(dificul INTEGER,acupor DOUBLE,acum1ini INTEGER,acum1max INTEGER,acum2ini INTEGER,acum2max INTEGER,acum3ini INTEGER,acum3max INTEGER,serial STRING,pwd STRING,exp INTEGER,incremento_dificul INTEGER, entrada_anterior INTEGER)");
        // The column order here must match what GetAdmin reads by index. The seeded ini/max pairs
        // are 500/1000, 700/1200 and 1200/2000. The literal 000000 is simply the integer 0 for
        // exp.
        db.execSQL("INSERT INTO admin VALUES(60, 0.5, 500, 1000, 700, 1200, 1200, 2000, 'null', '13251aad66f09546d33aaac8222adbc0', 000000,0,0)");
        db.execSQL("CREATE TABLE replay(status INTEGER,slots STRING, bonustocall INTEGER)");
        db.execSQL("INSERT INTO replay VALUES(0,'default',0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The two checks are independent, not else-if: upgrading from version 11 or lower runs
        // both blocks, from 12 to 14 only the second, and a file already at 15 never enters
        // onUpgrade. Both blocks only update existing rows; they change no table structure.
        if( oldVersion <= 11 )
        {
            // The accumulator limits and the current valores accumulators are reset together to
            // the same numbers onCreate uses, so an upgraded install matches a fresh one for these
            // columns.
            db.execSQL("UPDATE admin SET acum1ini = 500");
            db.execSQL("UPDATE admin SET acum2ini = 700");
            db.execSQL("UPDATE admin SET acum3ini = 1200");
            db.execSQL("UPDATE admin SET acum1max = 1000");
            db.execSQL("UPDATE admin SET acum2max = 1200");
            db.execSQL("UPDATE admin SET acum3max = 2000");
            db.execSQL("UPDATE valores SET acum1 = 500.0");
            db.execSQL("UPDATE valores SET acum2 = 700.0");
            db.execSQL("UPDATE valores SET acum3 = 1200.0");
        }

        if( oldVersion <= 14 )
        {
            db.execSQL( "UPDATE admin SET incremento_dificul = 0" );
            db.execSQL( "UPDATE admin SET entrada_anterior = 0" );
            // An upgrade sets acupor to 0.0, while onCreate seeds 0.5, so this value differs
            // between upgraded and fresh installs.
            db.execSQL( "UPDATE admin SET acupor = 0.0" );
        }
    }
}
