// Stand-in for Fabric (crash and analytics service, not served): a kit that Fabric.with records.
package io.fabric.sdk.android;

public abstract class Kit {
}
