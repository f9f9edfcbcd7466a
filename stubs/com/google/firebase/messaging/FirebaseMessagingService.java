// Stand-in for Firebase Cloud Messaging's com.google.firebase.messaging.FirebaseMessagingService: a Service that turns the FCM intents
// it is started with into onMessageReceived / onNewToken / onMessageSent calls.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";
    public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";
    public static final String ACTION_MESSAGE_SENT = "com.google.firebase.messaging.MESSAGE_SENT";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getAction() != null) {
            switch (intent.getAction()) {
                // Every RECEIVE intent goes to onMessageReceived and message_type is not read,
                // whereas Firebase sends deleted-message and send-error types to their own
                // callbacks.
                case ACTION_RECEIVE:
                    onMessageReceived(new RemoteMessage(intent.getExtras()));
                    break;
                case ACTION_NEW_TOKEN:
                    onNewToken(intent.getStringExtra("token"));
                    break;
                case ACTION_MESSAGE_SENT:
                    onMessageSent(intent.getStringExtra("google.message_id"));
                    break;
                default:
                    break;
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    public void onMessageSent(String msgId) {
    }
}
