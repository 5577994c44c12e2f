/*
 * Starts MainActivity under Robolectric and checks what launch does: the copied database and its
 * version, the banner for free users, and the reminder alarm from the stored settings. Settings
 * are written before start() so that onCreate reads them.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.view.View;
import android.widget.LinearLayout;

import androidx.preference.PreferenceManager;

import com.google.android.gms.ads.AdView;
import com.language.learngreek.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;

public class MainActivityTest extends AppTest {

    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static LinearLayout banner(MainActivity activity) {
        return activity.findViewById(R.id.banner_container);
    }

    private static ShadowAlarmManager alarms(MainActivity activity) {
        return shadowOf(activity.getSystemService(AlarmManager.class));
    }

    @Test
    public void freshStartCopiesDatabaseAndShowsBanner() {
        MainActivity activity = start();

        assertTrue(context.getDatabasePath("learngreek.sqlite").length() > 0);
        assertEquals(17, prefs().getDbVersion());
        // Exactly one AdView is added to the container.
        assertEquals(1, banner(activity).getChildCount());
        assertTrue(banner(activity).getChildAt(0) instanceof AdView);
        assertEquals(View.VISIBLE, banner(activity).getVisibility());
        // No alarm, because notifications default to off.
        assertTrue(alarms(activity).getScheduledAlarms().isEmpty());
    }

    @Test
    public void premiumStartShowsNoBanner() {
        prefs().setPremium(true);

        assertEquals(0, banner(start()).getChildCount());
    }

    @Test
    public void storedReminderIsScheduledAtStart() {
        // These raw keys must match the keys AppPrefs reads; any other key leaves the defaults,
        // off and "60".
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean("notication_from", true).putString("notication_time", "30").commit();

        ShadowAlarmManager alarms = alarms(start());

        assertEquals(1, alarms.getScheduledAlarms().size());
        // "30" becomes a repeat interval of 30 × 60000 = 1 800 000 ms.
        assertEquals(30 * 60000L, alarms.getNextScheduledAlarm().interval);
    }
}
