/*
 * Stand-in for the ads SDK, which no registry here serves: a plain replacement that shows no ads.
 */
package com.google.android.gms.ads;

/**
 * Hears a full-screen ad: when it is dismissed, fails to show, or shows.
 */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
