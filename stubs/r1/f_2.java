/*
 * Stand-in for the ads SDK, which no registry here serves: a plain replacement that shows no ads.
 */
package r1;

import android.content.Context;

/**
 * A banner size, as wide as asked.
 */
public class f_2 {
    public final int widthDp;

    private f_2(int widthDp) {
        this.widthDp = widthDp;
    }

    public static f_2 a(Context context, int widthDp) {
        return new f_2(widthDp);
    }
}
