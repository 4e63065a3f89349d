package it.britevex.customerarea.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One way of verifying a customer code: type (VerifyMethods.type), its title and its text.
 */
class RegistrationInfo {
    @SerializedName("type")
    @Expose
    var type: Int? = null

    @SerializedName("localizedType")
    @Expose
    var localizedType: String? = null

    @SerializedName("message")
    @Expose
    var message: String? = null
}
