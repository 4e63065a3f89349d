/*
 * Pairs a consumption value with its range label from JSON, and an absent key leaves either one
 * null.
 */
package it.britevex.customerarea.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Range {

    @SerializedName("consumption")
    @Expose
    var consumption: Double? = null
    @SerializedName("range")
    @Expose
    var range: String? = null
}
