package it.britevex.customerarea.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Billing address of a sale document. Also stored flattened into the SaleDocuments row
 * (columns address, postalCode, city, province).
 */
class Billing {
    @SerializedName("address")
    @Expose
    var address: String? = null

    @SerializedName("postalCode")
    @Expose
    var postalCode: String? = null

    @SerializedName("city")
    @Expose
    var city: String? = null

    @SerializedName("province")
    @Expose
    var province: String? = null
}
