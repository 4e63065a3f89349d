/*
 * A single meter value as read from JSON; it stays null when the key is absent.
 */
package it.britevex.customerarea.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SelfReadingValue {
    @SerializedName("value")
    @Expose
    var value: Int? = null
}
