/*
 * Stand-in for the ads SDK, which no registry here serves: a plain replacement that shows no ads.
 */
package com.google.android.gms.ads;

import android.content.Context;

/**
 * A banner size, as wide as asked.
 */
public class AdSize {
    public final int widthDp;

    private AdSize(int widthDp) {
        this.widthDp = widthDp;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
        // Width only; the SDK also computes height.
        return new AdSize(widthDp);
    }
}
