/*
 * A billing document as mapped by Gson from server JSON, carrying its number, service and document
 * types with localized labels, customer code, dates kept as strings, billing details, amount,
 * consumption with its unit, and payment status. Every field has a default, and every field except
 * number and id is nullable, so a JSON null can land in any of those.
 */
package it.britevex.customerarea.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SaleDocument(
    @SerializedName("number")
    @Expose
    var number: String="",

    var id: Long=0,

    @SerializedName("normalizedNumber")
    @Expose
    var normalizedNumber: String?="",

    @SerializedName("serviceType")
    @Expose
    var serviceType: Int?=0,

    @SerializedName("localizedServiceType")
    @Expose
    var localizedServiceType: String?="",

    @SerializedName("customerCode")
    @Expose
    var customerCode: String?="",

    @SerializedName("type")
    @Expose
    var type: Int?=0,

    @SerializedName("localizedType")
    @Expose
    var localizedType: String?="",

    @SerializedName("date")
    @Expose
    var date: String?="",

    @SerializedName("dueDate")
    @Expose
    var dueDate: String?="",

    @SerializedName("startDate")
    @Expose
    var startDate: String?="",

    @SerializedName("endDate")
    @Expose
    var endDate: String?="",

     @SerializedName("billing")
    @Expose
     var billing: Billing?=null,

    @SerializedName("amount")
    @Expose
    var amount: Double?=0.0,

    @SerializedName("consumption")
    @Expose
    var consumption: Double?=0.0,

    @SerializedName("unitOfMeasure")
    @Expose
    var unitOfMeasure: String?="",

    @SerializedName("paymentStatus")
    @Expose
    var paymentStatus: Int?=0,

    @SerializedName("localizedPaymentStatus")
    @Expose
    var localizedPaymentStatus: String?="",

    @SerializedName("paid")
    @Expose
    var paid: Boolean?=false
)
