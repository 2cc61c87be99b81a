/* Stand-in for Fabric Crashlytics/Answers (com.crashlytics.sdk.android 2.10), which no registry serves: events and reports go to the device log only. */
package io.fabric.sdk.android;

/** A part of Fabric that Fabric.with starts. */
public abstract class Kit {
}
