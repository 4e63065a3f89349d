/*
 * Holds one cost read by Gson: a numeric value with its slot and measure labels. It is
 * Serializable, so it can go through Java serialization.
 */
package it.britevex.customerarea.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Cost : Serializable {
    @Expose
    @SerializedName("value")
    var value: Double = 0.0

    @Expose
    @SerializedName("slot")
    var slot: String = ""

    @Expose
    @SerializedName("measure")
    var measure: String = ""
}
