/*
 * Persists app settings as a Kotpref singleton, so each property reads and writes its own typed
 * preference and returns the given default until first set.
 */
package it.britevex.customerarea.utility

import com.chibatching.kotpref.KotprefModel
import it.britevex.customerarea.enums.DarkModeOptions

// Here we make an object that extends the Kotpref Model
object AppPreferences : KotprefModel() {

    var notificationToken: String by stringPref("")
    var firstTimeNotification: Int by intPref(0)
    var animClientCodeDone: Boolean by booleanPref(false)
    var animOTPDone: Boolean by booleanPref(false)
    var animSelfReadingDone: Boolean by booleanPref(false)
    /**
     * Stores the Int choice of a DarkModeOptions entry and starts at the system-mode option.
     */
    var darkmodeFlag: Int by intPref(DarkModeOptions.SYSTEM_MODE.choice)
    var biometricLogin: Boolean by booleanPref(false)
    var choosenIcon: String by stringPref("classic")
    var clickChangeIconTitleCount: Int by intPref(0)
}
