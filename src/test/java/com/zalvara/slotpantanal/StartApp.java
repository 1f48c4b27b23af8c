package com.zalvara.slotpantanal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app in its host, Robolectric: run with `mvn -q test -Dtest=StartApp`. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println(activity.reels.getText() + "\n");
        for (int tap = 0; tap < 2; tap++) {
            activity.reels.performClick();
            System.out.println(activity.reels.getText() + "\n");
        }
    }
}
