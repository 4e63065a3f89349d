/*
 * Asks the server to send a one-time code for a client code by email or SMS, authorised by the
 * signed-in Firebase user's ID token sent as a bearer token. The repository call runs on the IO
 * dispatcher, and its outcome is posted on the main thread to two LiveData flags: apiDone for
 * success and otpError for any failure. LiveData replays its last value to new observers, so a
 * screen that opens on apiDone should call otpScreenOpened to put the flag back to false.
 */
package it.britevex.customerarea.ui.clientcode

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.auth.FirebaseAuth
import it.britevex.customerarea.CustomerAreaApplication
import it.britevex.customerarea.data.model.OtpType
import it.britevex.customerarea.data.model.ServerResponse
import it.britevex.customerarea.data.repository.CustomerAreaRepository
import it.britevex.customerarea.enums.VerifyMethods
import it.britevex.customerarea.utility.GenericUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VerifyUserViewModel(context: Application) : AndroidViewModel(context) {
    val context: Application = context

    private val email : Int = 1
    private val sms : Int = 2

    val repository: CustomerAreaRepository = CustomerAreaApplication().repository

    private val _apiDone = MutableLiveData<Boolean>()
    val apiDone: LiveData<Boolean> = _apiDone
    private val _otpError = MutableLiveData<Boolean>()
    val otpError : LiveData<Boolean> = _otpError

    /**
     * Holds the last reply from sendOtp. It is typed Any because the reply may be a
     * ServerResponse, an error object or text. It is written inside the IO block and read after
     * that block returns.
     */
    var response: Any? = null

    /**
     * EMAIL and SMS send a request carrying the chosen type; other types post nothing.
     */
    fun sendVerification(clientCode: String, type: Int)
    {
        if( type == VerifyMethods.EMAIL.type || type == VerifyMethods.SMS.type )
        {
            try
            {
                val verifyType = OtpType();
                verifyType.setType(type)
                val mAuth = FirebaseAuth.getInstance();
                // No signed-in user gives a null task: no request is made and, as for a failed
                // token fetch, otpError is set.
                val mAuthTask = mAuth.currentUser?.getIdToken(false)
                if (mAuthTask == null) _otpError.value = true
                mAuthTask?.addOnSuccessListener {
                    result ->
                    viewModelScope.launch(Dispatchers.Main + GenericUtils.exceptionHandler) {
                        withContext(Dispatchers.IO + GenericUtils.exceptionHandler) {
                            response = repository.sendOtp( clientCode, "Bearer ${result.token}", verifyType )
                        }
                        // Null, a ServerError or a text reply (the connection-error text) means
                        // failure; a ServerResponse is success.
                        if( response != null ){
                            if( response !is ServerResponse<*> ){
                                _otpError.value = true
                            } else {
                                _apiDone.value = true
                            }
                        } else {
                            _otpError.value = true
                        }
                    }
                }?.addOnFailureListener { _otpError.value = true }
            }
            catch( e: Exception ){
                _otpError.value = true
            }
        }

    }

    /**
     * Returns apiDone to false so a replayed true does not open the code screen again.
     */
    fun otpScreenOpened() {
        _apiDone.value = false
    }

}
