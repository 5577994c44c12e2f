/*
 * Stand-in for the ads SDK, which no registry here serves: a plain replacement that shows no ads.
 */
package r1;

import android.content.Context;
import android.net.ConnectivityManager;

/**
 * A load error.
 */
public class k_2 extends a_2 {
    public static final int INVALID_REQUEST = 1;
    public static final int NETWORK_ERROR = 2;

    public k_2(int code, String message) {
        super(code, message);
    }

    /**
     * Why an ad for this unit can't load now, or null when it can: a load needs an active network
     * and a unit id.
     */
    public static k_2 check(Context context, String unitId) {
        if (unitId == null || unitId.isEmpty()) {
            return new k_2(INVALID_REQUEST, "No ad unit id");
        }
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null || manager.getActiveNetwork() == null) {
            return new k_2(NETWORK_ERROR, "No active network");
        }
        return null;
    }
}
