/*
 * Envelope for a single payload under "data"; here Any is this class's type parameter, not
 * kotlin.Any.
 */
package it.britevex.customerarea.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ServerResponse<Any> {
    @SerializedName("data")
    @Expose
    var data:Any? = null
}
