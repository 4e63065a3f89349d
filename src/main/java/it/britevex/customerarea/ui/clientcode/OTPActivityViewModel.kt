package it.britevex.customerarea.ui.clientcode

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GetTokenResult

import it.britevex.customerarea.CustomerAreaApplication
import it.britevex.customerarea.data.model.VerifyOtpRequest
import it.britevex.customerarea.data.repository.CustomerAreaRepository
import it.britevex.customerarea.utility.GenericUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Reports the OTP check through LiveData flags: otpError on rejection, goToMainActivity on
 * success, verifyOtpRequestSuccess false on a setup exception or a failed ID token fetch.
 */
class OTPActivityViewModel(context: Application) : AndroidViewModel(context) {

    var context: Application = context

    private val _goToMainActivity: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val goToMainActivity: LiveData<Boolean> get() = this._goToMainActivity


    private val _verifyOtpRequestSuccess: MutableLiveData<Boolean> = MutableLiveData()
    val verifyOtpRequestSuccess: LiveData<Boolean> get() = _verifyOtpRequestSuccess

    private val _otpError: MutableLiveData<Boolean> = MutableLiveData()
    val otpError: LiveData<Boolean> get() = _otpError

    val repository: CustomerAreaRepository = CustomerAreaApplication().repository
    var response: Any? = null

    var exception: Exception? = null

    fun verifyOTP(request: VerifyOtpRequest) {
        return try {
            val mAuth = FirebaseAuth.getInstance()
            // With no signed-in user nothing runs and no flag is posted.
            if (mAuth.currentUser != null) {
                // Passing false reuses the cached ID token unless it has expired.
                val idTokenTask: Task<GetTokenResult> = mAuth.currentUser!!.getIdToken(false)
                if (idTokenTask != null) {
                    idTokenTask.addOnSuccessListener {
                        // Runs on Main so the LiveData values below are set on the main thread.
                        viewModelScope.launch(Dispatchers.Main + GenericUtils.exceptionHandler) {

                            response = withContext(Dispatchers.IO) {
                                repository.verifyOtp("Bearer ${it.token}", request)
                            }

                            // A non-null response means the verification failed
                            if (response != null) {
                                _otpError.value = true
                                return@launch
                            } else {

                                // The deletions and the dbNeedsUpdate flag finish before
                                // navigation is signalled.
                                withContext(Dispatchers.IO + GenericUtils.exceptionHandler) {
                                    repository.deleteSupplies()
                                    repository.deleteSaleDocuments()
                                    CustomerAreaApplication.dbNeedsUpdate = true
                                }

                                _goToMainActivity.value = true
                                return@launch
                            }
                        }
                    }.addOnFailureListener {
                        // A failed token fetch is reported like a setup exception, which unlocks
                        // the screen with its message.
                        exception = it
                        _verifyOtpRequestSuccess.value = false
                    }
                }
            }
            // The catch below only covers this synchronous setup; failures inside the coroutine
            // reach GenericUtils.exceptionHandler instead.
            return

        } catch (ex: Exception) {
            exception = ex
            _verifyOtpRequestSuccess.value = false
        }
    }
}
