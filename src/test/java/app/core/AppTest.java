/*
 * Base for all Robolectric tests here; dropSingletons clears each class's static instance field by
 * reflection. Subclasses also call it mid-test to act out an app restart.
 */
package app.core;

import android.content.Context;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import app.db.DatabaseHelper;

/**
 * Runs each test in a fresh Robolectric app: the app's singletons outlive one test's application,
 * so they are dropped after each.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected final Context context = RuntimeEnvironment.getApplication();

    @After
    public void dropSingletons() throws Exception {
        for (Class<?> type : new Class<?>[]{DatabaseHelper.class, AdManager.class, AppPrefs.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            // DatabaseHelper is closed before it is cleared so the next instance opens the file
            // anew; the others are only cleared.
            if (instance.get(null) instanceof DatabaseHelper) {
                ((DatabaseHelper) instance.get(null)).close();
            }
            instance.set(null, null);
        }
    }

    /**
     * Goes through the singleton, so it sees values written earlier in the same test.
     */
    protected AppPrefs prefs() {
        return AppPrefs.getInstance(context);
    }
}
