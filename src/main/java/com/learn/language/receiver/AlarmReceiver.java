/*
 * Posts one notification each time the alarm broadcast arrives. On Android 8 and later a channel
 * must exist before posting, so it is created on every receive; creating an existing channel again
 * does no harm. The fixed id makes a new reminder replace an unread one instead of stacking.
 */
package com.learn.language.receiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.language.learngreek.R;

import app.core.MainActivity;

/**
 * Receives the daily alarm that AppUtils.scheduleDailyAlarm sets and posts the reminder, which
 * opens the app when tapped.
 */
public class AlarmReceiver extends BroadcastReceiver {
    /**
     * Used both to create the channel and to post to it, so the two must match.
     */
    private static final String CHANNEL_ID = "daily_reminder";
    private static final int NOTIFICATION_ID = 1;

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String title = context.getString(R.string.app_name);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Android 12 and later require an explicit mutability flag on PendingIntents.
        PendingIntent open = PendingIntent.getActivity(context, 0,
                new Intent(context, MainActivity.class), PendingIntent.FLAG_IMMUTABLE);
        // Auto-cancel dismisses the reminder once it is tapped; the title is the app name.
        manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_popup_reminder)
                .setContentTitle(title)
                .setContentText(context.getString(R.string.reminder_text))
                .setContentIntent(open)
                .setAutoCancel(true)
                .build());
    }
}
