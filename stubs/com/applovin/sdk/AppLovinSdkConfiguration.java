// Stand-in for the AppLovin MAX SDK (not served by any registry), with only the members this app calls.
package com.applovin.sdk;

/** Handed to SdkInitializationListener; the app reads nothing from it. */
public class AppLovinSdkConfiguration {
    public AppLovinSdkConfiguration() {
    }
}
