package it.britevex.customerarea.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The last self reading of a pdr: date as "yyyy-MM-dd'T'HH:mm:ss" text, value and its unit.
 */
class LastSelfMeterReading {
    @SerializedName("date")
    @Expose
    var date: String? = null

    @SerializedName("value")
    @Expose
    var value: Int? = null

    @SerializedName("unitOfMeasure")
    @Expose
    var unitOfMeasure: String? = null
}
