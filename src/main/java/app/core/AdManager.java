/*
 * Holds one process-wide ad state: a single interstitial and a single banner view, both reached
 * through getInstance. initAds configures the Mobile Ads SDK with test devices, starts
 * initialization and begins loading the first interstitial, and its listener fires once that load
 * succeeds or fails. Interstitials cycle through load, show, dismiss and reload;
 * showOrLoadInterstitial shows the cached ad if one is ready and otherwise starts a load and
 * reports finished at once. loadBanner builds the banner view once, detachBanner lets callers move
 * that same view between layouts, and destroyBanner releases it. Every ad request switches to
 * non-personalized mode when stored consent is absent.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.language.learngreek.R;

import java.util.Arrays;
import java.util.List;

public class AdManager {
    private static AdManager instance = null;
    /**
     * Cached interstitial ready to show; null while none is loaded, and cleared after one is
     * dismissed, fails to show or fails to load, which is exactly what canShowInterstitial checks.
     */
    private InterstitialAd interstitialAd;
    /**
     * The one banner view; set by loadBanner and kept until destroyBanner, and loadBanner does
     * nothing while it is non-null.
     */
    private AdView bannerAd;

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    @NonNull
    private AdRequest buildAdRequest(@NonNull Context ctx) {
        AdRequest.Builder builder = new AdRequest.Builder();
        // Without stored consent the "npa"=1 extra asks the AdMob adapter for non-personalized
        // ads; with consent the request carries no extras. hasConsents defaults to true when
        // nothing is stored.
        if (!AppPrefs.getInstance(ctx).hasConsents()) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }
        return builder.build();
    }

    @NonNull
    private AdSize createAdSize(@NonNull Context c) {
        DisplayMetrics displayMetrics = AppUtils.getDisplayMetrics(c);
        // The adaptive size API takes density-independent pixels, so the pixel width is divided by
        // density: 1080 px at density 2.625 gives 411.43, truncated to 411 dp.
        float widthPx = displayMetrics.widthPixels;
        float density = displayMetrics.density;
        int adWidth = (int) (widthPx / density);
        // The SDK picks the anchored banner height for this width in the orientation current at
        // the time of the call.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(c, adWidth);
    }

    /**
     * Passed to MobileAds.initialize; nothing here waits for it, so ad loading starts without
     * waiting for initialization to complete.
     */
    private static void onInitialized(InitializationStatus initializationStatus) {

    }

    /**
     * Starts an asynchronous load that stores the ad on success or clears the field on failure;
     * the listener, when given, runs in both cases so a caller waiting on it proceeds whether or
     * not an ad arrived.
     */
    private void loadInterstitial(Context ctx, InitListener listener) {
        if (interstitialAd == null) {
            System.out.println("loadAds loadInterstitialAd");
        }
        // The load runs even when an ad is already cached; a successful load then replaces the
        // cached one.
        InterstitialAd.load(ctx, ctx.getString(R.string.interstitial_unit_id), buildAdRequest(ctx),
                new InterstitialAdLoadCallback() {

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        System.out.println("loadAds onAdFailedToLoad");
                        interstitialAd = null;
                        if (listener != null)
                            listener.onComplete();
                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        System.out.println("loadAds onAdLoaded");
                        interstitialAd = ad;
                        if (listener != null)
                            listener.onComplete();
                    }
                });
    }

    public boolean canShowInterstitial() {
        System.out.println("canShowInterstitialAd " + interstitialAd);
        return interstitialAd != null;
    }

    /**
     * Removes the banner from its parent before destroying it, then clears the field so the next
     * loadBanner builds a fresh view; with no banner it only clears the field.
     */
    public void destroyBanner() {
        if (bannerAd != null) {
            if (bannerAd.getParent() != null) {
                ((ViewGroup) bannerAd.getParent()).removeView(bannerAd);
            }
            bannerAd.destroy();
        }
        bannerAd = null;
    }

    /**
     * Unhooks the banner from its current parent and returns it so a caller can add it to another
     * layout; loadBanner must have run first because bannerAd is read without a null check.
     */
    public AdView detachBanner() {
        final ViewParent parent = bannerAd.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(bannerAd);
        }
        return bannerAd;
    }

    /**
     * Creates, sizes and starts loading the banner only when none exists; a call while one exists
     * neither reloads it nor invokes the callback. The callback, if given, hears load success or
     * failure.
     */
    public void loadBanner(Context ctx, AdCallback callback) {
        if (bannerAd == null) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    17.0f
            );
            bannerAd = new AdView(ctx);
            bannerAd.setLayoutParams(params);
            bannerAd.setAdSize(createAdSize(ctx));
            bannerAd.setAdUnitId(ctx.getString(R.string.banner_unit_id));
            AdRequest adRequest = buildAdRequest(ctx);
            bannerAd.setAdListener(new AdListener() {

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    if (callback != null) {
                        callback.onAdFailedToLoad();
                    }
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    if (callback != null) {
                        callback.onAdLoaded();
                    }
                }
            });
            bannerAd.loadAd(adRequest);
        }
    }

    public void initAds(Context ctx, InitListener listener) {
        List<String> testDeviceIds = Arrays.asList("B3EEABB8EE11C2BE770B684D95219ECB",
                "EE542AF7FF4B2C8FDB8049C8DB5F0B11", "B7B2D795B541FD0D0C77332146D0B4A2");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        // The request configuration is set before initialize and before the first load, so the
        // test device list applies to every request made here.
        MobileAds.setRequestConfiguration(configuration);
        MobileAds.initialize(ctx, AdManager::onInitialized);
        loadInterstitial(ctx, listener);
    }

    /**
     * Requires a loaded interstitial (check canShowInterstitial first), since interstitialAd is
     * used without a null check. The content callback is registered before show so that dismissal
     * or a failure to show is reported.
     */
    public void showInterstitial(final Activity activity, AdDismissCallback callback) {
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

            @Override
            public void onAdDismissedFullScreenContent() {
                // The shown ad object is dropped; only dismissal then preloads the next
                // interstitial, while a failure to show leaves none loading.
                interstitialAd = null;
                if (callback != null) {
                    callback.onFinished();
                }
                // Preload the next interstitial
                loadInterstitial(activity, null);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                interstitialAd = null;
                if (callback != null) {
                    callback.onFinished();
                }
            }

            @Override
            public void onAdShowedFullScreenContent() {

            }
        });

        interstitialAd.show(activity);
    }

    /**
     * The callback always ends up with onFinished: at once when no ad is ready, after a load has
     * been started for next time, or later when the shown ad is dismissed or fails to show. The
     * callback must be non-null in the else branch, where it is called directly.
     */
    public void showOrLoadInterstitial(Activity activity, AdDismissCallback callback) {
        if (canShowInterstitial()) {
            showInterstitial(activity, callback);
        } else {
            loadInterstitial(activity, null);
            callback.onFinished();
        }
    }

}
