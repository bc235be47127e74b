package com.sytaren.youmo.impush;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.sytaren.youmo.R;

/**
 * The IM event service: keeps the app in the foreground, with its notification, while the user
 * is signed in so new messages keep arriving.
 */
public class IMEventService extends Service {
    public static final int NOTIFICATION_ID = 1001;
    private static final String CHANNEL_ID = "im_event";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A service started through startForegroundService() must call startForeground() promptly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    getString(R.string.youmo_service_channel), NotificationManager.IMPORTANCE_LOW);
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
        startForeground(NOTIFICATION_ID, new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.youmo_bottle)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.youmo_service_running))
                .build());
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
