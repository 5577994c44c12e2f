/*
 * Stand-in for the ads SDK, which no registry here serves: a plain replacement that shows no ads.
 */
package r1;

import android.content.Context;

import com.google.android.gms.ads.RequestConfiguration;

/**
 * The SDK's entry: keeps the request configuration and initialises.
 */
public class m_2 {
    private static RequestConfiguration configuration;

    public static void b(RequestConfiguration requestConfiguration) {
        configuration = requestConfiguration;
    }

    public static void a(Context context, u1.c_2 listener) {
        if (listener != null) {
            listener.a(new u1.b_2());
        }
    }
}
