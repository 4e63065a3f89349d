/*
 * Holds the rename logic for a supply point. updateSupplyDb writes the new name through the
 * repository on the IO dispatcher. modifySupply gets a Firebase ID token, calls renamePod with it
 * as a Bearer header, and turns the reply into one of three LiveData flags. A ServerResponse sets
 * apiDone, a String is kept in stringError and sets apiError, and anything else sets
 * apiGenericError. The flags are only ever set to true in this class, never reset.
 */
package it.britevex.customerarea.ui.supply

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.auth.FirebaseAuth
import it.britevex.customerarea.CustomerAreaApplication
import it.britevex.customerarea.data.model.ServerResponse
import it.britevex.customerarea.data.repository.CustomerAreaRepository
import it.britevex.customerarea.utility.GenericUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EditPodViewModel(val context: Application) : AndroidViewModel(context) {

    /**
     * Holds the latest renamePod reply; its runtime type decides which flag fires.
     */
    var response: Any? = null

    /**
     * Message the activity shows when apiError fires, so it is assigned before that flag is set.
     */
    var stringError = ""

    val repository: CustomerAreaRepository = CustomerAreaApplication().repository

    private val _goToPodDetailActivity = MutableLiveData<Boolean>()
    val goToPodDetailActivity: LiveData<Boolean>
        get() = _goToPodDetailActivity

    private val _apiDone = MutableLiveData<Boolean>()
    val apiDone: LiveData<Boolean>
        get() = _apiDone

    private val _apiError = MutableLiveData<Boolean>()
    val apiError: LiveData<Boolean>
        get() = _apiError

    private val _apiGenericError = MutableLiveData<Boolean>()
    val apiGenericError: LiveData<Boolean>
        get() = _apiGenericError

    fun modifySupply(number: String, newName: String) {
        // With no signed-in user or a failed token request the generic error fires. false lets
        // Firebase return its cached token unless it has expired.
        FirebaseAuth.getInstance().currentUser?.getIdToken(false)
            ?.addOnSuccessListener { result ->
                viewModelScope.launch(Dispatchers.Main + GenericUtils.exceptionHandler) {
                    // The network call runs on IO, and the reply is checked back on Main so the
                    // LiveData values can be assigned directly.
                    withContext(Dispatchers.IO) {
                        response = repository.renamePod("Bearer ${result.token!!}", number, newName)
                    }
                    response.let {
                        when (it) {
                            is ServerResponse<*> -> {
                                _apiDone.value = true
                            }
                            is String -> {
                                stringError = it
                                _apiError.value = true
                            }
                            else -> {
                                // Also reached when the reply is null.
                                _apiGenericError.value = true
                            }
                        }
                    }
                }
            }
            ?.addOnFailureListener { _apiGenericError.value = true }
            ?: run { _apiGenericError.value = true }
    }

    fun updateSupplyDb(number: String, newName: String) {
        // Runs independently of modifySupply, so the local name changes even if the server rename
        // fails.
        viewModelScope.launch(Dispatchers.IO + GenericUtils.exceptionHandler) {
            repository.updateGenericSupply(number, newName)
        }
    }

}
