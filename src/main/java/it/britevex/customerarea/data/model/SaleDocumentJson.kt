package it.britevex.customerarea.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One page of sale documents and the number of pages (pages start at 1).
 */
class SaleDocumentJson {
    @SerializedName("saleDocuments")
    @Expose
    var saleDocuments: ArrayList<SaleDocument>? = null

    @SerializedName("pages")
    @Expose
    var pages: Int? = null
}
