// Stand-in for the AppLovin MAX SDK (not served by any registry), with only the members this app calls.
package com.applovin.mediation.nativeAds;

/** The app only declares fields of this type. */
public class MaxNativeAd {
}
