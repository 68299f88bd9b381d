// Stand-in for Crashlytics (no crash-reporting backend is reachable from the JVM): the Kit the app
// hands to Fabric. The app calls none of its reporting methods, so it has none.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

    public Crashlytics() {
    }
}
