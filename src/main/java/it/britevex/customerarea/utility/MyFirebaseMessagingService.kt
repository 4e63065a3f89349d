package it.britevex.customerarea.utility

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import it.britevex.customerarea.CustomerAreaApplication
import it.britevex.customerarea.R
import it.britevex.customerarea.ui.SplashScreenActivity

class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * This is read when the service is built, so the application context must already be set. It
     * must match the channel created in PushUtils, or API 26+ drops the notification.
     */
    private val channelId =
        CustomerAreaApplication.getContext()!!.getString(R.string.default_notification_channel_id)

    /**
     * Stores the new or refreshed token and sends it on.
     */
    override fun onNewToken(token: String) {
        Log.d(
            "FirebaseMsgService", "Refreshed token: $token"
        )

        // Saved locally before sending, so the token is kept even if the send fails.
        AppPreferences.notificationToken = token
        GenericUtils.sendNotificationToken(token)
    }


    /**
     * Firebase Cloud Messaging: message receiver
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        // Data-only messages carry no notification payload, so the fallback strings are used, as
        // for a payload without a title or body.
        val messageTitle = if (remoteMessage.notification != null)
            remoteMessage.notification!!.title ?: getString(R.string.firebase_push_message_title_not_found)
        else
            getString(R.string.firebase_push_message_title_not_found)

        val messageBody = if (remoteMessage.notification != null)
            remoteMessage.notification!!.body ?: getString(R.string.firebase_push_message_description_not_found)
        else
            getString(R.string.firebase_push_message_description_not_found)

        showNotification(messageTitle, messageBody)
    }


    /**
     * Build and deploy Notification object
     */
    private fun showNotification(title: String, message: String) {

        // Get instance of Notification Manager
        var notificationManager = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            getSystemService(NotificationManager::class.java)
        } else {
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }
        if (notificationManager == null)
            return

        // Create a new pending intent, to be executed when click on notification by the user
        val intent = Intent(this, SplashScreenActivity::class.java)
        // The fixed request code with FLAG_CANCEL_CURRENT cancels any earlier pending intent and
        // replaces it.
        val pendingIntent = PendingIntent.getActivity(
            this, MESSAGE_ID, intent, PendingIntent.FLAG_CANCEL_CURRENT
        )

        // Starting with API 26 (O) a channel must be included in notification builder
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.flower)
            .setContentTitle(title)
            .setContentText(message)
            .setContentIntent(pendingIntent)
            .setDefaults(Notification.DEFAULT_ALL) // Adds SOUND and/or VIBRATION and/or LIGHTS
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
            .setBadgeIconType(NotificationCompat.BADGE_ICON_LARGE)
            .setAutoCancel(true)

        // Every message reuses MESSAGE_ID, so a new push replaces the previous one and only the
        // latest is shown.
        notificationManager.notify(MESSAGE_ID, notificationBuilder.build())
    }

    companion object {

        private const val MESSAGE_ID: Int = 777

    }

}
