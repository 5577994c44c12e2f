/*
 * Provides one shared SQLite database copied from the app's assets, plus an update for rows of the
 * phrase table. getInstance runs prepareDatabase and then openDatabase exactly once.
 * prepareDatabase deletes the on-disk file when its stored version differs from
 * ASSET_DATABASE_VERSION, copies the asset when no file remains, and records the version in
 * AppPrefs. The file is then opened directly by path, so SQLiteOpenHelper's create and upgrade
 * hooks stay empty and versioning rests on the stored number.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.util.Log;

import app.core.AppPrefs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "learngreek.sqlite";
    private final static int DATABASE_VERSION = 1;
    // Version of the database bundled in the assets; a different stored version triggers a re-copy
    private static final int ASSET_DATABASE_VERSION = 17;
    private static DatabaseHelper instance = null;
    private SQLiteDatabase database;
    private final AppPrefs prefs;

    private final Context context;
    private final String databasePath;

    DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        // The existence check, the copy and openDatabase all use this directory, while the delete
        // in prepareDatabase goes through context.getDatabasePath.
        databasePath = Build.VERSION.SDK_INT >= 4.2 ? context.getApplicationInfo().dataDir + "/databases/"
                : "/data/data/" + context.getPackageName() + "/databases/";
        this.context = context;
        prefs = AppPrefs.getInstance(context);
    }

    /**
     * The first call copies the bundled database where needed and opens it; later calls share it.
     */
    public static synchronized DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            // The application context keeps the long-lived singleton from holding on to an
            // Activity.
            instance = new DatabaseHelper(context.getApplicationContext());
            instance.prepareDatabase();
            instance.openDatabase();
        }
        return instance;
    }

    /**
     * Writes the given columns of the phrase row with this id. True when one row was written.
     */
    public synchronized boolean updatePhrase(int id, ContentValues values) {
        // An empty ContentValues returns false without touching the database; otherwise the id is
        // bound as a string (5 becomes "5") and success means exactly one row changed.
        return values.size() > 0
                && database.update("phrase", values, "id = ?", new String[]{String.valueOf(id)}) == 1;
    }

    private boolean databaseExists() {
        File dbFile = new File(databasePath + DATABASE_NAME);
        return dbFile.exists();
    }

    /**
     * Copies in 1 KB chunks; the version is recorded only after the whole copy succeeds, so an
     * exception leaves the previous stored version in place.
     */
    private void copyDatabaseFromAssets() throws IOException {
        InputStream myInput = context.getAssets().open(DATABASE_NAME);
        String outFileName = databasePath + DATABASE_NAME;
        OutputStream myOutput = new FileOutputStream(outFileName);
        byte[] buffer = new byte[1024];
        int length;
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }
        myOutput.flush();
        myOutput.close();
        myInput.close();
        prefs.setDbVersion(ASSET_DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public synchronized void close() {
        if (database != null) database.close();
        super.close();
    }

    void prepareDatabase() {
        // Deletes only when a file exists and its recorded version differs, e.g. stored 16 against
        // bundled 17; if the delete fails it is logged and the old file stays in use.
        if (databaseExists() && ASSET_DATABASE_VERSION != prefs.getDbVersion() && !context.getDatabasePath(DATABASE_NAME).delete()) {
            Log.w("DataBaseHelper", "Unable to update database");
        }
        if (!databaseExists()) {
            // Opening and closing through the helper creates the databases directory and an empty
            // file, which the asset copy then overwrites.
            this.getReadableDatabase();
            this.close();
            try {
                this.copyDatabaseFromAssets();
                Log.e("DataBaseHelper", "createDatabase database created");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    void openDatabase() {
        // CREATE_IF_NECESSARY creates an empty database if the file is missing.
        database = SQLiteDatabase.openDatabase(databasePath + DATABASE_NAME,
                null, SQLiteDatabase.CREATE_IF_NECESSARY);
    }
}
