/*
 * Checks a client code typed on a screen and reports each outcome through LiveData flags that the
 * screen observes. checkCode raises the easter-egg flags on two special codes, then rejects blank
 * or malformed input, and only otherwise calls checkClientCode. checkClientCode gets the signed-in
 * user's ID token, asks the repository for registration info on the IO dispatcher, and switches
 * back to Main to set flags. Results also go into public fields (regInfoList, responseString,
 * exceptionMessage) that the screen reads once a flag fires. Flags stay true until screenOpened
 * resets four of them.
 */
package it.britevex.customerarea.ui.clientcode

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.auth.FirebaseAuth
import it.britevex.customerarea.CustomerAreaApplication
import it.britevex.customerarea.data.model.RegistrationInfo
import it.britevex.customerarea.data.model.ServerError
import it.britevex.customerarea.data.model.ServerResponseList
import it.britevex.customerarea.enums.ClientCodes
import it.britevex.customerarea.utility.AppPreferences
import it.britevex.customerarea.utility.GenericUtils
import it.britevex.customerarea.utility.extensions.TAG
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.regex.Pattern

class ClientCodeViewModel(val context: Application) : AndroidViewModel(context) {

    /**
     * Set by the screen before checkCode runs; checkCode asserts it is non-null.
     */
    var clientCode: String? = null
    var regInfoList: ArrayList<RegistrationInfo>? = null
    var responseString: String = ""
    var exceptionMessage: String = ""
    var token: String? = ""
    val repository = CustomerAreaApplication().repository

    // Easter eggs
    private val _evilNumberTyped = MutableLiveData(false)
    val evilNumberTyped: LiveData<Boolean> = _evilNumberTyped

    private val _easterEggCodeTyped = MutableLiveData(false)
    val easterEggCodeTyped: LiveData<Boolean> = _easterEggCodeTyped

    private val _blankCode = MutableLiveData(false)
    val blankCode: LiveData<Boolean> = _blankCode

    private val _notValidFormatCode = MutableLiveData(false)
    val notValidFormatCode: LiveData<Boolean> = _notValidFormatCode

    private val _codeError = MutableLiveData(false)
    val codeError: LiveData<Boolean> = _codeError

    private val _goToUserVerification = MutableLiveData(false)
    val goToUserVerification: LiveData<Boolean> = _goToUserVerification

    private val _goToOTPTutorial = MutableLiveData(false)
    val goToOTPTutorial: LiveData<Boolean> = _goToOTPTutorial

    private val _verificationCodeError = MutableLiveData(false)
    val verificationCodeError: LiveData<Boolean> = _verificationCodeError

    private val _checkCodeError = MutableLiveData(false)
    val checkCodeError: LiveData<Boolean> = _checkCodeError

    fun checkCode() {
        // A special code raises its flag and still runs the validation below, so it can also be
        // rejected or sent to the server.
        when (clientCode) {
            ClientCodes.EVIL_NUMBER.codeType -> {
                _evilNumberTyped.value = true
            }
            ClientCodes.EASTER_EGG_CODE.codeType -> {
                _easterEggCodeTyped.value = true
            }
        }
        when {
            clientCode!!.isBlank() -> {
                _blankCode.value = true
            }
            // Blank is tested first, so a blank code sets only blankCode and never
            // notValidFormatCode.
            !isValidClientCode(clientCode) -> {
                _notValidFormatCode.value = true
            }
            else -> {
                checkClientCode()
            }
        }
    }

    private fun checkClientCode() {
        try {
            val user = FirebaseAuth.getInstance().currentUser
            // With no signed-in user, no request is made and no flag is set.
            if (user != null) {
                // getIdToken(false) returns the cached token unless it has expired. The success
                // listener runs on the main thread, so the coroutine moves the repository call to
                // IO.
                user.getIdToken(false)?.addOnSuccessListener { result ->
                    viewModelScope.launch(Dispatchers.IO + GenericUtils.exceptionHandler) {
                        val serverResponse = repository.registrationInfo(clientCode!!,
                            "Bearer " + result.token)
                        // LiveData.value may only be set on the main thread, hence the switch back
                        // before any flag is touched.
                        withContext(Dispatchers.Main + GenericUtils.exceptionHandler) {
                            // A text reply (the connection-error text, a reason phrase) is an
                            // error like a null one, not a list.
                            if (serverResponse is ServerError || serverResponse is ServerResponseList<*>) {
                                if (serverResponse is ServerError) {
                                    Log.i(TAG,
                                        "Errore Codice Cliente")
                                    // Kept for the screen to show; empty when the error carries no
                                    // message.
                                    responseString = serverResponse.error?.message ?: ""
                                    _codeError.value = true
                                } else {
                                    regInfoList =
                                        (serverResponse as ServerResponseList<RegistrationInfo>).data
                                    // The OTP tutorial is shown until AppPreferences.animOTPDone
                                    // is true; after that, a valid code goes straight to user
                                    // verification.
                                    if (AppPreferences.animOTPDone) _goToUserVerification.value =
                                        true else _goToOTPTutorial.value = true
                                }
                            } else {
                                _verificationCodeError.value = true
                            }
                        }
                    }
                }?.addOnFailureListener {
                    // A failed token fetch is shown like a setup exception, unlocking the screen.
                    exceptionMessage = it.localizedMessage ?: ""
                    _checkCodeError.value = true
                }
            }
        } catch (e: Exception) {
            // Any exception thrown while getting the user or registering the listeners is reported
            // through checkCodeError with its message.
            exceptionMessage = e.localizedMessage!!
            _checkCodeError.value = true
        }
    }

    /**
     * Called once the screen a flag opens is open: the flags go back to false, so the screen
     * recreated later (a rotation) does not open it again.
     */
    fun screenOpened() {
        _evilNumberTyped.value = false
        _easterEggCodeTyped.value = false
        _goToUserVerification.value = false
        _goToOTPTutorial.value = false
    }

    private fun isValidClientCode(clientCode: String?): Boolean {
        // Accepts D or B in either case followed by exactly six digits, so "b123456" passes while
        // "B12345" and "X123456" do not.
        val pattern = "^[DdBb]\\d{6}\$"
        val p = Pattern.compile(pattern)
        // matches() requires the whole string to fit the pattern, not just a prefix.
        return p.matcher(clientCode).matches()
    }
}
