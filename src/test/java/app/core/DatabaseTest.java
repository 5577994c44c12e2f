/*
 * Checks DatabaseHelper's copy of the bundled database and its version rule: the file is copied on
 * first start and when the stored version is not 17, while a matching version keeps edits. Also
 * checks the AppUtils update helpers. Rows are read straight from the file, and because updates
 * run on other threads the checks poll or wait on a latch.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;

import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.db.DatabaseHelper;

public class DatabaseTest extends AppTest {

    /**
     * Opens its own read-only connection on each call, so it sees writes committed by any thread.
     * Returns count and text as strings; a null text stays null.
     */
    private String[] row(int id) {
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(
                context.getDatabasePath("learngreek.sqlite").getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = db.rawQuery("SELECT count, text FROM phrase WHERE id = ?", new String[]{"" + id})) {
            c.moveToFirst();
            return new String[]{c.getString(0), c.getString(1)};
        }
    }

    /** The updates run on their own threads: waits for the row to read as expected. */
    private void awaitRow(int id, String count, String text) throws InterruptedException {
        // Polls up to 100 times at 50 ms, about 5 s, and the asserts below then report any
        // mismatch.
        for (int i = 0; i < 100 && !(count.equals(row(id)[0]) && Objects.equals(text, row(id)[1])); i++) {
            Thread.sleep(50);
        }
        assertEquals(count, row(id)[0]);
        assertEquals(text, row(id)[1]);
    }

    /**
     * Edits row 1, drops the singletons, then reopens with the given stored version; whether
     * "changed" survives shows whether the file was copied again.
     */
    private void restartWithStoredVersion(int version) throws Exception {
        ContentValues changed = new ContentValues();
        changed.put("text", "changed");
        DatabaseHelper.getInstance(context).updatePhrase(1, changed);
        dropSingletons();
        prefs().setDbVersion(version);
        DatabaseHelper.getInstance(context);
    }

    @Test
    public void firstStartCopiesTheAsset() {
        DatabaseHelper.getInstance(context);

        // A fresh copy stores version 17, and row 1 starts with count 0 and no text.
        assertEquals(17, prefs().getDbVersion());
        assertEquals("0", row(1)[0]);
        assertNull(row(1)[1]);
    }

    @Test
    public void anotherStoredVersionCopiesTheAssetAgain() throws Exception {
        restartWithStoredVersion(16);

        assertNull(row(1)[1]);
        assertEquals(17, prefs().getDbVersion());
    }

    @Test
    public void theSameStoredVersionKeepsTheFile() throws Exception {
        restartWithStoredVersion(17);

        assertEquals("changed", row(1)[1]);
    }

    @Test
    public void eachUpdateFormWritesItsValues() throws Exception {
        DatabaseHelper.getInstance(context);

        // Count only: the text stays null.
        AppUtils.scheduleUpdate(context, 1, 3);
        awaitRow(1, "3", null);
        AppUtils.scheduleUpdateWithText(context, 1, "Γεια σας");
        awaitRow(1, "3", "Γεια σας");
        // A blank text must leave row 1 as it was; this is checked only after row 2's update has
        // landed.
        AppUtils.scheduleUpdateWithText(context, 1, "");
        AppUtils.scheduleUpdateWithTextAndCount(context, 2, "Καλημέρα", 5);
        awaitRow(2, "5", "Καλημέρα");
        assertEquals("Γεια σας", row(1)[1]);
    }

    @Test
    public void callbackHearsTheWriteAfterIt() throws Exception {
        CountDownLatch told = new CountDownLatch(1);
        boolean[] written = new boolean[1];

        AppUtils.scheduleUpdateWithCallback(context, result -> {
            // The row is read inside the callback, proving the write came before the call.
            written[0] = result && "7".equals(row(4)[0]);
            told.countDown();
        }, 4, 7);

        // Fails if no call arrives within 5 s.
        assertTrue(told.await(5, TimeUnit.SECONDS));
        assertTrue(written[0]);
    }
}
