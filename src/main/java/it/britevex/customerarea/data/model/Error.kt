package it.britevex.customerarea.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The "error" object of an error body: {"error":{"message":"..."}}.
 */
class Error {
    @SerializedName("message")
    @Expose
    var message: String? = null
}
