/*
 * Keeps one Google Analytics Tracker per TrackerName for the whole app, building each the first
 * time getTracker asks for it and reusing it afterwards.
 */
package com.zalvara.slotpantanal;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

public class GoogleAnalyticsApp extends Application {

      private static final String PROPERTY_ID = "UA-00000000-0";

      public static int GENERAL_TRACKER = 0;

      public enum TrackerName {
          APP_TRACKER,
          GLOBAL_TRACKER,
          ECOMMERCE_TRACKER,
      }

      public HashMap<TrackerName, Tracker> mTrackers = new HashMap<TrackerName, Tracker>();

      public GoogleAnalyticsApp() {
          super();
      }

      /**
       * Synchronized so that two threads asking for the same name cannot both build a tracker.
       * APP_TRACKER is built from PROPERTY_ID, GLOBAL_TRACKER from the global_tracker XML, and any
       * other name from the ecommerce_tracker XML.
       */
      synchronized public Tracker getTracker(TrackerName trackerId) {
          if (!mTrackers.containsKey(trackerId)) {

              GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
              Tracker t;
              if (trackerId == TrackerName.APP_TRACKER) {
                  t = analytics.newTracker(PROPERTY_ID);
                 
              } else if (trackerId == TrackerName.GLOBAL_TRACKER) {
                  t = analytics.newTracker(R.xml.global_tracker);
                 
              } else {
                  t = analytics.newTracker(R.xml.ecommerce_tracker);
                  
              }
              mTrackers.put(trackerId, t);
          }
          return mTrackers.get(trackerId);
      }

}
