/*
 * Wraps the default SharedPreferences in one shared instance and exposes typed getters and setters
 * for app flags, counters and display settings. Each setter writes through a single editor kept
 * for the life of the instance and calls apply, so getters see the change at once while the disk
 * write happens asynchronously. Most keys share a package prefix. Several unprefixed keys have
 * getters only, and the language list is the one unprefixed key that also has a setter.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

public class AppPrefs {
    /**
     * Built from the first context passed in; later calls ignore their argument.
     */
    private static AppPrefs instance = null;
    private final SharedPreferences prefs;
    /**
     * One editor reused by every setter; each apply commits whatever edits are pending on it.
     */
    private final SharedPreferences.Editor editor;

    private AppPrefs(Context ctx) {
        prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        editor = prefs.edit();
    }

    public static AppPrefs getInstance(Context ctx) {
        if (instance == null) {
            instance = new AppPrefs(ctx);
        }
        return instance;
    }

    public boolean isPremium() {
        return prefs.getBoolean("com.language.learngreek:premium", false);
    }

    public void setPremium(boolean value) {
        editor.putBoolean("com.language.learngreek:premium", value);
        editor.apply();
    }

    public boolean isShowConsents() {
        return prefs.getBoolean("com.language.learngreek:showconsents", true);
    }

    public void setShowConsents(boolean value) {
        editor.putBoolean("com.language.learngreek:showconsents", value);
        editor.apply();
    }

    /**
     * Returns 1 when never written; DatabaseHelper compares this value with its bundled version to
     * decide whether to replace the database file.
     */
    public int getDbVersion() {
        return prefs.getInt("com.language.learngreek:db_version", 1);
    }

    public void setDbVersion(int value) {
        editor.putInt("com.language.learngreek:db_version", value);
        editor.apply();
    }

    /**
     * Defaults to true, so a user with no stored choice counts as consenting and AdManager sends
     * personalized requests until setConsents(false) is stored.
     */
    public boolean hasConsents() {
        return prefs.getBoolean("com.language.learngreek:consents", true);
    }

    public void setConsents(boolean value) {
        editor.putBoolean("com.language.learngreek:consents", value);
        editor.apply();
    }

    public boolean isFirstLaunch() {
        return prefs.getBoolean("com.language.learngreek:f_launch", true);
    }

    public void setFirstLaunch(boolean value) {
        editor.putBoolean("com.language.learngreek:f_launch", value);
        editor.apply();
    }

    public String getGoalComplete() {
        return prefs.getString("com.language.learngreek:goal_complete", null);
    }

    public void setGoalComplete(String value) {
        editor.putString("com.language.learngreek:goal_complete", value);
        editor.apply();
    }

    /**
     * Per-key counter whose key follows an underscore, e.g. key "x" is stored as the prefix plus
     * "goal_count_x"; it defaults to 0.
     */
    public int getGoalCount(String key) {
        return prefs.getInt("com.language.learngreek:goal_count_" + key, 0);
    }

    public void setGoalCount(String key, int value) {
        editor.putInt("com.language.learngreek:goal_count_" + key, value);
        editor.apply();
    }

    /**
     * Returned as a string with default "3", so a caller needing a number must parse it.
     */
    public String getGoalTarget() {
        return prefs.getString("goal_target", "3");
    }

    /**
     * Unlike the goal counts, no separator follows the prefix: key "quiz" is stored under the
     * prefix plus "high_scorequiz".
     */
    public int getHighScore(String key) {
        return prefs.getInt("com.language.learngreek:high_score" + key, 0);
    }

    public void setHighScore(String key, int value) {
        editor.putInt("com.language.learngreek:high_score" + key, value);
        editor.apply();
    }

    public String getLanguageList() {
        return prefs.getString("langue_list", "english");
    }

    public void setLanguageList(String value) {
        editor.putString("langue_list", value);
        editor.apply();
    }

    public boolean isLanguageSet() {
        return prefs.getBoolean("com.language.learngreek:language", false);
    }

    public void setLanguageSet(boolean value) {
        editor.putBoolean("com.language.learngreek:language", value);
        editor.apply();
    }

    public String getNativeColor() {
        return prefs.getString("native_color", "#2092be");
    }

    public boolean isNotificationEnabled() {
        // Key strings are used exactly as stored; changing their spelling would stop existing
        // saved values from being found.
        return prefs.getBoolean("notication_from", false);
    }

    public String getNotificationTime() {
        return prefs.getString("notication_time", "60");
    }

    public boolean isAutoPlaySound() {
        return prefs.getBoolean("auto_play_sound", true);
    }

    public String getRomaColor() {
        return prefs.getString("roma_color", "#868686");
    }

    public boolean isShowRomanization() {
        return prefs.getBoolean("show_romanization", true);
    }

    public int getTextSize() {
        // Read with getInt, so a value stored under this key as another type makes
        // SharedPreferences throw ClassCastException.
        return prefs.getInt("text_size", 22);
    }
}
