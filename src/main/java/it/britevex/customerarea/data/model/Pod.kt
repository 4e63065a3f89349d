/*
 * Holds a supply point from JSON with the fields it shares with Pdr plus power, powerUnitOfMeasure
 * and voltage, all marked @Expose.
 */
package it.britevex.customerarea.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Properties live in the body with initialisers, so the class has only a no-argument constructor
 * and values are set afterwards.
 */
class Pod  {
    @SerializedName("delivery")
    @Expose
    var delivery: Delivery? = null

    @SerializedName("customerCode")
    @Expose
    var customerCode: String? = ""

    @SerializedName("alias")
    @Expose
    var alias: String? = ""

    @SerializedName("serviceType")
    @Expose
    var serviceType: Int? = 0

    @SerializedName("number")
    @Expose
    var number: String = ""

    @SerializedName("greenOption")
    @Expose
    var greenOption: Boolean? = false

    @SerializedName("offerName")
    @Expose
    var offerName: String? = ""

    @SerializedName("activationDate")
    @Expose
    var activationDate: String? = ""

    /**
     * Power is numeric while voltage stays a String, and the unit for power arrives separately in
     * powerUnitOfMeasure.
     */
    @SerializedName("power")
    @Expose
    var power: Double? = 0.0

    @SerializedName("powerUnitOfMeasure")
    @Expose
    var powerUnitOfMeasure: String? = ""

    @SerializedName("voltage")
    @Expose
    var voltage: String? = ""

}
