/*
 * Holds one period of consumption as Gson reads it from JSON: its unit, total, month and year, a
 * date string and a list of Range entries. Any field may be null.
 */
package it.britevex.customerarea.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Consumption {
    @Expose
    @SerializedName("unitOfMeasure")
    var unitOfMeasure: String? = null

    @Expose
    @SerializedName("ranges")
    var ranges: List<Range>? = null

    @Expose
    @SerializedName("month")
    var month: Int? = null

    @Expose
    @SerializedName("year")
    var year: Int? = null

    @Expose
    @SerializedName("totalConsumption")
    var totalConsumption: Double? = null

    @Expose
    @SerializedName("date")
    var date: String? = null
}
