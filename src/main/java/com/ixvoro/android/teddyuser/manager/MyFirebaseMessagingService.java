/*
 * Turns each incoming Firebase Cloud Messaging message into a system notification. The message's
 * data payload is copied into the extras of an intent for LauncherActivity and wrapped in a
 * PendingIntent. The notification shows the message's notification title and body when present.
 * Token refreshes and send confirmations are only logged.
 */
package com.ixvoro.android.teddyuser.manager;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.view.LauncherActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;
import java.util.UUID;

public class MyFirebaseMessagingService extends FirebaseMessagingService  {

    @Override
    public void onNewToken(@NonNull String s) {
        super.onNewToken(s);
        Log.e("fcmTest onNewToken", "token refreshed");
    }

    @Override
    public void onMessageSent(@NonNull String s) {
        super.onMessageSent(s);
        Log.e("fcmTest onMessageSent", " 12312323");
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage message) {
        super.onMessageReceived(message);

        Bundle bundle = new Bundle();
        // Every data key-value pair becomes a string extra, so LauncherActivity can read the whole
        // payload from its intent.
        for (Map.Entry<String,String> entry:message.getData().entrySet()){
            bundle.putString(entry.getKey(),entry.getValue());
        }


        Intent intent = new Intent(this, LauncherActivity.class);
        // If LauncherActivity is already in the task, the activities above it are closed instead
        // of stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtras(bundle);

        PendingIntent pendingIntent;
        // FLAG_IMMUTABLE exists from API 23. The random request code gives each notification its
        // own PendingIntent, so extras from one message do not overwrite another's.
        if(Build.VERSION.SDK_INT >= 23){
            pendingIntent = PendingIntent.getActivity(this, UUID.randomUUID().hashCode(),intent,PendingIntent.FLAG_IMMUTABLE);

        } else {
            pendingIntent = PendingIntent.getActivity(this, UUID.randomUUID().hashCode(),intent,PendingIntent.FLAG_UPDATE_CURRENT);
        }

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        String chnal_id = getApplicationContext().getResources().getString(R.string.default_channel_id);


        // getNotification() returns null for data-only messages; title and body are then left empty.
        RemoteMessage.Notification notification = message.getNotification();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this,chnal_id).setSmallIcon(R.drawable.icon_best)
                .setContentTitle(notification != null ? notification.getTitle() : null)
                .setContentText(notification != null ? notification.getBody() : null)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);


        // Channels exist only from API 26. Creating one again with the same id does not duplicate
        // it.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel(chnal_id, "物流信息", NotificationManager.IMPORTANCE_HIGH);

            notificationManager.createNotificationChannel(channel);
        }

        // A random id for each notification means new messages add notifications rather than
        // replacing earlier ones.
        notificationManager.notify(UUID.randomUUID().hashCode(),builder.build());
    }
}
