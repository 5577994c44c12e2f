/*
 * Receives the boolean that DatabaseHelper.updatePhrase returned for the row.
 */
package app.core;

/**
 * Told by UpdateTask whether its row was written.
 */
public interface ResultCallback {
    void onResult(boolean written);
}
