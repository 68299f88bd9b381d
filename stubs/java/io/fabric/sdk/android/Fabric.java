// Stand-in for Fabric (no Fabric backend is reachable from the JVM): holds the process-wide Fabric
// set up with its context, kits and debug flag.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Fabric {

    private static Fabric sSingleton;

    private final Context mContext;
    private final List<Kit> mKits;
    private final boolean mDebuggable;

    private Fabric(Context context, List<Kit> kits, boolean debuggable) {
        mContext = context;
        mKits = kits;
        mDebuggable = debuggable;
    }

    /**
     * The first Fabric passed in stays the process-wide one; later calls return it unchanged.
     */
    public static synchronized Fabric with(Fabric fabric) {
        if (sSingleton == null) {
            sSingleton = fabric;
        }
        return sSingleton;
    }

    public static class Builder {

        private final Context mContext;
        private List<Kit> mKits = new ArrayList<>();
        private boolean mDebuggable;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder kits(Kit... kits) {
            mKits = new ArrayList<>(Arrays.asList(kits));
            return this;
        }

        public Builder debuggable(boolean debuggable) {
            mDebuggable = debuggable;
            return this;
        }

        public Fabric build() {
            return new Fabric(mContext, mKits, mDebuggable);
        }
    }
}
