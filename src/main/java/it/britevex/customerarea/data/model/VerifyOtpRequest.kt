/*
 * Pairs an OTP code with its transaction id for Gson; both default to null, so either may be left
 * unset.
 */
package it.britevex.customerarea.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VerifyOtpRequest(
    @Expose @SerializedName("otpCode") var otpCode: String? = null,
    @Expose @SerializedName("transactionId") var transactionId: String? = null
    )
