/*
 * Produces the symbols for one spin of a five-reel, three-row slot grid and passes them on as
 * zero-based values in slotVal. Init must run first: it opens the Database, reads the med, max and
 * sorteio settings from the default SharedPreferences, seeds rand and fills tabela, whose cells 1
 * to 15 hold symbols 1 to 10, three per reel, with cell 0 left at 0. Generate then picks a mode
 * with downDificult, draws each cell through faixa and checks the paylines with Calcpre1. It next
 * applies random and count-based overrides through travaMin and travaAcum. Finally it either loads
 * a stored replay over the grid or saves the new grid as a replay string, and then copies tabela
 * into slotVal.
 */
package com.zalvara.slotpantanal;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import java.util.Arrays;
import java.util.Random;

public class GeneratorNew {
    
    /**
     * Read from the Database in Init, where 1 means a replay string has been stored; Generate only
     * loads a replay when this is 1 and never changes the field itself.
     */
    int statusReplay = 0;
    
    /**
     * downDificult overwrites this from bloqueado on every call before comparing against it.
     */
    int limitador = 44000;
    
    /**
     * Set once per spin by downDificult; it chooses the bounds handed to faixa and gates the
     * forced patterns and the symbol-2 replacement.
     */
    Boolean dowDificult = false;
    /**
     * Loaded from the "med" and "max" preferences in Init; a hit in Generate sets the field to
     * false for this instance only, as nothing here writes it back to the preferences.
     */
    Boolean max = false, med = false;
    
    /**
     * Counts calls to downDificult over this object's life; the credit test stops after 500 spins
     * and the forced sorteio patterns after 200.
     */
    public long jogadas = 0;
    
    public double ajuste = 0.0001;
    
    /**
     * Reset per spin; each payline that sets roleta or dado adds one, caldeirao and Morango add
     * one each afterwards, and a total above 1 triggers the random scatter.
     */
    public int nBonus = 0;
    
    /**
     * Set by Calcpre1 when a payline matches and cleared at the start of Generate.
     */
    public boolean caldeirao = false;
    public boolean Morango = false;
    public boolean roleta = false;
    public boolean dado = false;
    
    /**
     * sorteio keeps its last draw between spins; numSorteio, from the "sorteio" preference, is the
     * upper end of the med and max draws.
     */
    public int sorteio = 0, numSorteio = 200;
    
    public Database dbase;
    
    public Random rand;
    /**
     * Indexed [reel][row], holding one less than the matching tabela symbol, so 0 to 9.
     */
    public int[][] slotVal;
    /**
     * tabela cell for reel r and row c is 3 * r + c + 1; fech holds the three raw draws of the
     * reel being filled, at indices 1 to 3.
     */
    public int[] tabela,fech;
    /**
     * Positions of a symbol found by travaMin or travaAcum, stored from index 1, so tabAcum[k] is
     * the k-th match in cell order.
     */
    public int[] tabAcum;
    public int aposta,linhas,bloqueado,credito,numSlots;
    
    Context context;
    SharedPreferences sp;
    SharedPreferences.Editor ed;
        
        
    boolean podePagar = false;

    /**
     * rep is a split replay string whose entries 1 to 15 are read when fromTo is 1; with fromTo 0
     * this spin is stored as the replay instead. The med and max draws only run when podePg is
     * true.
     */
    public void Generate(int apostaVal,int linhasNum,int crd,int blk,String[] rep,int fromTo,boolean podePg) {
        
        Log.d("ADebugTag", "Iniciou: " + nBonus);
        
        aposta = apostaVal;
        linhas = linhasNum;
        credito = crd;
        bloqueado = blk;
        nBonus = 0;
        caldeirao = false;
        Morango = false;
        dado = false;
        roleta = false;
        podePagar = podePg;

        // Called once per spin, since each call also adds one to jogadas.
        dowDificult = downDificult(0);

        
        // Each loop fills one reel: offset 0 writes cells 1 to 3, 3 writes 4 to 6, and so on up to
        // 12 for cells 13 to 15. The draw range (84, 85, 86, 85, 84) changes with the bounds.
        for (int i = 1; i<4; i++) {
            fech[i] = rand.nextInt(84);
            if (!dowDificult) {
            // With these bounds a draw of 0 or 1 gives symbol 7, 2 to 6 gives 10, 50 to 74 gives 4
            // and 79 to 82 gives 5; a draw of 83 reaches the last bound and leaves the cell with
            // its symbol from the previous spin.
            faixa(i, 0,2,7,11,19,31,50,75,77,79,83);}
            else { Log.d("ADebugTag", "Modo Pagamento");
            // The last bound, 85, is above any value from nextInt(84), so every cell is rewritten;
            // the bands for 10, 1 and 2 are wider, e.g. 2 to 9 gives 10.
            faixa(i, 0,2,10,18,29,42,57,74,77,80,85);}
        }
        for (int i = 1; i<4; i++) {
            fech[i] = rand.nextInt(85);
            if (!dowDificult) {
            faixa(i, 3,3,8,12,20,32,51,76,78,80,84);}
            else { 
            faixa(i, 3,3,11,19,30,43,58,75,78,81,86);}
        }
        
        for (int i = 1; i<4; i++) {
            fech[i] = rand.nextInt(86);
            if (!dowDificult) {
            faixa(i, 6,4,9,13,21,33,52,77,79,81,85);}
            else {
                faixa(i, 6,4,12,20,31,44,59,76,79,82,87);
            }
        }
        
        for (int i = 1; i<4; i++) {
            fech[i] = rand.nextInt(85);
            if (!dowDificult) {
            faixa(i, 9,3,8,12,20,32,51,74,78,80,84);}
            else { 
            faixa(i, 9,3,11,19,30,43,58,75,78,81,86);}
        }
        
        for (int i = 1; i<4; i++) {
            fech[i] = rand.nextInt(84);
            if (!dowDificult) {
            faixa(i, 12,2,7,11,19,31,50,75,77,79,83);}
            else { 
            faixa(i, 12,2,10,18,29,42,57,74,77,80,85);}
        }

        // A replay is loaded here too, so that the paylines are checked on the cells it shows. The
        // load below puts them back after the adjustments that follow.
        if (fromTo == 1 && statusReplay == 1) {
            for (int x = 1; x < 16; x++) {
                tabela[x] = Integer.valueOf(rep[x]);
            }
        }

        // Paylines 1 to 20 take one cell from each reel; for example payline 1 is cells 2, 5, 8,
        // 11 and 14, the middle row.
        Calcpre1(1,2,5,8,11,14);
        Calcpre1(2,1,4,7,10,13);
        Calcpre1(3,3,6,9,12,15);
        Calcpre1(4,1,5,9,11,13);
        Calcpre1(5,3,5,7,11,15);
        Calcpre1(6,1,4,8,12,15);
        Calcpre1(7,3,6,8,10,13);
        Calcpre1(8,2,6,9,12,14);
        Calcpre1(9,2,4,7,10,14);
        Calcpre1(10,2,4,8,12,14);
        Calcpre1(11,2,6,8,10,14);
        Calcpre1(12,3,5,7,10,13);
        Calcpre1(13,1,5,9,12,15);
        Calcpre1(14,1,4,7,11,15);
        Calcpre1(15,3,6,9,11,13);
        Calcpre1(16,1,4,7,10,14);
        Calcpre1(17,3,6,9,12,14);
        Calcpre1(18,2,4,7,10,13);
        Calcpre1(19,2,6,9,12,15);
        Calcpre1(20,3,5,8,11,13);
        
        Calcpre1(20,3,5,8,11,13);
        // Paylines 21 to 25 are the three cells of a single reel; their last two indices point at
        // tabela[0], which stays 0, so only the three-in-a-row tests on the first three cells can
        // match, and only these paylines can set roleta or dado.
        Calcpre1(21,1,2,3,0,0);
        Calcpre1(22,4,5,6,0,0);
        Calcpre1(23,7,8,9,0,0);
        Calcpre1(24,10,11,12,0,0);
        Calcpre1(25,13,14,15,0,0);

        if (caldeirao) { nBonus++; }
        if (Morango) { nBonus++; }

        // Each index is drawn independently, so one cell may be written twice and another not at
        // all. The bonus flags and nBonus keep the values found above.
        if (nBonus > 1) {
            Log.d("ADebugTag", "Entrou: " + nBonus);
            tabela[rand.nextInt(15)+1] = 4;            
            tabela[rand.nextInt(15)+1] = 9;            
            tabela[rand.nextInt(15)+1] = 4;            
            tabela[rand.nextInt(15)+1] = 6;
            tabela[rand.nextInt(15)+1] = 5;
            tabela[rand.nextInt(15)+1] = 6;
            tabela[rand.nextInt(15)+1] = 4;
            tabela[rand.nextInt(15)+1] = 1;
            tabela[rand.nextInt(15)+1] = 4;
            tabela[rand.nextInt(15)+1] = 6;
            tabela[rand.nextInt(15)+1] = 1;
            tabela[rand.nextInt(15)+1] = 1;
            tabela[rand.nextInt(15)+1] = 6;
            tabela[rand.nextInt(15)+1] = 1;
            tabela[rand.nextInt(15)+1] = 4;
            Log.d("ADebugTag", "Saiu: " + nBonus);
        }
        
        // The draw covers 1 to numSorteio + 200, which is 1 to 400 with the default of 200, and
        // only 30, 40, 42 and 43 place a pattern. When this check is false, sorteio keeps whatever
        // the last draw left.
        if (dowDificult && (jogadas < 200)) {
            
            sorteio = rand.nextInt(numSorteio+200) + 1;
                
            if (sorteio == 30) {
                tabela[2] = 10;
                tabela[5] = 10;
                tabela[8] = 10;
            }
            
            if (sorteio == 40) {
                tabela[1] = 1;
                tabela[4] = 1;
                tabela[7] = 1;
                tabela[10] = 1;
                tabela[13] = 1;
             }
                  
            if (sorteio == 42) {
                tabela[7] = 1;
                tabela[10] = 1;
                tabela[13] = 1;
             }
            
             if (sorteio == 43) {
                tabela[7] = 9;
                tabela[10] = 9;
                tabela[13] = 9;
             }
            
            
        }
        
        // sorteio here may come from this spin or from an earlier draw, including a med or max
        // draw. With a fresh draw of 1 to 400, travaMin is skipped only for 350 to 400 (51 of the
        // 400 values), and only in the difficult mode with 20 or more lines and a bet other than
        // 1.
        if (linhas < 20 || aposta == 1 || (sorteio < 350) || !dowDificult) {
            travaMin(7);
        }
        
        // Draws 1 to numSorteio: values 1 to 13 each put five copies of symbol 8, 9 or 5 on one of
        // paylines 1 to 5 and clear med, and any other value changes nothing. travaAcum(8) runs
        // only when this whole block is skipped.
        if (med && podePagar && linhas >= 20 && aposta != 1) {
            sorteio = rand.nextInt(numSorteio) + 1;
            Log.i("MATEMATICA", "Sorteio Med : " + sorteio);
            
            if ( sorteio == 1) {
                            
                med = false;                
                // Cells 1, 5, 9, 11 and 13 form payline 4; the branches below use paylines 5, 2, 1
                // and 3.
                tabela[1] = 8;
                tabela[5] = 8;
                tabela[9] = 8;
                tabela[11] = 8;
                tabela[13] = 8;            
                
            }else if ( sorteio == 2) {
                
                med = false;
                tabela[3] = 8;
                tabela[5] = 8;
                tabela[7] = 8;
                tabela[11] = 8;
                tabela[15] = 8;            
                
            }else if ( sorteio == 3) {
                
                med = false;
                tabela[1] = 8;
                tabela[4] = 8;
                tabela[7] = 8;
                tabela[10] = 8;
                tabela[13] = 8;            
                
            }else if ( sorteio == 4) {
                
                med = false;
                tabela[2] = 8;
                tabela[5] = 8;
                tabela[8] = 8;
                tabela[11] = 8;
                tabela[14] = 8;            
                
            }else if ( sorteio == 5) {
                
                med = false;
                tabela[3] = 8;
                tabela[6] = 8;
                tabela[9] = 8;
                tabela[12] = 8;
                tabela[15] = 8;            
                
            }else if ( sorteio == 6) {
                
                med = false;
                tabela[3] = 9;
                tabela[5] = 9;
                tabela[7] = 9;
                tabela[11] = 9;
                tabela[15] = 9;            
                
            }else if ( sorteio == 7) {
                
                med = false;
                tabela[1] = 9;
                tabela[4] = 9;
                tabela[7] = 9;
                tabela[10] = 9;
                tabela[13] = 9;            
                
            }else if ( sorteio == 8) {
                
                med = false;
                tabela[2] = 9;
                tabela[5] = 9;
                tabela[8] = 9;
                tabela[11] = 9;
                tabela[14] = 9;            
                
            }else if ( sorteio == 9) {
                
                med = false;
                tabela[3] = 9;
                tabela[6] = 9;
                tabela[9] = 9;
                tabela[12] = 9;
                tabela[15] = 9;            
                
            }else if ( sorteio == 10) {
                
                med = false;     
                tabela[3] = 5;
                tabela[5] = 5;
                tabela[7] = 5;
                tabela[11] = 5;
                tabela[15] = 5;                       
                
            }else if ( sorteio == 11) {
                
                med = false;     
                tabela[1] = 5;
                tabela[4] = 5;
                tabela[7] = 5;
                tabela[10] = 5;
                tabela[13] = 5;                       
                
            }else if ( sorteio == 12) {
                
                med = false;     
                tabela[2] = 5;
                tabela[5] = 5;
                tabela[8] = 5;
                tabela[11] = 5;
                tabela[14] = 5;                       
                
            }else if ( sorteio == 13) {
                
                med = false;     
                tabela[3] = 5;
                tabela[6] = 5;
                tabela[9] = 5;
                tabela[12] = 5;
                tabela[15] = 5;                       
                
            }
            
        } else { travaAcum(8); }
        
        // Like the med check, this needs 20 lines or more and a bet above the minimum.
        if (max && podePagar && (linhas >= 20 && aposta != 1)) {
            // Draws 1 to numSorteio; only 1 to 5 place symbol 7, on paylines 4, 5, 2, 1 and 3 in
            // that order, and clear max.
            sorteio = rand.nextInt(numSorteio) + 1;
            Log.i("MATEMATICA", "Sorteio Max : " + sorteio);
            
            if ( sorteio == 1) {
                
                max = false;                
                tabela[1] = 7;
                tabela[5] = 7;
                tabela[9] = 7;
                tabela[11] = 7;
                tabela[13] = 7;            
                
            }else if ( sorteio == 2) {
                
                max = false;
                tabela[3] = 7;
                tabela[5] = 7;
                tabela[7] = 7;
                tabela[11] = 7;
                tabela[15] = 7;            
                
            }else if ( sorteio == 3) {
                
                max = false;
                tabela[1] = 7;
                tabela[4] = 7;
                tabela[7] = 7;
                tabela[10] = 7;
                tabela[13] = 7;            
                
            }else if ( sorteio == 4) {
                
                max = false;
                tabela[2] = 7;
                tabela[5] = 7;
                tabela[8] = 7;
                tabela[11] = 7;
                tabela[14] = 7;            
                
            }else if ( sorteio == 5) {
                
                max = false;
                tabela[3] = 7;
                tabela[6] = 7;
                tabela[9] = 7;
                tabela[12] = 7;
                tabela[15] = 7;            
                
            }
            
        } else { travaAcum(7);
        Log.i("MATEMATICA", "Sorteio Max : " + sp.getBoolean("max", false));
        }
        
        if (!dowDificult) {
           
            // Symbol 2 is left out so that a replaced cell cannot stay 2. Only one index is drawn,
            // so every replaced cell gets the same symbol.
            int[] slotsVal = new int[]{ 1,3,4,5,6,7,8,9,10 };

            int valAleat = rand.nextInt(9);

            // The tests are nested: reel 2 is only checked when reel 1 was all 2, and so on, so
            // the top cell is replaced only along an unbroken run of all-2 reels from the first.
            // For example, if reels 1 and 2 are all 2 but reel 3 is not, cells 1 and 4 change.
            if ((tabela[1] == 2 && tabela[2] == 2 && tabela[3] == 2)) {
                tabela[1] = slotsVal[valAleat];
                if (tabela[4] == 2 && tabela[5] == 2 && tabela[6] == 2) {
                   tabela[4] = slotsVal[valAleat];   
                   if (tabela[7] == 2 && tabela[8] == 2 && tabela[9] == 2) {
                     tabela[7] = slotsVal[valAleat];   
                     if (tabela[10] == 2 && tabela[11] == 2 && tabela[12] == 2) {
                        tabela[10] = slotsVal[valAleat];   
                        if (tabela[13] == 2 && tabela[14] == 2 && tabela[15] == 2) {
                            tabela[13] = slotsVal[valAleat]; 
                        }
                     }
                   }
                }
            }
           
        }
        
        
        if (fromTo == 1) {
            if (statusReplay == 1) {
                for (int x = 1; x < 16; x++) { 
                    tabela[x] = Integer.valueOf(rep[x]);
                }      
            }
        }
        
        if (fromTo == 0) {
            // The string holds all 16 tabela entries, cell 0 included, then the bet and line
            // count, as "0#t1#...#t15#aposta#linhas", so after splitting on # entry x is cell x,
            // matching the reads of rep above.
            String salvando = "";
            for (int slot : tabela) {
                salvando += slot+"#";
            }
            salvando += aposta;
            salvando += "#"+linhas;
            Log.d("REPLAY SLOTS", salvando);
            dbase.SetReplaySlots(salvando);
        
            // Only the stored status changes here; the statusReplay field keeps the value read in
            // Init.
            if (statusReplay == 0) {
               dbase.SetReplayStatus(1);
            }
        }
        
        // Cell 3 * r + c + 1 becomes slotVal[r][c], and symbols 1 to 10 become 0 to 9.
        slotVal[0][0] = tabela[1]-1;
        slotVal[0][1] = tabela[2]-1;
        slotVal[0][2] = tabela[3]-1;
        slotVal[1][0] = tabela[4]-1;
        slotVal[1][1] = tabela[5]-1;
        slotVal[1][2] = tabela[6]-1;
        slotVal[2][0] = tabela[7]-1;
        slotVal[2][1] = tabela[8]-1;
        slotVal[2][2] = tabela[9]-1;
        slotVal[3][0] = tabela[10]-1;
        slotVal[3][1] = tabela[11]-1;
        slotVal[3][2] = tabela[12]-1;
        slotVal[4][0] = tabela[13]-1;
        slotVal[4][1] = tabela[14]-1;
        slotVal[4][2] = tabela[15]-1;
    }
    
    /**
     * Counts the cells holding slot. Only when there are exactly four and slot is 7 does it
     * replace the third one found, in cell order, with a random symbol from 1 to 5. Any other
     * count, five or more included, leaves the grid unchanged.
     */
    public void travaMin(int slot){
        
        tabAcum = new int[20];   
        numSlots = 0;
        
        // The scan starts at cell 0, which always holds 0 and so never matches the 7 or 8 passed
        // here.
        for (int i=0; i<16; i++) {
            if (tabela[i] == slot) {
                numSlots++;
                tabAcum[numSlots] = i;
            }
        }
         
        if (numSlots == 4) {
            if (slot == 7) {
                    tabela[tabAcum[3]] = rand.nextInt(5)+1;
            }
        }
    }
    
    /**
     * Counts the cells holding slot. With exactly five matches it replaces the 2nd and 5th, and
     * with exactly six it replaces the 1st, 3rd and 5th, each with a random symbol from 1 to 5,
     * which leaves three of the symbol. Example: 8s in cells 1, 4, 7, 10 and 13 cause cells 4 and
     * 13 to be replaced.
     */
    public void travaAcum(int slot){
        
        tabAcum = new int[20];   
        numSlots = 0;
        
        for (int i=0; i<16; i++) {
            if (tabela[i] == slot) {
                numSlots++;
                tabAcum[numSlots] = i;
            }
        }
        
        if (numSlots == 5) {            
        
            tabela[tabAcum[2]] = rand.nextInt(5)+1;
            tabela[tabAcum[5]] = rand.nextInt(5)+1;
            
        }else if (numSlots == 6) {
        
            tabela[tabAcum[1]] = rand.nextInt(5)+1;
            tabela[tabAcum[3]] = rand.nextInt(5)+1;
            tabela[tabAcum[5]] = rand.nextInt(5)+1;
            
        }
        
    }
    
     /**
     * @param cont The Context
     */
    public void Init (Context cont) {
        
        // Must run before Generate, which uses dbase, rand, sp and the tabela, fech and slotVal
        // arrays without checking them.
        context = cont;
        dbase = new Database(cont);
        statusReplay = dbase.GetReplayStatus();
        
        // The preferences are fetched only on the first call; later calls reuse them and reload
        // med, max and sorteio.
        if ((ed == null) && (sp == null)) {
           sp = PreferenceManager.getDefaultSharedPreferences(cont);
           ed = sp.edit();
        }
        
        med = sp.getBoolean("med", false);
        max = sp.getBoolean("max", false);
        
        numSorteio = sp.getInt("sorteio", 200);
        
        dbase.GetAdmin();
               
        // Seeded from the clock, so the sequence of spins differs from run to run.
        rand = new Random(System.nanoTime());
        
        slotVal = new int[5][3];
        tabela = new int[16];
        fech = new int[4];

        Arrays.fill(tabela, 0);
        Arrays.fill(fech, 0);

        // Starting grid shown before the first spin; cell 0 stays 0.
        tabela[1] = 1;
        tabela[2] = 2;
        tabela[3] = 3;
        tabela[4] = 4;
        tabela[5] = 5;
        tabela[6] = 6;
        tabela[7] = 7;
        tabela[8] = 8;
        tabela[9] = 9;
        tabela[10] = 10;
        tabela[11] = 1;
        tabela[12] = 2;
        tabela[13] = 3;
        tabela[14] = 4;
        tabela[15] = 5;         
        
    }
    
    /**
     * Returns true when credito is under a limit set by bloqueado during the first 500 spins, or
     * on a 1-in-10 roll during the first 239 spins when bloqueado is 50. Example: bloqueado 10
     * sets the limit to 100000, so credito 80000 at jogadas 12 gives true and 120000 gives false.
     * Every call adds one to jogadas.
     */
    public boolean downDificult(int jogVal) {
        
        int sorte = rand.nextInt(10) + 1;
        
        boolean downDif = false;
        
        Log.d("MATEMATICA", "Sorte: " + sorte);

        if (bloqueado == 5) {
            limitador = 50000;
        } else if (bloqueado == 10) {
            limitador = 100000;
        } else if (bloqueado == 15) {
            limitador = 150000;
        } else if (bloqueado == 20) {
            limitador = 200000;
        } else if (bloqueado == 30) {
            limitador = 300000;
        } else {
            // Any other bloqueado, 50 included, gets 42500.
            limitador = 42500;
        }
        
        // && binds tighter than ||, so this is (credit test and jogadas < 500) or (sorte 4,
        // jogadas < 239 and bloqueado 50).
        if ((credito < limitador) && (jogadas < 500) || (sorte == 4) && (jogadas < 239) && (bloqueado == 50) ) {
		
            downDif = true;
           

        }
        
        jogadas += 1;
        
        Log.i("MATEMATICA", "jogadas: " + jogadas);
        Log.i("MATEMATICA", "bloqueado: " + bloqueado);
        Log.i("MATEMATICA", "dowDificult: " + downDif);
        
	return downDif;
        
    }
    
    /**
     * Tests one payline and sets at most one flag. Symbol 5 on four or five cells, or on three
     * adjacent cells, sets Morango. Otherwise symbol 10 on all five, on the first or last four, or
     * on the first or last three sets caldeirao. Failing both, paylines 21 and up set roleta for
     * three 2s or dado for three 3s on the first three cells, each adding one to nBonus. Example:
     * 10, 1, 10, 10, 10 fails every earlier 10 test but matches the last three.
     */
    public void Calcpre1(int linha,int val1,int val2, int val3, int val4, int val5){
        
        if ((tabela[val1] == 5) && (tabela[val2] == 5) && (tabela[val3] == 5) && (tabela[val4] == 5) && (tabela[val5] == 5)) {
            Morango = true;
        } else { 
            if ((tabela[val1] == 5) && (tabela[val2] == 5) && (tabela[val3] == 5) && (tabela[val4] == 5)) {
                Morango = true;
            } else { 
                if ((tabela[val1] == 5) && (tabela[val2] == 5) && (tabela[val3] == 5) && (tabela[val5] == 5)) {
                    Morango = true;
                } else { 
                    if ((tabela[val1] == 5) && (tabela[val2] == 5) && (tabela[val4] == 5) && (tabela[val5] == 5)) {
                        Morango = true; 
                    } else { 
                        if ((tabela[val1] == 5) && (tabela[val3] == 5) && (tabela[val4] == 5) && (tabela[val5] == 5)) {
                            Morango = true; 
                        } else { 
                            if ((tabela[val2] == 5) && (tabela[val3] == 5) && (tabela[val4] == 5) && (tabela[val5] == 5)) {
                                Morango = true; 
                            } else { 
                                if ((tabela[val1] == 5) && (tabela[val2] == 5) && (tabela[val3] == 5)) {
                                    Morango = true; 
                                } else { 
                                    if ((tabela[val2] == 5) && (tabela[val3] == 5) && (tabela[val4] == 5)) {
                                        Morango = true; 
                                    } else { 
                                        if ((tabela[val3] == 5) && (tabela[val4] == 5) && (tabela[val5] == 5)) {
                                            Morango = true; 
                                        } else { 
                                             if ((tabela[val1] == 10) && (tabela[val2] == 10) && (tabela[val3] == 10) && (tabela[val4] == 10) && (tabela[val5] == 10)) {
                                                caldeirao = true;
                                            } else { 
                                                 if ((tabela[val1] == 10) && (tabela[val2] == 10) && (tabela[val3] == 10) && (tabela[val4] == 10)) {
                                                    caldeirao = true;
                                                } else { 
                                                     if ((tabela[val2] == 10) && (tabela[val3] == 10) && (tabela[val4] == 10) && (tabela[val5] == 10)) {
                                                        caldeirao = true;
                                                    } else { 
                                                         if ((tabela[val1] == 10) && (tabela[val2] == 10) && (tabela[val3] == 10)) {
                                                            caldeirao = true;
                                                         } else { 
                                                             if ((tabela[val3] == 10) && (tabela[val4] == 10) && (tabela[val5] == 10)) {
                                                                caldeirao = true;
                                                             } else{ 
                                                                 if ((tabela[val1] == 2) && (tabela[val2] == 2) && (tabela[val3] == 2) && linha >= 21) {
                                                                    roleta = true;
                                                                    nBonus += 1;
                                                                 }else{ 
                                                                     if ((tabela[val1] == 3) && (tabela[val2] == 3) && (tabela[val3] == 3) && linha >= 21) {
                                                                        dado = true;
                                                                        nBonus += 1;
                                                                     }
                                                                 }

                                                            }
                                                         }
                                                    }
                                                }
                                            }                         
                                        }
                                    }
                                }
                            }
                        }
                    }    
                } 
            }
        }
    
    }

    /**
     * Writes tabela[off + val0] from fech[off] using ascending bounds val1 to val10: below val1
     * gives 7, then each band up to the next bound gives 10, 1, 2, 3, 6, 4, 9, 8 and 5 in turn,
     * and a draw at or above val10 writes nothing. fech[off] must already hold the draw for this
     * cell.
     */
    public void faixa(int off,int val0,int val1,int val2,int val3,int val4,int val5,int val6,int val7,int val8,int val9,int val10) {
        
        
        if (fech[off] >= val1) {
          if (fech[off] >= val2) {
             if (fech[off] >= val3) {
               if (fech[off] >= val4) {
                 if (fech[off] >= val5) {
                    if (fech[off] >= val6) {
                      if (fech[off] >= val7) {
                       if (fech[off]>= val8) {
                         if (fech[off] >= val9) {
                           if (fech[off] >= val10) {
                           }else{  tabela[(off + val0)] = 5;  }
                         }else{    tabela[(off + val0)] = 8;   }
                       }else{     tabela[(off + val0)] = 9;   }
                     }else{      tabela[(off + val0)] = 4;   }
                   }else{       tabela[(off + val0)] = 6;   }
                 }else{        tabela[(off + val0)] = 3;   }
              }else{         tabela[(off + val0)] = 2;   }
            }else{          tabela[(off + val0)] = 1;   }
          }else{           tabela[(off + val0)] = 10;  }
        }else{             tabela[(off + val0)] = 7;   }
    }
}
