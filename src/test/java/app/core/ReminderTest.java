/*
 * Follows the reminder end to end: scheduleDailyAlarm sets one repeating RTC_WAKEUP alarm aimed at
 * AlarmReceiver, firing it posts a notification that opens MainActivity, and cancelAlarm removes
 * it.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Looper;

import com.learn.language.receiver.AlarmReceiver;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;

public class ReminderTest extends AppTest {
    private final ShadowAlarmManager alarms = shadowOf(context.getSystemService(AlarmManager.class));

    @Test
    public void dailyAlarmRepeatsFromSevenAndPostsTheReminder() {
        // 1440 minutes is a daily interval: 1440 × 60000 = 86 400 000 ms.
        AppUtils.scheduleDailyAlarm(context, 1440);

        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        assertEquals(1440 * 60000L, alarm.interval);
        Calendar first = Calendar.getInstance();
        first.setTimeInMillis(alarm.triggerAtTime);
        // The first trigger falls at 07:00 local time.
        assertEquals(7, first.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, first.get(Calendar.MINUTE));
        assertEquals(AlarmReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        // Delivers the broadcast; idling the main looper lets onReceive run.
        alarms.fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager notifications = context.getSystemService(NotificationManager.class);
        assertEquals(1, shadowOf(notifications).size());
        Notification reminder = shadowOf(notifications).getAllNotifications().get(0);
        // The title is the app_name string.
        assertEquals("Greek Phrases", reminder.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(MainActivity.class.getName(),
                shadowOf(reminder.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void cancelAlarmRemovesIt() {
        AppUtils.scheduleDailyAlarm(context, 60);

        // Needs no interval; it removes the alarm set above with 60.
        AppUtils.cancelAlarm(context);

        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }
}
