package it.britevex.customerarea.utility

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import it.britevex.customerarea.CustomerAreaApplication
import it.britevex.customerarea.R

class PushUtils {
    companion object{


        /**
         * Must run before any push is shown on API 26+. The channel id is shared with
         * MyFirebaseMessagingService.
         */
        fun loadNotificationChannels() {

            // Throws if the application context has not been set yet.
            val context = CustomerAreaApplication.getContext()!!

            // Get instance of Notification Manager
            var notificationManager =
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    context.getSystemService(NotificationManager::class.java)
                } else {
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                }
            if (notificationManager == null)
                return

            // Notification channels are only available in OREO and higher.
            // So, add a check on SDK version.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

                val channelId =
                    context.getString(R.string.default_notification_channel_id)
                val channelName: CharSequence =
                    context.getString(R.string.default_notification_channel_name)
                val channelDescription =
                    context.getString(R.string.default_notification_channel_desc)
                // High importance lets these pushes appear as heads-up alerts. Creating an
                // existing channel id again keeps its original importance.
                val importance = NotificationManager.IMPORTANCE_HIGH

                val notificationChannel =
                    NotificationChannel(channelId, channelName, importance)
                notificationChannel.description = channelDescription
                // Allows a launcher badge for pushes on this channel.
                notificationChannel.setShowBadge(true)


                // Register the channel with the system. You can't change the importance or other
                // notification behaviors after this.
                notificationManager.createNotificationChannel(notificationChannel)
            }
        }

    }
}
