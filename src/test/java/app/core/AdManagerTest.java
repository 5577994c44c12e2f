/*
 * Tests AdManager in Robolectric against the stub ads SDK: the interstitial preloaded at init,
 * showing it and loading the next, consent extras on requests, instant failure callbacks offline,
 * and banner teardown. Private members are reached through reflection.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

public class AdManagerTest extends AppTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final AdManager ads = AdManager.getInstance();
    /**
     * Callback counters: [0] init listener, [1] interstitial finished, [2] banner (+10 when
     * loaded, +1 when failed).
     */
    private final int[] heard = new int[3];

    @Test
    public void preloadedInterstitialShowsOnceThenTheNextLoads() {
        // After initAds an interstitial is ready and the listener has been called once.
        ads.initAds(activity, () -> heard[0]++);
        assertTrue(ads.canShowInterstitial());

        // Showing the ready interstitial calls the dismiss callback, and canShowInterstitial is
        // true again afterward.
        ads.showOrLoadInterstitial(activity, () -> heard[1]++);

        assertEquals(1, heard[0]);
        assertEquals(1, heard[1]);
        assertTrue(ads.canShowInterstitial());
    }

    @Test
    public void onlyUsersWhoDeclinedGetNonPersonalizedAds() throws Exception {
        // buildAdRequest is private; the stub AdRequest keeps its extras in a field named extras.
        Method build = AdManager.class.getDeclaredMethod("buildAdRequest", Context.class);
        build.setAccessible(true);
        Field extras = AdRequest.class.getDeclaredField("extras");
        extras.setAccessible(true);

        // With the default consent no network extras are added.
        assertTrue(((Map<?, ?>) extras.get(build.invoke(ads, activity))).isEmpty());

        prefs().setConsents(false);
        // After declining, the request carries an AdMobAdapter bundle with npa set to "1".
        Bundle declined = ((Map<?, Bundle>) extras.get(build.invoke(ads, activity))).get(AdMobAdapter.class);
        assertEquals("1", declined.getString("npa"));
    }

    @Test
    public void withoutNetworkEveryCallerHearsAtOnce() {
        // With no active network every caller must hear back at once, without waiting.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setDefaultNetworkActive(false);

        ads.initAds(activity, () -> heard[0]++);
        ads.loadBanner(activity, new AdCallback() {
            @Override
            public void onAdLoaded() {
                heard[2] += 10;
            }

            @Override
            public void onAdFailedToLoad() {
                heard[2]++;
            }
        });
        ads.showOrLoadInterstitial(activity, () -> heard[1]++);

        assertEquals(1, heard[0]);
        assertEquals(1, heard[1]);
        // Exactly 1: the banner reported one failure and never a load.
        assertEquals(1, heard[2]);
        // Nothing was loaded, so nothing can be shown.
        assertFalse(ads.canShowInterstitial());
    }

    @Test
    public void destroyBannerTakesItOutOfItsParent() {
        // A null banner callback is accepted.
        ads.loadBanner(activity, null);
        LinearLayout container = new LinearLayout(activity);
        AdView banner = ads.detachBanner();
        container.addView(banner);

        ads.destroyBanner();

        assertEquals(0, container.getChildCount());
        assertNull(banner.getParent());
    }
}
