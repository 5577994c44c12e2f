/*
 * One-method listener; AdManagerTest expects exactly one call per initAds.
 */
package app.core;

/**
 * Told by AdManager when the interstitial it loads at start-up has loaded or failed to load.
 */
public interface InitListener {
    void onComplete();
}
