/*
 * Wraps the error object the server sends under the "error" key.
 */
package it.britevex.customerarea.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ServerError {
    @SerializedName("error")
    @Expose
    var error: Error? = null

}
