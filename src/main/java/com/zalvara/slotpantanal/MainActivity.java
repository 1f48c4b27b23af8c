package com.zalvara.slotpantanal;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * Starts the game: shows the replay saved by the last spin (or a first spin when there is none),
 * and spins again on each tap of the view.
 */
public class MainActivity extends Activity {

    public GeneratorNew generator = new GeneratorNew();
    public Database dbase;
    TextView reels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        generator.Init(this);
        dbase = generator.dbase;
        reels = new TextView(this);
        reels.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Spin(0);
            }
        });
        setContentView(reels);
        Spin(1);
    }

    /**
     * fromTo 1 loads the saved replay when its status is 1; fromTo 0 saves this spin as the replay.
     */
    void Spin(int fromTo) {
        int aposta = getIntent().getIntExtra("aposta", 1);
        int linhas = getIntent().getIntExtra("linhas", 25);
        generator.Generate(aposta, linhas, dbase.GetCredito(), dbase.GetBloqueado(),
                dbase.GetReplaySlots().split("#"), fromTo, true);

        String text = "";
        for (int row = 0; row < 3; row++) {
            for (int reel = 0; reel < 5; reel++) {
                text += generator.slotVal[reel][row] + " ";
            }
            text += "\n";
        }
        reels.setText(text + "Bonus: " + generator.nBonus);
    }
}
