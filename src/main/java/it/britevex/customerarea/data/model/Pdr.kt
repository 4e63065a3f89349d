/*
 * Describes a supply point as Gson reads it from JSON, and every property carries @Expose, so a
 * Gson built with excludeFieldsWithoutExposeAnnotation still maps them all.
 */
package it.britevex.customerarea.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor; number alone is
 * non-nullable, and delivery starts null.
 */
class Pdr(

    @SerializedName("customerCode") @Expose
    var customerCode: String? = "",
    @SerializedName("alias")
    @Expose
    var alias: String? = "",
    @SerializedName("serviceType")
    @Expose
    var serviceType: Int? = 0,
    @SerializedName("number")
    @Expose
    var number: String = "",
    @SerializedName("greenOption")
    @Expose
    var greenOption: Boolean? = false,
    @SerializedName("offerName")
    @Expose
    var offerName: String? = "",
    @SerializedName("activationDate")
    @Expose
    var activationDate: String? = "",
    @SerializedName("remiCode")
    @Expose
    var remiCode: String? = "",
    @SerializedName("meterSerialNumber")
    @Expose
    var meterSerialNumber: String? = "",
    @SerializedName("useCategory")
    @Expose
    var useCategory: String? = "",
    @SerializedName("delivery")
    @Expose
    var delivery: Delivery? = null

)
