/*
 * The self-meter-reading state of a supply, holding the last and next readings and two flags. Gson
 * fills it through the empty constructor; the other constructor builds it from the four values
 * directly.
 */
package it.britevex.customerarea.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SelfMeterReading {
    @SerializedName("last")
    @Expose
    var last: LastSelfMeterReading? = null
    @SerializedName("next")
    @Expose
    var next: NextSelfMeterReading? = null
    @SerializedName("available")
    @Expose
    var available: Boolean? = null
    @SerializedName("registered")
    @Expose
    var registered: Boolean? = null

    /**
     * Leaves all four fields null, which Gson then overwrites with whatever keys are present.
     */
    constructor()

    /**
     * selfMeterReadingActive is stored in available, not under a matching name.
     */
    constructor(lastSelfMeterReading: LastSelfMeterReading?, nextSelfMeterReading: NextSelfMeterReading?, selfMeterReadingActive: Boolean?, selfMeterReadingRegistered: Boolean?) : this() {
        this.last = lastSelfMeterReading
        this.next = nextSelfMeterReading
        this.available = selfMeterReadingActive
        this.registered = selfMeterReadingRegistered
    }
}
