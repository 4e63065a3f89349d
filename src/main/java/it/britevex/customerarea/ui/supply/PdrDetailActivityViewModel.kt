/*
 * Loads the details of one PDR and then its consumption list for the signed-in Firebase user, and
 * reports each outcome through boolean LiveData flags. showPdrDetails gets an ID token, calls the
 * repository on the IO dispatcher, and stores the raw result in response. Only when that result is
 * a ServerResponse does it fill pdrData and chain into getConsumptions with the same token result.
 * The parsed data stays in public vars (pdrData, consumptions, pdrException) for observers to read
 * once a flag fires.
 */
package it.britevex.customerarea.ui.supply

import android.app.Application
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GetTokenResult

import it.britevex.customerarea.CustomerAreaApplication
import it.britevex.customerarea.data.model.Consumption
import it.britevex.customerarea.data.model.Pdr
import it.britevex.customerarea.data.model.ServerError
import it.britevex.customerarea.data.model.ServerResponse
import it.britevex.customerarea.data.model.ServerResponseList
import it.britevex.customerarea.data.repository.CustomerAreaRepository
import it.britevex.customerarea.utility.GenericUtils
import it.britevex.customerarea.utility.extensions.TAG

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PdrDetailActivityViewModel(var context: Application) : AndroidViewModel(context) {

    /**
     * Set to true for any non-null repository result, whatever its type, so it does not by itself
     * mean the PDR was parsed.
     */
    internal val _responseGetPDRDetailsSuccess = MutableLiveData<Boolean>()
    val responseGetPDRDetailsSuccess : LiveData<Boolean> get() = _responseGetPDRDetailsSuccess

    /**
     * Set to true only for a ServerResponse and to false for a ServerError or String. Any other
     * non-null result leaves the previous value unchanged.
     */
    internal val _responseServerPDRSuccess = MutableLiveData<Boolean>()
    val responseServerPDRSuccess : LiveData<Boolean> get() = _responseServerPDRSuccess

    /**
     * Set to false only when getting the token fails or setup throws; nothing here sets it to
     * true.
     */
    private val _pdrDetailsRequestSuccess = MutableLiveData<Boolean>()
    val pdrDetailsRequestSuccess: LiveData<Boolean> get() = _pdrDetailsRequestSuccess

    private val _getSupplyConsumptionSuccess = MutableLiveData<Boolean>()
    val getSupplyConsumptionSuccess : LiveData<Boolean> get() = _getSupplyConsumptionSuccess

    /**
     * Unlike the PDR flag, any non-null result that is not a ServerResponseList sets this to
     * false.
     */
    private val _consumptionServerResponseSuccess = MutableLiveData<Boolean>()
    val consumptionServerResponseSuccess: LiveData<Boolean> get() = _consumptionServerResponseSuccess

    var pdrException: Exception? = null

    var pdrData: Pdr? = null

    var response: Any? = null

    var consumptionResponse: Any? = null

    val repository: CustomerAreaRepository = CustomerAreaApplication().repository

    var consumptions: ArrayList<Consumption>? = null

    fun showPdrDetails(number: String) {
        try {
            val auth = FirebaseAuth.getInstance()
            // If no user is signed in, the safe-call chain stops here: no listener is added and no
            // flag changes.
            auth.currentUser?.getIdToken(false)
                ?.addOnSuccessListener { result ->
                    viewModelScope.launch(Dispatchers.Main + GenericUtils.exceptionHandler) {
                        // The network call runs on IO; the result comes back to the Main context,
                        // so the LiveData .value writes below happen on the main thread.
                        response = withContext(Dispatchers.IO + GenericUtils.exceptionHandler) {
                            val token = "Bearer ${result.token}"
                            repository.getPdr(token, number)


                        }
                        if (response == null) {
                            _responseGetPDRDetailsSuccess.value = false
                        } else {
                            _responseGetPDRDetailsSuccess.value = true
                            Log.i(TAG, "showPdrDetails: _responseGetPDRDetailsSuccess.value = true")
                            if (response is ServerResponse<*>) {

                                // The payload is cast to Pdr without checking, on the assumption
                                // that getPdr wraps a Pdr.
                                pdrData = (response as ServerResponse<*>).data as Pdr

                                _responseServerPDRSuccess.value = true

                                // This suspends in the same coroutine, so the consumption flags
                                // change only after both PDR flags have been set to true.
                                getConsumptions(result, number)

                            } else {
                                // A ServerError or a connection-error String sets this flag to
                                // false.
                                if (response is ServerError || response is String) {
                                    _responseServerPDRSuccess.value = false

                                }
                            }
                        }
                    }

                }
                ?.addOnFailureListener { e ->
                    pdrException = e
                    _pdrDetailsRequestSuccess.value = false
                }
        } catch (e: Exception) {
            // This catch only sees synchronous setup errors. A failed token request goes to the
            // failure listener above, and failures inside the coroutine to exceptionHandler.
            _pdrDetailsRequestSuccess.value = false
            pdrException = e
        }
    }

    /**
     * Reuses the token from the PDR request instead of asking Firebase for a new one.
     */
    private suspend fun getConsumptions(result : GetTokenResult, number: String) {
        consumptionResponse = withContext(Dispatchers.IO + GenericUtils.exceptionHandler) {
            val token = "Bearer ${result.token}"
            repository.getSupplyConsumptions(token, "pdr", number)
        }
        if (consumptionResponse == null) {
            _getSupplyConsumptionSuccess.value = false
        } else {
            _getSupplyConsumptionSuccess.value = true
            if (consumptionResponse is ServerResponseList<*>) {
                // Because of generic erasure, only the list wrapper is checked at runtime. The
                // element type Consumption is not verified here.
                consumptions = (consumptionResponse as ServerResponseList<Consumption>).data

                _consumptionServerResponseSuccess.value = true
            } else {
                _consumptionServerResponseSuccess.value = false
            }
        }
    }
}
