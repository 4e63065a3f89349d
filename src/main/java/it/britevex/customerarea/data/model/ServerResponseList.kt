/*
 * Envelope for a list payload under "data", held as a java.util.ArrayList of the type parameter
 * Any.
 */
package it.britevex.customerarea.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class ServerResponseList<Any> {
    @SerializedName("data")
    @Expose
    var data: ArrayList<Any>? = null
}
