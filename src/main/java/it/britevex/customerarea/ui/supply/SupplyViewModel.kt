/*
 * Loads a customer's supplies (PODs and PDRs) from either the local repository or the remote API,
 * and reports progress to the UI through LiveData flags. checkDB is the entry point: it inspects
 * the stored supplies and then calls fetchSuppliesAPI or fetchSuppliesDB. The API path gets a
 * Firebase ID token, gathers each customer code's supplies through getSuppliesDetails into
 * apiResponseSupplies, saves them, and then raises allApiCallsEnded. The DB path walks the codes
 * in order, exposing each result through dbResponseSupplies, currentIndex and noSupplyFlag and
 * pulsing dbDone. Codes without supplies are kept on the CustomerAreaApplication class, so they
 * outlive this view model.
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
import it.britevex.customerarea.data.model.GenericSupply
import it.britevex.customerarea.data.model.Pdr
import it.britevex.customerarea.data.model.Pod
import it.britevex.customerarea.data.model.ServerResponseList
import it.britevex.customerarea.data.repository.CustomerAreaRepository
import it.britevex.customerarea.utility.GenericUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SupplyViewModel(val context : Application) : AndroidViewModel(context) {
    val repository : CustomerAreaRepository = CustomerAreaApplication().repository

    private val _goToPdrDetailActivity = MutableLiveData<Boolean>()
    val goToPdrDetailActivity : LiveData<Boolean>
            get() = _goToPdrDetailActivity

    /**
     * dbDone is true only between the two assignments in fetchSuppliesDB, so each true an observer
     * receives means the result for currentIndex is ready.
     */
    private val _dbDone = MutableLiveData(false)
    val dbDone : LiveData<Boolean>
        get() = _dbDone

    private val _apiError = MutableLiveData<Boolean>()
    val apiError : LiveData<Boolean>
        get() = _apiError

    private val _apiGenericError = MutableLiveData<Boolean>()
    val apiGenericError : LiveData<Boolean>
        get() = _apiGenericError

    private val _suppliesDeleted = MutableLiveData<Boolean>()
    val suppliesDeleted : LiveData<Boolean>
        get() = _suppliesDeleted

    /**
     * This is set once, after every code has been fetched and saved; an exception that escapes the
     * loop ends the coroutine before it is set.
     */
    private val _allApiCallsEnded = MutableLiveData<Boolean>()
    val allApiCallsEnded : LiveData<Boolean>
        get() = _allApiCallsEnded

    var response : Any? = null
    /**
     * This holds the message shown alongside apiError when the token request fails.
     */
    var stringError : String = ""

    var apiResponseSupplies = ArrayList<GenericSupply>()
    /**
     * dbResponseSupplies, currentIndex and noSupplyFlag describe the code most recently read by
     * fetchSuppliesDB and are meant to be read when dbDone turns true.
     */
    var dbResponseSupplies : List<GenericSupply>? = null

    var currentIndex: Int = 0
    var noSupplyFlag: Boolean = false

    fun deleteSupplies() {
        viewModelScope.launch(Dispatchers.Main + GenericUtils.exceptionHandler){
            withContext(Dispatchers.IO + GenericUtils.exceptionHandler) {
                repository.deleteSupplies()
            }
            // This runs on Main only after the IO delete has returned, so observers see the flag
            // once the rows are gone.
            _suppliesDeleted.value = true
        }
    }

    fun fetchSuppliesAPI(customerCodes: List<String>?) {
        // This catch only covers starting the token request; a failed token request is reported
        // by its failure listener, and failures inside the coroutine are not caught here.
        try {
            // Passing false reuses a cached token unless it has expired; with no signed-in user,
            // currentUser is null and neither listener runs, so no flag is raised.
            FirebaseAuth.getInstance().currentUser?.getIdToken(false)?.addOnSuccessListener { result ->
                viewModelScope.launch(Dispatchers.Main + GenericUtils.exceptionHandler) {
                    apiResponseSupplies.clear()
                    // Codes are fetched one after another; with codes [A, B], the first insert
                    // receives A's supplies and the second receives A's and B's.
                    for (i in 0 until customerCodes!!.size) {
                        getSuppliesDetails(result, customerCodes, i)
                        withContext(Dispatchers.IO + GenericUtils.exceptionHandler) {
                            // apiResponseSupplies is emptied when a fetch starts, so after code i it
                            // holds the supplies of codes 0 through i, and each insert passes all of
                            // them.
                            repository.insertSupplies(apiResponseSupplies)
                        }
                    }
                    _allApiCallsEnded.value = true
                }
            }?.addOnFailureListener { e ->
                stringError = e.localizedMessage ?: ""
                _apiError.value = true
            }
        } catch (e : java.lang.Exception){
            stringError = e.localizedMessage!!
            _apiError.value = true
        }
    }

    // Collects the PODs and PDRs of a customer code; codes with neither are remembered globally
    // until a later fetch finds some.
    suspend fun getSuppliesDetails(result: GetTokenResult, customerCodes: List<String>, i: Int) {
        val currentCostumerCode = customerCodes[i]
        noSupplyFlag = false
        val podList = withContext(Dispatchers.IO + GenericUtils.exceptionHandler) {
            // onEach appends every converted POD but still returns the raw list, so podList can be
            // checked for emptiness below.
            getPodByCustomerCode(result.token!!, currentCostumerCode)?.onEach { pod ->
                apiResponseSupplies.add(
                    GenericSupply.podToGenericSupply(
                        pod
                    )
                )
            } }
        val pdrList = withContext(Dispatchers.IO + GenericUtils.exceptionHandler) {
            getPdrByCustomerCode(result.token!!, currentCostumerCode)?.onEach { pdr ->
                apiResponseSupplies.add(
                    GenericSupply.pdrToGenericSupply(
                        pdr
                    )
                )
            } }
        // Codes where both lookups return empty lists or fail (null) are recorded; a code with
        // supplies is no longer recorded.
        if (podList.isNullOrEmpty() && pdrList.isNullOrEmpty()) {
            // The removeAll below uses an equality predicate, so it drops every matching entry
            // even if the code was added more than once.
            CustomerAreaApplication.clientCodeWithNoPdrNoPod.add(
                customerCodes[i]
            )
        } else CustomerAreaApplication.clientCodeWithNoPdrNoPod.removeAll { it == customerCodes[i] }
    }

    /**
     * The token is sent with a "Bearer " prefix; as? yields null when the repository returns
     * anything other than a ServerResponseList.
     */
    suspend fun getPodByCustomerCode(
        token: String,
        currentCostumerCode: String?
    ): ArrayList<Pod>? {
        val response =
            repository.getPodByCustomerCode("Bearer $token", currentCostumerCode)
        return (response as? ServerResponseList<*>)?.data as ArrayList<Pod>?
    }

    private suspend fun getPdrByCustomerCode(
        token: String,
        currentCostumerCode: String?
    ): ArrayList<Pdr>? {
        val response =
            repository.getPdrByCustomerCode("Bearer $token", currentCostumerCode)
        return (response as? ServerResponseList<*>)?.data as ArrayList<Pdr>?
    }

    /**
     * If the store is empty, or holds nothing for the first code, the API is called only while no
     * code is recorded as supply-less; otherwise the DB is read, so a recorded code does not
     * trigger a new API fetch on each call.
     */
    fun checkDB(customerCodes: List<String>?) {
        viewModelScope.launch(Dispatchers.Main + GenericUtils.exceptionHandler) {
            val dbResponse = withContext(Dispatchers.IO + GenericUtils.exceptionHandler) {
                repository.getAllSupplies()
            }
            val firstSupply = withContext(Dispatchers.IO + GenericUtils.exceptionHandler) {
                // Only the first code is checked here, and a null or empty list throws at this
                // index.
                repository.getAllSuppliesByCustomerCode(customerCodes!![0])
            }
            if (dbResponse == null || firstSupply.isNullOrEmpty())
                if (CustomerAreaApplication.clientCodeWithNoPdrNoPod.size <= 0) {
                    fetchSuppliesAPI(customerCodes)
                } else {
                    fetchSuppliesDB(customerCodes)
                }
            else {
                fetchSuppliesDB(customerCodes)
            }
        }
    }

    fun fetchSuppliesDB(customerCodes: List<String>?) {
        viewModelScope.launch(Dispatchers.Main + GenericUtils.exceptionHandler) {
            for (i in 0 until customerCodes!!.size) {
                withContext(Dispatchers.IO + GenericUtils.exceptionHandler) {
                    noSupplyFlag = false
                    // These fields are written on IO but read on Main only after withContext
                    // returns, so the reads follow the writes.
                    dbResponseSupplies = repository.getAllSuppliesByCustomerCode(customerCodes[i])
                    if (dbResponseSupplies.isNullOrEmpty() || CustomerAreaApplication.clientCodeWithNoPdrNoPod.contains(
                            customerCodes[i]
                        )
                    ) {
                        noSupplyFlag = true
                    }
                }
                currentIndex = i
                // Setting true and then false at once makes dbDone a pulse, with one true per
                // code; setValue notifies active observers immediately, so each pulse is seen with
                // the currentIndex set just before it.
                _dbDone.value = true
                _dbDone.value = false
            }
        }
    }
}
