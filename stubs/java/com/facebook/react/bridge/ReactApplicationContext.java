// Stand-in for React Native's ReactApplicationContext (no JS engine runs on the JVM): the
// ReactContext handed to native modules when they are created.
package com.facebook.react.bridge;

import android.content.Context;

public class ReactApplicationContext extends ReactContext {

    public ReactApplicationContext(Context context) {
        super(context);
    }
}
