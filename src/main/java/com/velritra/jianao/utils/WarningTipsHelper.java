package com.velritra.jianao.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.velritra.jianao.R;
import com.velritra.jianao.app.VelritraApplication;

import java.util.Locale;

/**
 * Temperature alarm of the classic cards: a reading at or below the low threshold, or at or above the
 * high one, posts a notification and plays the named sound from res/raw.
 */
public final class WarningTipsHelper {
    private static final String CHANNEL_ID = "temperature_warning";
    public static final int NOTIFY_ID = 3107;

    private WarningTipsHelper() {
    }

    public static void notifyWarningTips(float value, Float low, Float high, String sound) {
        int title;
        if (high != null && value >= high) {
            title = R.string.t31_height_warning_title;
        } else if (low != null && value <= low) {
            title = R.string.t31_low_warning_title;
        } else {
            return;
        }
        Context context = VelritraApplication.getInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(context.getString(title))
                .setContentText(String.format(Locale.ENGLISH, "%.1f℃", value))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_ALARM)
                .setAutoCancel(true);
        try {
            NotificationManagerCompat.from(context).notify(NOTIFY_ID, builder.build());
        } catch (SecurityException e) {
            // Notifications not allowed: the sound still plays.
        }
        MediaPlayer player = MediaPlayer.create(context, Uri.parse("android.resource://" + context.getPackageName() + "/raw/" + sound));
        if (player != null) {
            player.setOnCompletionListener(MediaPlayer::release);
            player.start();
        }
    }
}
