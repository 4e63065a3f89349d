/*
 * Carries a user's identity and contact details as a Gson-mapped request body, with one string per
 * JSON key.
 */
package it.britevex.customerarea.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so callers may fill any subset of the fields.
 */
data class UsersRequest(
    @Expose @SerializedName("id") var id: String? = null,
    @Expose @SerializedName("provider") var provider: String? = null,
    @Expose @SerializedName("displayName") var displayName: String? = null,
    @Expose @SerializedName("name") var name: String? = null,
    @Expose @SerializedName("surname") var surname: String? = null,
    @Expose @SerializedName("email") var email: String? = null,
    @Expose @SerializedName("mobilePhone") var mobilePhone: String? = null,
)
