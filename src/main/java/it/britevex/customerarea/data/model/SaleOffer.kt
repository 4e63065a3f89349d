/*
 * A sale offer read from JSON through Gson and passed between Android components as a Parcelable.
 * The Parcelable side is built on Java serialization, so writeToParcel and CREATOR must stay
 * symmetric: one writes the object with writeSerializable and the other reads it back with
 * readSerializable.
 */
package it.britevex.customerarea.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Being Serializable is what makes the parcel path work; every field, including each element of
 * costs, must be serializable at runtime or writing the parcel throws.
 */
class SaleOffer : Parcelable, Serializable {
    @SerializedName("costs")
    @Expose
    var costs: List<Cost>? = null

    @SerializedName("customerType")
    @Expose
    var customerType: Int = 0

    @SerializedName("priceType")
    @Expose
    var priceType: Int = 0

    @SerializedName("serviceType")
    @Expose
    var serviceType:Int = 0

    @SerializedName("code")
    @Expose
    var code: String = ""

    @SerializedName("normalizedCode")
    @Expose
    var normalizedCode: String = ""

    @SerializedName("name")
    @Expose
    var name:String = ""

    @SerializedName("subtitle")
    @Expose
    var subtitle:String = ""

    @SerializedName("localizedCustomerType")
    @Expose
    var localizedCustomerType:String = ""

    /**
     * Defaults to true, so an offer whose JSON lacks greenOption is treated as green.
     */
    @SerializedName("greenOption")
    @Expose
    var greenOption = true

    @SerializedName("localizedPriceType")
    @Expose
    var localizedPriceType:String = ""

    @SerializedName("websiteLink")
    @Expose
    var websiteLink:String = ""

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // The offer and its costs go into the parcel as one serialized object.
            writeSerializable(this@SaleOffer)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SaleOffer> = object : Parcelable.Creator<SaleOffer> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                // The cast is nullable because readSerializable returns null when null was
                // written.
                readSerializable() as SaleOffer?
            }

            override fun newArray(size: Int) = arrayOfNulls<SaleOffer>(size)
        }
    }
}
