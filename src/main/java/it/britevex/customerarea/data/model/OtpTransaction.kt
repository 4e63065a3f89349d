package it.britevex.customerarea.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Answer to an OTP request; transactionId is sent back with the code in VerifyOtpRequest.
 */
class OtpTransaction {
    @SerializedName("transactionId")
    @Expose
    var transactionId: String? = null
}
