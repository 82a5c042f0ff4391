/*
 * Turns every incoming Firebase Cloud Messaging message into one system notification that opens
 * SplashActivity. onMessageReceived logs the data and notification payloads, then always hands the
 * data map to sendNotification. On Android O and later, sendNotification first creates the
 * notification channel, then builds and posts the notification. NOTIFICATION_CHANNEL_ID ties the
 * builder to the channel made in createNotificationChannel, and defaultSoundUri is shared by both.
 */
package app.livraria.catolica.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import app.livraria.catolica.R;
import app.livraria.catolica.view.activity.SplashActivity;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Data-payload key whose value becomes the notification text; if the key is missing, the text
     * is null.
     */
    public final static String KEY_MSG = "message";
    private static final String TAG = "MyFirebaseMsgService";
    private static final String NOTIFICATION_CHANNEL_ID = "NOTIFICATION_CHANNEL_ID";
    private Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {


        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {

            Log.e(TAG, "Message data payload: " + remoteMessage.getData());

        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.e(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }


        // Runs even when the data map is empty, so a notification-only message still posts a
        // notification, with no text or sub-text.
        sendNotification(remoteMessage.getData());
    }


    private void sendNotification(Map<String, String> mData) {
        // Channels exist only from API 26. Creating a channel with the same id on each message
        // does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel();
        }

        Intent intent = new Intent(this, SplashActivity.class);
        // CLEAR_TOP together with SINGLE_TOP reuses a SplashActivity already on top of its task
        // instead of stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
        // PendingIntent, which is updated with the latest intent.
        PendingIntent pendingIntent = PendingIntent
                .getActivity(this, 0 /* Request code */, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)

                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(getString(R.string.name_app))
                        .setContentText(mData.get(KEY_MSG))
                        .setSubText(mData.get("content"))
                        .setSound(defaultSoundUri)
                        .setAutoCancel(true)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // Id 0 is fixed, so each new message replaces the previous notification rather than adding
        // another.
        notificationManager.notify(0, notificationBuilder.build());
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createNotificationChannel() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // High importance lets the notification make sound and appear as a heads-up.
        NotificationChannel Channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Media playback", NotificationManager.IMPORTANCE_HIGH);

        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_ALARM)
                .build();


        Channel.setDescription("Media playback controls");
        Channel.setShowBadge(false);
        Channel.enableLights(true);
        Channel.enableVibration(true);

        // From API 26 on, this channel sound, not the builder's setSound, decides what plays.
        Channel.setSound(defaultSoundUri, audioAttributes);

        notificationManager.createNotificationChannel(Channel);
    }
}
