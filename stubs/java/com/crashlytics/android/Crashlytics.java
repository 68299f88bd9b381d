// Stand-in for Crashlytics (no crash-reporting backend is reachable from the JVM): the Kit the app
// hands to Fabric, and the reporting calls, which it keeps in memory.
package com.crashlytics.android;

import java.util.ArrayList;
import java.util.List;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
    private static final List<String> sLogs = new ArrayList<>();
    private static final List<Throwable> sExceptions = new ArrayList<>();
    private static String sUserIdentifier;
    private static String sUserName;

    public Crashlytics() {
    }

    public static synchronized void log(int priority, String tag, String msg) {
        sLogs.add(priority + "/" + tag + ": " + msg);
    }

    public static synchronized void logException(Throwable throwable) {
        sExceptions.add(throwable);
    }

    public static void setUserIdentifier(String identifier) {
        sUserIdentifier = identifier;
    }

    public static void setUserName(String name) {
        sUserName = name;
    }
}
