/*
 * Gson fills these nullable properties from a customer code's JSON, matching each @SerializedName
 * key; a key missing from the body leaves its property null.
 */
package it.britevex.customerarea.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Details of a customer code (GET /api/customers/{number}).
 */
class CustomerCode {
    @SerializedName("fullName")
    @Expose
    var fullName: String? = null

    @SerializedName("phoneNumber")
    @Expose
    var phoneNumber: String? = null

    @SerializedName("fiscalCode")
    @Expose
    var fiscalCode: String? = null

    /** The holder's address: the same fields as a bill's. */
    @SerializedName("domicile")
    @Expose
    var domicile: Billing? = null

    @SerializedName("contactPerson")
    @Expose
    var contactPerson: ContactPerson? = null

    /**
     * Being a Kotlin nested class, it keeps no reference to the enclosing CustomerCode, so Gson
     * can build it on its own from the contactPerson object.
     */
    class ContactPerson {
        @SerializedName("name")
        @Expose
        var name: String? = null

        @SerializedName("code")
        @Expose
        var code: String? = null

        @SerializedName("phoneNumber")
        @Expose
        var phoneNumber: String? = null

        @SerializedName("email")
        @Expose
        var email: String? = null
    }
}
