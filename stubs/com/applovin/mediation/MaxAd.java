// Stand-in for the AppLovin MAX SDK (not served by any registry), with only the members this app calls.
package com.applovin.mediation;

/** A loaded ad; it knows which ad unit it came from. */
public class MaxAd {
    private final String adUnitId;

    public MaxAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }
}
