package com.dravino.app;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.protect.strings.runtime.decoder.StringDecoder;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Custom Firebase Cloud Messaging Service
 * Shows incoming data messages as notifications.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String channelId = StringDecoder.decode("");

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);

        String title = StringDecoder.decode("");
        String body = StringDecoder.decode("");

        if (message.getData() != null) {
            if (message.getData().containsKey(StringDecoder.decode(""))) {
                title = message.getData().get(StringDecoder.decode(""));
            }
            if (message.getData().containsKey(StringDecoder.decode(""))) {
                body = message.getData().get(StringDecoder.decode(""));
            }
        }

        showNotification(title, body);
    }

    /**
     * Create and display a notification in the notification drawer.
     *
     * @param title Notification title text
     * @param body Notification body/description
     */
    private void showNotification(String title, String body) {
        NotificationManager nm = (NotificationManager) 
            getSystemService(StringDecoder.decode(""));
        
        if (nm != null) {
            // Create notification channel for Android 8.0+
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(
                    channelId, StringDecoder.decode(""), 
                    NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription(StringDecoder.decode(""));
                nm.createNotificationChannel(channel);
            }

            // Intent to launch the app, falling back to MainActivity
            Intent launchIntent = getPackageManager()
                .getLaunchIntentForPackage(getPackageName());
            if (launchIntent == null) {
                launchIntent = new Intent(this, MainActivity.class);
            }

            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK 
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);

            PendingIntent pendingIntent = PendingIntent.getActivity(
                this, 0, launchIntent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M 
                    ? PendingIntent.FLAG_UPDATE_CURRENT 
                        | PendingIntent.FLAG_IMMUTABLE
                    : PendingIntent.FLAG_UPDATE_CURRENT);

            // Build notification
            NotificationCompat.Builder nb = 
                new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(title)
                .setContentText(body)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pendingIntent);

            // Display notification
            nm.notify((int) System.currentTimeMillis(), nb.build());
        }
    }
}
