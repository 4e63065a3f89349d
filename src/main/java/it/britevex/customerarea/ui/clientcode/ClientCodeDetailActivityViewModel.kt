/*
 * Backs a screen for one customer code: it loads the code's details from the server and can delete
 * the code, authenticating each request with the signed-in Firebase user's ID token as a Bearer
 * header. Each request waits for the token, runs the repository call on the IO dispatcher, then
 * judges the result on Main and publishes it through Boolean LiveData flags. Raw results,
 * exceptions and derived data are kept in public fields, so observers can read customerCodeInfo or
 * serverErrorMsg once a flag changes. With no signed-in user, neither request does anything.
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
import it.britevex.customerarea.data.model.CustomerCode
import it.britevex.customerarea.data.model.ServerError
import it.britevex.customerarea.data.model.ServerResponse
import it.britevex.customerarea.utility.GenericUtils
import it.britevex.customerarea.utility.extensions.TAG

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ClientCodeDetailActivityViewModel(var context: Application) : AndroidViewModel(context) {

    /**
     * Null until getCostumerCodeInfo receives a ServerResponse; then holds that response's data.
     */
    var customerCodeInfo: CustomerCode? = null

    private val _goToMainActivity = MutableLiveData<Boolean>()
    val goToMainActivity: LiveData<Boolean> = _goToMainActivity

    private val _responseClientCodeSuccess = MutableLiveData<Boolean>()
    val responseClientCodeSuccess: LiveData<Boolean> = _responseClientCodeSuccess

    private val _clientCodeError = MutableLiveData<Boolean>()
    val clientCodeError: LiveData<Boolean> = _clientCodeError

    private val _verifyClientCodeRequestSuccess = MutableLiveData<Boolean>()
    val verifyClientCodeRequestSuccess: LiveData<Boolean> = _verifyClientCodeRequestSuccess

    // LiveData responsible for informing the observer whether the delete request of the
    // Customer code succeeded.
    private val _responseDeleteCodeSuccess = MutableLiveData<Boolean>()
    val responseDeleteCodeSuccess: LiveData<Boolean> = _responseDeleteCodeSuccess

    // LiveData responsible for informing the observer if an Exception has been thrown
    // during the delete request of Customer code.
    private val _verifyDeleteCodeRequestSuccess = MutableLiveData<Boolean>()
    val verifyDeleteCodeRequestSuccess: LiveData<Boolean> = _verifyDeleteCodeRequestSuccess

    /**
     * Written only by deleteClientCode: the ServerError message on a failed delete, or null when
     * the failure reply is some other type.
     */
    var serverErrorMsg: String? = ""
    /**
     * The last raw result and caught exception of each request, typed Any? so the code can branch
     * on the runtime type of the reply.
     */
    var response_getInfoReq: Any? = null
    var exception_getInfoReq: Exception? = null
    var response_deleteReq: Any? = null
    var exception_deleteReq: Exception? = null

    val repository = CustomerAreaApplication().repository

    fun getCostumerCodeInfo(clientCode: String){

        try {
            val user = FirebaseAuth.getInstance().currentUser
            // getIdToken(false) may return a cached token, and there is no failure listener, so a
            // failed token fetch changes no LiveData.
            user?.getIdToken(false)?.addOnSuccessListener { result ->
                val idToken: String? = result.token
                viewModelScope.launch(Dispatchers.Main + GenericUtils.exceptionHandler) {
                    withContext(Dispatchers.IO + GenericUtils.exceptionHandler) {
                        response_getInfoReq = repository.getCustomerCodeInfo("Bearer $idToken", clientCode)
                    }
                    // Three outcomes: null sets clientCodeError, a ServerResponse sets success
                    // true, and any other non-null object, such as a ServerError, sets success
                    // false.
                    if (response_getInfoReq != null) {
                        if (response_getInfoReq is ServerResponse<*>) {
                            // The generic type is not checked at runtime, so data is taken to be a
                            // CustomerCode as it stands.
                            customerCodeInfo = (response_getInfoReq as ServerResponse<CustomerCode>).data
                            _responseClientCodeSuccess.value = true

                            Log.i(TAG, "customerCodeInfo got.")

                        } else {
                            _responseClientCodeSuccess.value = false
                        }
                    } else {
                        _clientCodeError.value = true
                    }
                }
            }
        } catch (e: Exception) {
            // Only exceptions thrown while requesting the token reach this catch; those inside the
            // coroutine go to GenericUtils.exceptionHandler.
            exception_getInfoReq = e
            _verifyClientCodeRequestSuccess.value = false
        }
    }


    fun deleteClientCode(clientCode: String) {

        try {
            val user = FirebaseAuth.getInstance().currentUser
            user?.getIdToken(false)?.addOnSuccessListener { result ->
                val idToken: String? = result.token
                viewModelScope.launch(Dispatchers.Main + GenericUtils.exceptionHandler) {
                    withContext(Dispatchers.IO + GenericUtils.exceptionHandler) { response_deleteReq = repository.removeCustomerCode("Bearer $idToken", clientCode) }
                    // A non-null delete response is always treated as a failure; a ServerError
                    // reply gives its message, if it has one.
                    if (response_deleteReq != null) {
                        val serverError = checkServerError()
                        if (serverError != null) {
                            serverErrorMsg = serverError.error?.message
                        } else {
                            serverErrorMsg = null
                        }


                        _responseDeleteCodeSuccess.value = false
                    } else {
                        // For delete, a null result means success, the reverse of
                        // getCostumerCodeInfo, where null sets clientCodeError.
                        _responseDeleteCodeSuccess.value = true

                        // The local cleanup finishes before navigation, which finishes this screen
                        // and so cancels the view model's scope.
                        withContext(Dispatchers.IO + GenericUtils.exceptionHandler) {
                            // Local sale documents and then supplies stored under this client code
                            // are removed, in that order.
                            repository.deleteSaleDocumentsForCostumer(clientCode)
                            repository.deleteSuppliesForCostumer(clientCode)
                        }

                        _goToMainActivity.value = true
                    }
                }
            }
        } catch (e: Exception) {
            // As in getCostumerCodeInfo, this catches only synchronous failures before the token
            // listener runs.
            exception_deleteReq = e
            _verifyDeleteCodeRequestSuccess.value = false
        }
    }

    /**
     * The safe cast returns null for any reply that is not a ServerError, so the caller then
     * clears serverErrorMsg.
     */
    private fun checkServerError(): ServerError? {
        // This is only reached after a non-null delete response. The repository has already
        // parsed a JSON error body into a ServerError; a reason phrase or the connection-error
        // text carries no message.
        return response_deleteReq as? ServerError
    }




}
