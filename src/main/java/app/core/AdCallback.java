/*
 * Two outcomes of one banner load; exactly one is called.
 */
package app.core;

/**
 * Told whether AdManager's banner has loaded.
 */
public interface AdCallback {
    void onAdLoaded();

    void onAdFailedToLoad();
}
