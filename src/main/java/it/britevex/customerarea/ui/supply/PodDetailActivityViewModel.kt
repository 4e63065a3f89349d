/*
 * Loads a supply point's details and then its consumptions for the signed-in Firebase user, and
 * reports each outcome through LiveData flags. showPodDetails gets an ID token and calls the
 * repository on the IO dispatcher. It stores the reply in response and podData, and only on a
 * ServerResponse chains into getConsumptions with the same token and number. getConsumptions fills
 * consumptionResponse and consumptions and sets its own pair of flags. Token failures and
 * exceptions thrown while starting the request go to podException and podDetailsRequestSuccess.
 */
package it.britevex.customerarea.ui.supply

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GetTokenResult
import it.britevex.customerarea.CustomerAreaApplication
import it.britevex.customerarea.data.model.Consumption
import it.britevex.customerarea.data.model.Pod
import it.britevex.customerarea.data.model.ServerError
import it.britevex.customerarea.data.model.ServerResponse
import it.britevex.customerarea.data.model.ServerResponseList
import it.britevex.customerarea.data.repository.CustomerAreaRepository
import it.britevex.customerarea.utility.GenericUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PodDetailActivityViewModel(context: Application) : AndroidViewModel(context) {
	var context: Application = context
	internal val _responseGetPODDetailsSuccess = MutableLiveData<Boolean>()
	val responseGetPODDetailsSuccess: LiveData<Boolean>
		get() = _responseGetPODDetailsSuccess

	internal val _responseServerPODSuccess = MutableLiveData<Boolean>()
	val responseServerPODSuccess: LiveData<Boolean>
		get() = _responseServerPODSuccess
	/**
	 * Only ever set to false, on a failed token fetch or an exception thrown before the coroutine
	 * starts.
	 */
	private val _podDetailsRequestSuccess = MutableLiveData<Boolean>()
	val podDetailsRequestSuccess: LiveData<Boolean>
		get() = _podDetailsRequestSuccess

	private val _getSupplyConsumptionSuccess = MutableLiveData<Boolean>()
	val getSupplyConsumptionSuccess: LiveData<Boolean>
			get() = _getSupplyConsumptionSuccess

	private val _consumptionServerResponseSuccess = MutableLiveData<Boolean>()
	val consumptionServerResponseSuccess: LiveData<Boolean>
			get() = _consumptionServerResponseSuccess

	// data
	var response: Any? = null
	/**
	 * Filled only when the pod reply is a ServerResponse, by casting its data to Pod.
	 */
	var podData: Pod? = null
	var consumptionResponse: Any? = null
	var consumptions: ArrayList<Consumption>? = null
	var podException: Exception? = null

	// repository
	val repository: CustomerAreaRepository = CustomerAreaApplication().repository
	fun showPodDetails(number: String) {
		try {
			val mAuth = FirebaseAuth.getInstance()
			val currentUser = mAuth.currentUser
			// With no signed-in user nothing is requested and no flag changes.
			if (currentUser != null) {
				// With false the cached ID token is reused unless it has expired. A failed token
				// fetch is reported like a failed request.
				val mTokenResult = currentUser.getIdToken(false)
				if (mTokenResult != null) {
					mTokenResult.addOnSuccessListener { result ->
						viewModelScope.launch(Dispatchers.Main + GenericUtils.exceptionHandler) {
							response = withContext(Dispatchers.IO) {
								repository.getPod("Bearer ${result.token}", number)
							}

							// The first flag means any reply arrived. The second says whether it
							// was data or an error (a ServerError or a connection-error String).
							if (response != null)  {
								_responseGetPODDetailsSuccess.value = true
								if( response is ServerResponse<*>) {
									// podData is assigned before the flag is set, so observers
									// that react to true can already read the loaded Pod.
									podData = (response as ServerResponse<*>).data as Pod
									_responseServerPODSuccess.value = true

									// Runs inside the Main-dispatched coroutine, so
									// getConsumptions can assign LiveData values directly.
									getConsumptions(result, number)
								} else if(response is ServerError || response is String){
									 _responseServerPODSuccess.value = false
								}
							} else {
								_responseGetPODDetailsSuccess.value = false
							}
						}
					}
					mTokenResult.addOnFailureListener { e ->
						podException = e
						_podDetailsRequestSuccess.value = false
					}
				}
			}

		} catch (e: Exception) {
			podException = e
			_podDetailsRequestSuccess.value = false
		}
	}

	/**
	 * Must be called from the main thread, because it assigns .value rather than using postValue;
	 * only the repository call is moved to IO.
	 */
	suspend private fun getConsumptions(result: GetTokenResult, number: String) {
		consumptionResponse = withContext(Dispatchers.IO + GenericUtils.exceptionHandler) {
			repository.getSupplyConsumptions("Bearer ${result.token}", "pod", number)
		}

		// A non-null reply that is not a ServerResponseList counts as a server failure.
		if(consumptionResponse != null) {
			_getSupplyConsumptionSuccess.value = true;

			if(consumptionResponse is ServerResponseList<*>) {
				consumptions = (consumptionResponse as ServerResponseList<*>).data as ArrayList<Consumption>
				_consumptionServerResponseSuccess.value =  true
			} else {
				_consumptionServerResponseSuccess.value =  false
			}
		} else {
			_getSupplyConsumptionSuccess.value = false
		}
	}

}
