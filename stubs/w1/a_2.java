/*
 * Stand-in for the ads SDK, which no registry here serves: a plain replacement that shows no ads.
 */
package w1;

import android.app.Activity;
import android.content.Context;

/**
 * An interstitial. It shows once: shown, then dismissed as a user closing it; a second show fails.
 */
public class a_2 {
    public static final int ALREADY_SHOWN = 3;
    private r1.j_2 callback;
    private boolean shown;

    public static void a(Context context, String unitId, r1.e_2 request, b_2 loadCallback) {
        r1.k_2 error = r1.k_2.check(context, unitId);
        if (error == null) {
            loadCallback.b(new a_2());
        } else {
            loadCallback.a(error);
        }
    }

    public void b(r1.j_2 callback) {
        this.callback = callback;
    }

    public void d(Activity activity) {
        r1.j_2 target = callback;
        if (target == null) {
            return;
        }
        if (shown) {
            target.c(new r1.a_2(ALREADY_SHOWN, "The ad has already been shown"));
            return;
        }
        shown = true;
        target.e();
        target.b();
    }
}
