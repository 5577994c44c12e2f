package app.core;

/**
 * Told by AdManager when the interstitial it loads at start-up fails to load.
 */
public interface InitListener {
    void onComplete();
}
