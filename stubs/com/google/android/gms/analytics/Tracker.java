// Stand-in for Google's analytics Tracker: it records and sends nothing.
package com.google.android.gms.analytics;

public class Tracker {
}
