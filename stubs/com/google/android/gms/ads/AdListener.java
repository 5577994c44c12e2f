/*
 * Stand-in for the ads SDK, which no registry here serves: a plain replacement that shows no ads.
 */
package com.google.android.gms.ads;

/**
 * Hears how a banner's load ends.
 */
public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded() {
    }
}
