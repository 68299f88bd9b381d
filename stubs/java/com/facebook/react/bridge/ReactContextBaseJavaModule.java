// Stand-in for React Native's ReactContextBaseJavaModule (no JS engine runs on the JVM): base class
// of the app's native modules, created with the ReactApplicationContext they belong to.
package com.facebook.react.bridge;

public abstract class ReactContextBaseJavaModule implements NativeModule {

    /**
     * The app's modules keep their own reference to the context, so it is not stored here.
     */
    public ReactContextBaseJavaModule(ReactApplicationContext reactContext) {
    }
}
