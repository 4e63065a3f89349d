/*
 * Wraps one alias string, which Gson writes and reads as "alias".
 */
package it.britevex.customerarea.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AliasBody {

    @Expose
    @SerializedName("alias")
    var alias: String? = null
}
