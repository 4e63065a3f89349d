/*
 * Loads the PDRs of each customer code and one self meter reading per PDR, and reports progress to
 * the UI through LiveData flags. fetchPdrList first gets the Firebase ID token. It then runs a
 * Main-thread coroutine that calls getPdrByCostumerCode and getSelfReading on the IO dispatcher,
 * one code at a time. After each code it replaces pdrList and selfReadingList and signals
 * pdrByCostumerCodeReqSuccess, so observers must read those lists on each signal.
 * fetchPdrListEnded marks the end, and token failures are stored in fetchException.
 */
package it.britevex.customerarea.ui.selfreading

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.auth.FirebaseAuth
import it.britevex.customerarea.CustomerAreaApplication
import it.britevex.customerarea.data.model.Pdr
import it.britevex.customerarea.data.model.SelfMeterReading
import it.britevex.customerarea.data.model.ServerResponse
import it.britevex.customerarea.data.model.ServerResponseList
import it.britevex.customerarea.data.repository.CustomerAreaRepository
import it.britevex.customerarea.utility.GenericUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

//Questo ViewModel viene utilizzato per gestire i dati per l'autolettura
class SelfReadingFragmentViewModel(context: Application) : AndroidViewModel(context) {
    /**
     * Index in customerCodes of the code whose results pdrList and selfReadingList currently hold;
     * it is updated just before each per-code signal.
     */
    var customerCodeIndex = 0
    private val _customerCodesNotNull = MutableLiveData<Boolean>()
    val customerCodesNotNull : LiveData<Boolean> = _customerCodesNotNull

    private val _pdrByCostumerCodeReqSuccess = MutableLiveData<Boolean>()
    val pdrByCostumerCodeReqSuccess : LiveData<Boolean> = _pdrByCostumerCodeReqSuccess

    private val _fetchPdrListEnded = MutableLiveData<Boolean>()
    val fetchPdrListEnded : LiveData<Boolean> = _fetchPdrListEnded

    private val _fetchPdrListRequestSuccess = MutableLiveData<Boolean>()
    val fetchPdrListRequestSuccess : LiveData<Boolean> = _fetchPdrListRequestSuccess

    private val _selfReadingSuccess =  MutableLiveData<Boolean>()
    val selfReadingSuccess : LiveData<Boolean> = _selfReadingSuccess

    var fetchException : Exception? = null
    /**
     * Replaced for each customer code; when a code has no PDR it holds a single Pdr(code, "noPdr")
     * marker, and selfReadingList is not reassigned in that case.
     */
    var pdrList : ArrayList<Pdr>? = arrayListOf()
    var selfReadingList: ArrayList<SelfMeterReading> = arrayListOf()
    var context = context
    val repository: CustomerAreaRepository = CustomerAreaApplication().repository

    //Recupera i PDR e le relative autoletture per ogni codice cliente associato all'account
    fun fetchPdrList(customerCodes: List<String>?){
        try{
            val mAuth = FirebaseAuth.getInstance()
            val user = mAuth.currentUser
            if (user != null) {
                // With forceRefresh false, Firebase returns the cached token unless it is near
                // expiry; the call is asynchronous and answers only through the listeners below.
                val getTokenResult = user.getIdToken(false)
                if (getTokenResult != null) {
                    getTokenResult.addOnSuccessListener { result ->
                        viewModelScope.launch (Dispatchers.Main + GenericUtils.exceptionHandler){
                            // A null list sets only customerCodesNotNull and fetchPdrListEnded is
                            // not posted; an empty list skips the loop and posts the end at once.
                            if (customerCodes == null)
                                _customerCodesNotNull.value = false
                            else {
                                // Codes are processed one after another, because each withContext
                                // suspends until both requests for that code finish. Example:
                                // codes [A, B] give two per-code signals with index 0 then 1, then
                                // one end signal.
                                for (i in customerCodes.indices){
                                    withContext(Dispatchers.IO){
                                        pdrList = getPdrByCostumerCode(result.token!!, customerCodes[i])
                                        // Readings are fetched only when the code returned at
                                        // least one PDR.
                                        if (pdrList != null && pdrList!!.isNotEmpty()){
                                            selfReadingList = getSelfReading(pdrList!!, result.token!!)
                                        } else {
                                            if (pdrList == null) pdrList = arrayListOf()
                                            pdrList!!.add(Pdr(customerCodes[i], "noPdr"))
                                        }
                                    }
                                    customerCodeIndex = i
                                    // Posted as true after every code, including codes that
                                    // produced only the noPdr marker.
                                    _pdrByCostumerCodeReqSuccess.value = true
                                }
                                _fetchPdrListEnded.value = true
                            }

                        }
                    }
                    // On token failure the exception is recorded and false is posted; the
                    // coroutine is never started.
                    getTokenResult.addOnFailureListener { e ->
                        fetchException = e
                        _fetchPdrListRequestSuccess.value = false
                    }
                }
            }
        } catch (e: Exception) {
            // Catches only errors thrown synchronously while requesting the token, not those
            // raised inside the listeners or the coroutine.
            _fetchPdrListRequestSuccess.value = false
            fetchException = e
        }
    }

    internal suspend fun getSelfReading(pdrList: ArrayList<Pdr>, token: String): ArrayList<SelfMeterReading>{
        val meterReadings = arrayListOf<SelfMeterReading>()
        for (i in pdrList.indices) {
            // The safe cast yields null for any response that is not a ServerResponse, which then
            // takes the placeholder branch.
            val response = repository.getSelfMeterReading("Bearer $token", pdrList[i].number) as? ServerResponse<SelfMeterReading>
            if (response is ServerResponse<*>) {
                meterReadings.add(response.data!!)
            } else {
                // The placeholder keeps the result aligned with pdrList by index: with three PDRs
                // where the second fails, the list is [reading, placeholder, reading].
                meterReadings.add(SelfMeterReading(null, null, false, false))
            }
        }
        return meterReadings
    }

    internal suspend fun getPdrByCostumerCode(token: String, customerCode: String): ArrayList<Pdr>? {
        // Only a ServerResponseList yields data; any other response type becomes null, which
        // fetchPdrList treats like an empty list.
        return when(val response = repository.getPdrByCustomerCode("Bearer $token", customerCode)){
            is ServerResponseList<*> -> {
                response.data as ArrayList<Pdr>?
            }
            else -> {
                null
            }
        }
    }
}
