/*
 * Carries one phrase update: id, values and callback are set first, then run passes them to
 * DatabaseHelper.updatePhrase and reports the result. DatabaseTest shows these updates run on
 * their own threads.
 */
package app.core;

import android.content.ContentValues;
import android.content.Context;

import app.db.DatabaseHelper;

/**
 * Writes the count and the text that it was given to one phrase row, then tells the callback.
 * A value that was not set is left as it is in the row; text set to null clears it.
 */
public class UpdateTask implements Runnable {
    private final Context context;
    private final ContentValues values = new ContentValues();
    /**
     * Stays 0 if setId is never called.
     */
    private int id;
    private ResultCallback callback;

    public UpdateTask(Context context) {
        this.context = context;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setCount(int count) {
        values.put("count", count);
    }

    public void setText(String text) {
        values.put("text", text);
    }

    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Only the keys that were put are in values.
        boolean written = DatabaseHelper.getInstance(context).updatePhrase(id, values);
        // The callback is optional; without one the result is dropped.
        if (callback != null) {
            callback.onResult(written);
        }
    }
}
