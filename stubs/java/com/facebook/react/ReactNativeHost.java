// Stand-in for React Native's ReactNativeHost (no JS engine runs on the JVM): the app only names
// this type as the return type of ReactApplication.getReactNativeHost(), so it has no members.
package com.facebook.react;

public class ReactNativeHost {
}
