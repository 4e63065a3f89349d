package it.britevex.customerarea.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The window of the next self reading, both ends as "yyyy-MM-dd'T'HH:mm:ss" text.
 */
class NextSelfMeterReading {
    @SerializedName("from")
    @Expose
    var from: String? = null

    @SerializedName("to")
    @Expose
    var to: String? = null
}
