/*
 * Stand-in for the ads SDK, which no registry here serves: a plain replacement that shows no ads.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;

/**
 * A load error.
 */
public class LoadAdError extends AdError {
    public static final int INVALID_REQUEST = 1;
    public static final int NETWORK_ERROR = 2;

    public LoadAdError(int code, String message) {
        super(code, message);
    }

    /**
     * Why an ad for this unit can't load now, or null when it can: a load needs an active network
     * and a unit id.
     */
    public static LoadAdError check(Context context, String unitId) {
        if (unitId == null || unitId.isEmpty()) {
            return new LoadAdError(INVALID_REQUEST, "No ad unit id");
        }
        // Only unit id and network are checked; the SDK also reports errors from its server.
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null || manager.getActiveNetwork() == null) {
            return new LoadAdError(NETWORK_ERROR, "No active network");
        }
        return null;
    }
}
