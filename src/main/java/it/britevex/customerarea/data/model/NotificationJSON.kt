package it.britevex.customerarea.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Body of POST /api/users/push-notifications: the device's push notification token.
 */
class NotificationJSON(
    @SerializedName("notificationToken")
    @Expose
    var notificationToken: String? = null
)
