// Stand-in for Fabric's Kit (not served by any registry): a module that Fabric.with registers.
package io.fabric.sdk.android;

public abstract class Kit {
}
