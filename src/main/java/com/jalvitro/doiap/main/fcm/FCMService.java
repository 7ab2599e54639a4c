package com.jalvitro.doiap.main.fcm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.SplashScreenActivity;
import com.jalvitro.doiap.main.base.BaseApp;
import com.jalvitro.doiap.main.manager.FlavorManager;
import com.jalvitro.doiap.main.manager.PreferencesManager;
import com.jalvitro.doiap.main.manager.firebase.FirebaseManager;

import java.util.Map;

/**
 * Receives FCM token updates and messages. Data pushes of type widget_refresh start a widget sync;
 * any other message may show a notification.
 */
public class FCMService extends FirebaseMessagingService {
    public static final String TAG = "FCMService";
    public static final String TYPE_WIDGET_REFRESH = "widget_refresh";
    public int notificationID;

    public FCMService() {}

    @Override
    public void onNewToken(@NonNull String token) {
        // Keeps only the latest token under "fcmToken", replacing any earlier value.
        PreferencesManager.sharedInstance().put("fcmToken", token);
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        if (remoteMessage == null) return;

        Map<String, String> data = remoteMessage.getData();
        // Set once the message is consumed as a widget refresh, so a notification part in the same
        // message is not also shown.
        boolean handledAsSilent = false;

        if (data != null && !data.isEmpty()) {
            // App in foreground: onMessageReceived() runs for ALL messages (data-only and notification+data)
            // App in background: data-only messages route here; notification+data messages go to the system tray.
            // So we must run silent-push logic whenever type == widget_refresh so data-only pushes
            // trigger the same sync/widget refresh whether the app is open or closed.
            String type = data.get("type");
            if (TYPE_WIDGET_REFRESH.equals(type)) {
                handledAsSilent = true;
                // sender_device_id: the device that caused the data change
                String senderDeviceId = data.get("sender_device_id");
                Log.d(TAG, "Widget refresh push received from device: " + senderDeviceId);
                handleWidgetRefresh(senderDeviceId);
            }
        }

        if (!handledAsSilent) {
            // A notification is posted only when the body is non-empty and notifications are
            // enabled for the app; otherwise the message is dropped without any output.
            if (remoteMessage.getNotification() != null
                    && remoteMessage.getNotification().getBody() != null
                    && !remoteMessage.getNotification().getBody().isEmpty()
                    && NotificationManagerCompat.from(BaseApp.sharedInstance()).areNotificationsEnabled()) {
                sendNotification(remoteMessage);
            }
        }
    }

    /**
     * Silent push handler: fetch data and refresh widgets.
     * @param senderDeviceId ANDROID_ID of the device that sent the push
     */
    public final void handleWidgetRefresh(String senderDeviceId) {
        // The checks run in order (foreground app, same device, signed-in user), and any match
        // returns before fetching.
        BaseApp app = BaseApp.sharedInstance();


        // Divide by app status
        if (app.isAppInForeground()) {
            // IF MAIN APP: app foreground to prevent duplication
            Log.d(TAG, "App is in foreground, skip widget refresh");
            return;
            // cancel this message
        }

        // IF WIDGET: if same device, cancel
        String myDeviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // A missing sender_device_id is null and never matches, so such pushes still go on to
        // refresh.
        if (senderDeviceId != null && senderDeviceId.equals(myDeviceId)) {
            Log.d(TAG, "Widget refresh push from same device, skip");
            return;
            // cancel this message
        }

        // IF WIDGET: if user is NOT signed in, cancel
        FirebaseManager fm = FirebaseManager.sharedInstance();
        if (!fm.isSigned()) {
            Log.d(TAG, "User not signed in, skip widget refresh");
            return;
            // cancel this message(no user to sync)
        }

        // IF WIDGET: if not any of above: do
        fm.fetchDataForWidget();
        Log.d(TAG, "fetchDataForWidget called for widget refresh");
    }

    public final void sendNotification(RemoteMessage remoteMessage) {

        String title = remoteMessage.getNotification().getTitle();
        String body = remoteMessage.getNotification().getBody();

        // 앱 이름을 타이틀로 사용
        String systemTitle = FlavorManager.sharedInstance().getAppName();


        // Tapping the notification opens SplashScreenActivity. Request code 0 with
        // FLAG_CANCEL_CURRENT cancels and replaces the pending intent from any earlier
        // notification.
        Intent intent = new Intent(this, SplashScreenActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, getPendingIntentFlag());

        String channelId = BaseApp.sharedInstance().getLocalizedString(R.string.notification_channel_id); // 알림 채널 ID
        String channelName = BaseApp.sharedInstance().getLocalizedString(R.string.notification_channel_name); // 알림 채널 이름

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.mipmap.ic_notification)
                .setContentTitle(systemTitle)
                .setContentText(body)
            .setChannelId(channelId)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setDefaults(NotificationCompat.DEFAULT_ALL);


        NotificationManager manager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // Each post uses a new id so earlier notifications from this instance are not replaced.
        // The counter starts at 0 for every new service instance.
        manager.notify(notificationID++, builder.build());
    }

    public final int getPendingIntentFlag() {
        int flag;
        // From Android 12 (S) a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is
        // added there; older versions take FLAG_CANCEL_CURRENT alone.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            flag = PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        } else {
            flag = PendingIntent.FLAG_CANCEL_CURRENT;
        }
        return flag;
    }
}
