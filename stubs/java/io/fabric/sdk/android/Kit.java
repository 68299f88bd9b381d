// Stand-in for Fabric's Kit (no Fabric backend is reachable from the JVM): base class of the
// components handed to Fabric.Builder.kits.
package io.fabric.sdk.android;

public abstract class Kit {
}
