// Stand-in for React Native's LifecycleState (no JS engine runs on the JVM): the host states a
// ReactInstanceManager moves through as its activity is created, resumed, paused and destroyed.
package com.facebook.react.common;

public enum LifecycleState {
    BEFORE_CREATE,
    BEFORE_RESUME,
    RESUMED
}
