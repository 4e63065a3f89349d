package it.britevex.customerarea.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The signed-in user's data (GET/PUT /api/users). Null fields are left out of a PUT body.
 */
class User {
    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("surname")
    @Expose
    var surname: String? = null

    @SerializedName("displayName")
    @Expose
    var displayName: String? = null

    @SerializedName("mobileNumber")
    @Expose
    var mobileNumber: String? = null

    @SerializedName("email")
    @Expose
    var email: String? = null

    @SerializedName("customerCodes")
    @Expose
    var customerCodes: List<String>? = null
}
