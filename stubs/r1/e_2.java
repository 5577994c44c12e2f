/*
 * Stand-in for the ads SDK, which no registry here serves: a plain replacement that shows no ads.
 */
package r1;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * An ad request, with extras for each adapter.
 */
public class e_2 {
    private final Map<Class<?>, Bundle> extras;

    private e_2(Map<Class<?>, Bundle> extras) {
        this.extras = extras;
    }

    public static class a_2 {
        private final Map<Class<?>, Bundle> extras = new HashMap<>();

        public a_2 b(Class<?> adapter, Bundle bundle) {
            extras.put(adapter, bundle);
            return this;
        }

        public e_2 c() {
            return new e_2(new HashMap<>(extras));
        }
    }
}
