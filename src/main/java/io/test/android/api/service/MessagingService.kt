/*
 * Handles Firebase Cloud Messaging callbacks for the app. An incoming message goes first to the
 * Intercom client, and if it is an Intercom push, handling stops there. Any other message is shown
 * only when the token registrar reports pushes as enabled. In that case its data map becomes a
 * DeeplinkDestinationContentData, and showNotification posts a high-priority notification whose
 * tap opens the intent built by DeeplinkRouter. On a token refresh, the token goes to Intercom at
 * once and to the registrar in a coroutine on the service's own scope, which onDestroy cancels.
 */
package io.test.android.api.service

import app.support.DeeplinkRouter

import app.repository.DeviceTokenRegistrar
import app.repository.UserRepository

import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.app.PendingIntent
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import io.intercom.android.sdk.push.IntercomPushClient
import io.test.android.R
import io.test.android.data.model.DeeplinkDestinationContentData

import java.util.UUID

import kotlin.random.Random

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import org.json.JSONObject

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MessagingService : FirebaseMessagingService(), KoinComponent {

    companion object {
        private const val TAG = "MessagingService"
    }

    /**
     * SupervisorJob keeps a failed token-registration coroutine from cancelling the scope, so
     * later onNewToken launches still run.
     */
    private val scope = CoroutineScope(
        Dispatchers.Main.immediate + SupervisorJob()
    )

    /**
     * Both repositories are resolved lazily by Koin on first access, not when the service is
     * constructed.
     */
    private val repository: DeviceTokenRegistrar by inject()
    private val userRepository: UserRepository by inject()

    private val intercomPushClient = IntercomPushClient()

    private fun showNotification(
        notification: RemoteMessage.Notification?,
        data: DeeplinkDestinationContentData
    ) {
        // The request code is always 0. With FLAG_UPDATE_CURRENT, a new intent that matches an
        // earlier one under Intent.filterEquals replaces that PendingIntent's extras instead of
        // creating a separate PendingIntent. FLAG_IMMUTABLE supplies the mutability flag that
        // Android 12+ targets require.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            DeeplinkRouter.buildIntent(
                context = this,
                contentData = data,
                testerId = userRepository.storedUserId  // the router matches the push's tester id (was the device token)
            ),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Bundled raw sound, falling back to the system default notification sound
        val notificationSound = try {
            Uri.parse(
                "android.resource://" + packageName + "/raw/notification_sound"
            )
        } catch (_: Throwable) {
            RingtoneManager.getDefaultUri(
                RingtoneManager.TYPE_NOTIFICATION
            )
        }

        // Channel and group ids come from string resources. Android keys channels by id, so
        // changing an id creates a new channel instead of changing the old one.
        val channelGroupId =
            getString(R.string.id_notification_channel_group_platform)
        val channelGroupName =
            getString(R.string.header_notification_channel_group_platform)

        val channelId = getString(R.string.id_notification_channel_platform_general)
        val channelName = getString(R.string.header_notification_channel_platform_general)
        val channelDescription =
            getString(R.string.description_notification_channel_platform_general)

        // A random group keeps every push as its own notification
        val notificationBuilder = NotificationCompat.Builder(
            this,
            channelId
        )
            .setGroup(UUID.randomUUID().toString())
            .setSound(notificationSound)
            .setSmallIcon(R.drawable.ic_logo_round)
            .setContentTitle(notification?.title ?: data.notificationTitle)
            .setContentText(notification?.body ?: data.notificationBody)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(pendingIntent)

        val notificationManager = getSystemService(
            NOTIFICATION_SERVICE
        ) as NotificationManager

        // Channels and groups exist only from Android O. Creating them again with the same id on
        // later pushes does not reset the sound or importance the system already stored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelGroup = NotificationChannelGroup(
                channelGroupId,
                channelGroupName
            )
            notificationManager.createNotificationChannelGroup(channelGroup)

            notificationBuilder.setDefaults(
                NotificationCompat.DEFAULT_VIBRATE
            )
            val audioAttributes = AudioAttributes.Builder()
                .setContentType(
                    AudioAttributes.CONTENT_TYPE_SONIFICATION
                )
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build()

            val channel = NotificationChannel(
                channelId,
                channelName,
                NotificationManager.IMPORTANCE_HIGH
            )
            channel.description = channelDescription
            channel.group = channelGroupId
            channel.setSound(
                notificationSound,
                audioAttributes
            )
            notificationManager.createNotificationChannel(channel)
        }

        // The id comes from a generator seeded with the current time, so each push normally gets a
        // new id and does not replace an earlier notification.
        val messageId = Random(
            System.currentTimeMillis()
        )
            .nextInt()
        notificationManager.notify(messageId, notificationBuilder.build())
    }

    override fun onDestroy() {
        scope.cancel()

        super.onDestroy()
    }

    /**
     * Called for every message when the app is in the foreground, and for data messages in the
     * background. A message whose notification block is shown by the system while the app is in
     * the background does not reach this method.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d(TAG, "From: ${remoteMessage.from}")

        val data = remoteMessage.data
        val notification = remoteMessage.notification

        // Intercom pushes return early, so they skip the push-enabled check and never produce this
        // service's own notification.
        if (intercomPushClient.isIntercomPush(data)) {
            intercomPushClient.handlePush(
                application,
                data
            )
            return
        }

        notification?.let {
            Log.d(
                TAG,
                "Message Notification with Title: ${it.title} and Body: ${it.body}"
            )
        }

        if (data.isNotEmpty()) {
            Log.d(TAG, "Message data payload: $data")
        }

        // The data map is copied into a JSONObject for the router, so {"a":"1"} becomes params
        // {"a":"1"}. A message with no data still shows its notification title and body, with
        // empty params.
        if (repository.isPushEnabled()) {
            showNotification(
                notification = notification,
                data = DeeplinkDestinationContentData(
                    params = JSONObject(
                        data.toMap()
                    )
                )
            )
        }
    }

    /**
     * Intercom gets the token synchronously. The registrar call runs in the scope coroutine, so
     * this callback returns without waiting, and the call is cancelled if the service is destroyed
     * first.
     */
    override fun onNewToken(token: String) {
        intercomPushClient.sendTokenToIntercom(application, token)
        scope.launch {
            repository.registerDeviceToken(token)
        }
    }
}
