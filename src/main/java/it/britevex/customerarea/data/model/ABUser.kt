package it.britevex.customerarea.data.model

import com.google.gson.annotations.SerializedName

/**
 * The user model class
 */
data class ABUser(
    /*
     * The user name
     */
    @SerializedName("name")
    var name: String? = null,

    /*
     * The user surname
     */
    @SerializedName("surname")
    var surname: String? = null,

    /*
     * The username
     */
    @SerializedName("username")
    var username: String? = null,

    /*
     * The social name
     */
    @SerializedName("socialName")
    var socialName: String? = null,

    /*
     * The user email
     */
    @SerializedName("email")
    var email: String? = null,

    /*
     * The user phone number
     */
    @SerializedName("phoneNumber")
    var phoneNumber: String? = null,

    /*
     * The user photo
     */
    @SerializedName("photo")
    var photo: String? = null,

    /*
     * The notification token
     */
    @SerializedName("notificationToken")
    var notificationToken: String? = null,

    /*
     * The Auth token
     */
    @SerializedName("token")
    var token: String? = null
) {
    /*
     * The user Id
     */
    @SerializedName("id")
    var id: Long? = null
}
