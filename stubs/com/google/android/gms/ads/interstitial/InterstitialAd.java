/*
 * Stand-in for the ads SDK, which no registry here serves: a plain replacement that shows no ads.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/**
 * An interstitial. It shows once: shown, then dismissed as a user closing it; a second show fails.
 */
public class InterstitialAd {
    public static final int ALREADY_SHOWN = 3;
    private FullScreenContentCallback callback;
    private boolean shown;

    public static void load(Context context, String unitId, AdRequest request,
            InterstitialAdLoadCallback loadCallback) {
        LoadAdError error = LoadAdError.check(context, unitId);
        if (error == null) {
            // Calls back before load returns, unlike the SDK's asynchronous load.
            loadCallback.onAdLoaded(new InterstitialAd());
        } else {
            loadCallback.onAdFailedToLoad(error);
        }
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        FullScreenContentCallback target = callback;
        if (target == null) {
            return;
        }
        if (shown) {
            target.onAdFailedToShowFullScreenContent(new AdError(ALREADY_SHOWN, "The ad has already been shown"));
            return;
        }
        shown = true;
        target.onAdShowedFullScreenContent();
        // Dismissed at once with nothing displayed; the SDK waits for the user to close it.
        target.onAdDismissedFullScreenContent();
    }
}
