// Stand-in for Fabric's Kit (crash-report SDK, not served): the base type that Fabric.with takes.
package io.fabric.sdk.android;

public abstract class Kit {
}
