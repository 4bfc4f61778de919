// Stand-in for Unity Ads (not served by any registry), with only the members this app calls.
package com.unity3d.ads;

/** Extra show options; the app only passes an empty instance. */
public class UnityAdsShowOptions {
    public UnityAdsShowOptions() {
    }
}
