/*
 * One call ending the interstitial flow, whatever its outcome.
 */
package app.core;

/**
 * Told when an interstitial is closed, fails to show, or was not ready.
 */
public interface AdDismissCallback {
    void onFinished();
}
