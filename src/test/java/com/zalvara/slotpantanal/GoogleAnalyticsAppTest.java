/*
 * Checks that GoogleAnalyticsApp caches one Tracker per TrackerName: repeated calls with the same
 * name return the identical object, while different names give different ones. The cast needs the
 * test run's application to be GoogleAnalyticsApp.
 */
package com.zalvara.slotpantanal;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import com.google.android.gms.analytics.Tracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GoogleAnalyticsAppTest {

    @Test
    public void eachNameGetsOneCachedTracker() {
        GoogleAnalyticsApp app = (GoogleAnalyticsApp) RuntimeEnvironment.getApplication();

        Tracker appTracker = app.getTracker(GoogleAnalyticsApp.TrackerName.APP_TRACKER);
        Tracker global = app.getTracker(GoogleAnalyticsApp.TrackerName.GLOBAL_TRACKER);

        assertSame(appTracker, app.getTracker(GoogleAnalyticsApp.TrackerName.APP_TRACKER));
        assertSame(global, app.getTracker(GoogleAnalyticsApp.TrackerName.GLOBAL_TRACKER));
        assertNotSame(appTracker, global);
        assertNotSame(global, app.getTracker(GoogleAnalyticsApp.TrackerName.ECOMMERCE_TRACKER));
    }
}
