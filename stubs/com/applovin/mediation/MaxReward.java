// Stand-in for the AppLovin MAX SDK (not served by any registry), with only the members this app calls.
package com.applovin.mediation;

/** Handed to onUserRewarded; the app reads nothing from it. */
public class MaxReward {
    public MaxReward() {
    }
}
