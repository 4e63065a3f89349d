package it.britevex.customerarea.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Body of the OTP request: how the code is sent (VerifyMethods.type). Callers set it with
 * setType, so the field has no Kotlin accessors.
 */
class OtpType {
    @SerializedName("type")
    @Expose
    private var type: Int? = null

    fun setType(type: Int) {
        this.type = type
    }
}
