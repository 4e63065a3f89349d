package it.britevex.customerarea.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Answer to POST /api/users: the customer codes linked to the user (none means no code yet).
 */
class UsersResponse {
    @SerializedName("customerCodes")
    @Expose
    var customerCodes: List<String>? = null
}
