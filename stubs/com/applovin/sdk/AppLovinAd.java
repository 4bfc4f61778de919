// Stand-in for the AppLovin MAX SDK (not served by any registry), with only the members this app calls.
package com.applovin.sdk;

/** The app only declares a field of this type. */
public interface AppLovinAd {
}
