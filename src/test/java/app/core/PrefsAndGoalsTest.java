/*
 * Checks that AppPrefs stores values and reads its defaults, and how AppUtils.mergeDateList
 * updates the comma-separated list of completed-goal days. Days are compared with
 * AppUtils.getTodayKey; the keys 200101 and 991231 stand before and after today.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PrefsAndGoalsTest extends AppTest {
    private final String today = AppUtils.getTodayKey();

    @Test
    public void storedValuesAreReadBackByANewInstance() throws Exception {
        AppPrefs prefs = prefs();
        prefs.setPremium(true);
        prefs.setConsents(false);
        prefs.setDbVersion(9);
        prefs.setGoalCount("a", 4);
        prefs.setHighScore("A", 12);
        prefs.setLanguageList("italian");
        // Dropping the singleton makes the next prefs() read from storage rather than from the
        // same instance.
        dropSingletons();

        AppPrefs again = prefs();
        assertTrue(again.isPremium());
        assertFalse(again.hasConsents());
        assertEquals(9, again.getDbVersion());
        assertEquals(4, again.getGoalCount("a"));
        // A goal key that was never set reads 0.
        assertEquals(0, again.getGoalCount("b"));
        assertEquals(12, again.getHighScore("A"));
        assertEquals("italian", again.getLanguageList());
    }

    @Test
    public void unsetValuesReadTheirDefaults() {
        AppPrefs prefs = prefs();
        assertFalse(prefs.isPremium());
        assertTrue(prefs.hasConsents());
        assertTrue(prefs.isFirstLaunch());
        // Default 1 differs from the 17 the database stores, so the first start copies the file.
        assertEquals(1, prefs.getDbVersion());
        assertNull(prefs.getGoalComplete());
        assertEquals("3", prefs.getGoalTarget());
        assertFalse(prefs.isNotificationEnabled());
        assertEquals("60", prefs.getNotificationTime());
        assertEquals(22, prefs.getTextSize());
    }

    @Test
    public void withNoListTodayIsAddedUnlessCompleted() {
        // With no stored list, false gives just today and true gives null.
        assertEquals(today, AppUtils.mergeDateList(context, false));
        assertNull(AppUtils.mergeDateList(context, true));
    }

    @Test
    public void todayAbsentKeepsTheListAndAppendsTodayUnlessCompleted() {
        prefs().setGoalComplete("200101,200102");

        // When today is absent, false appends it and true returns the list unchanged.
        assertEquals("200101,200102," + today, AppUtils.mergeDateList(context, false));
        assertEquals("200101,200102", AppUtils.mergeDateList(context, true));
    }

    @Test
    public void todayPresentDropsLaterDaysAndResetsTheirCount() {
        prefs().setGoalComplete("200101," + today + ",991231");
        prefs().setGoalCount("991231", 5);
        prefs().setGoalCount("200101", 2);

        // When today is present, the days after it are dropped and their counts reset to 0; today
        // and the earlier days stay, keeping their counts.
        assertEquals("200101," + today, AppUtils.mergeDateList(context, true));
        assertEquals(0, prefs().getGoalCount("991231"));
        assertEquals(2, prefs().getGoalCount("200101"));
    }
}
