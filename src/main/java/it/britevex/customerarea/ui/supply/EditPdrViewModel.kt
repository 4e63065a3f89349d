/*
 * Holds the rename logic for a supply. modifySupply gets a Firebase ID token and calls
 * repository.renamePdr off the main thread. It then sorts the reply into one of three LiveData
 * flags that the screen observes. updateSupplyDb writes the new name to the repository on its own
 * IO coroutine. In this code the flags are only ever set to true.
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

class EditPdrViewModel(context: Application) : AndroidViewModel(context) {
    /**
     * Written inside the IO block and read back on Main after withContext returns, so the check
     * always sees this call's reply.
     */
    var response: Any? = null
    val context: Application = context
    /**
     * Holds the server's error text whenever apiError fires.
     */
    var stringError = ""
    val repository: CustomerAreaRepository = CustomerAreaApplication().repository

    /* LIVE DATA VALID RESPONSE */
    private val _goToPdrDetailActivity = MutableLiveData<Boolean>()
    val goToPdrDetailActivity: LiveData<Boolean> get() = _goToPdrDetailActivity

    private val _apiDone = MutableLiveData<Boolean>()
    val apiDone: LiveData<Boolean> get() = _apiDone

    /* LIVE DATA BAD RESPONSE */
    private val _apiError = MutableLiveData<Boolean>()
    val apiError: LiveData<Boolean> get() = _apiError

    /* LIVE DATA GENERIC ERROR */
    private val _apiGenericError = MutableLiveData<Boolean>()
    val apiGenericError: LiveData<Boolean> get() = _apiGenericError

    /**
     * Rename request for the supply to backend server
     */
    fun modifySupply(number: String, newName: String){
        val current = FirebaseAuth.getInstance().currentUser

        // With no signed-in user, or when the token request fails, no request is sent and the
        // generic error fires.
        if (current != null) {
            // false asks Firebase for the cached token instead of forcing a refresh.
            current.getIdToken(false)?.addOnSuccessListener { result ->
                viewModelScope.launch(Dispatchers.Main + GenericUtils.exceptionHandler) {
                    withContext(Dispatchers.IO) {
                        // A null token makes this throw, and the launched coroutine's
                        // exceptionHandler receives the exception.
                        val token = result.token!!
                        response = repository.renamePdr("Bearer $token", number, newName)
                    }

                    // A ServerResponse means the rename succeeded; a plain String is read as an
                    // error message; any other result, including null, is a generic error.
                    if (response is ServerResponse<*>) {
                        _apiDone.value = true
                    } else if (response is String) {
                        stringError = response as String
                        _apiError.value = true
                    } else {
                        _apiGenericError.value = true
                    }
                }
            }?.addOnFailureListener { _apiGenericError.value = true }
        } else _apiGenericError.value = true
    }

    fun updateSupplyDb(number: String, newName: String){
        viewModelScope.launch(Dispatchers.IO + GenericUtils.exceptionHandler) {
            repository.updateGenericSupply(number, newName)
        }
    }
}
