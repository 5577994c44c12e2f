/*
 * Stand-in for the ads SDK, which no registry here serves: a plain replacement that shows no ads.
 */
package r1;

import android.content.Context;
import android.view.View;

/**
 * A banner view. It loads when the network and its unit id allow, and shows nothing.
 */
public class h_2 extends View {
    private f_2 adSize;
    private String adUnitId;
    private b_2 listener;

    public h_2(Context context) {
        super(context);
    }

    public void setAdSize(f_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(b_2 listener) {
        this.listener = listener;
    }

    public void b(e_2 request) {
        k_2 error = k_2.check(getContext(), adUnitId);
        if (listener == null) {
            return;
        }
        if (error == null) {
            listener.i();
        } else {
            listener.g(error);
        }
    }

    public void a() {
        listener = null;
    }
}
