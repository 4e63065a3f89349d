/*
 * Loads the signed-in user's profile and reports the outcome through three LiveData streams.
 * setupActivity tags Bugsee with the Firebase user's email and requests an ID token. On success it
 * launches a coroutine that calls the repository with that token as a bearer header. The reply is
 * stored in response, then routed to userRetrieved, apiError or apiGenericError.
 */
package it.britevex.customerarea.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bugsee.library.Bugsee
import com.google.firebase.auth.FirebaseAuth
import it.britevex.customerarea.CustomerAreaApplication
import it.britevex.customerarea.data.model.ServerResponse
import it.britevex.customerarea.data.model.User
import it.britevex.customerarea.data.repository.CustomerAreaRepository
import it.britevex.customerarea.utility.GenericUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainNavigationActivityViewModel(val context: Application) : AndroidViewModel(context) {

    var response: Any? = null
    var stringError: String = ""

    private val _userRetrieved = MutableLiveData<User?>(null)
    val userRetrieved: LiveData<User?> = _userRetrieved

    private val _apiError = MutableLiveData<Boolean>()
    val apiError: LiveData<Boolean> = _apiError

    private val _apiGenericError = MutableLiveData<Boolean>()
    val apiGenericError: LiveData<Boolean> = _apiGenericError

    val repository: CustomerAreaRepository = CustomerAreaApplication().repository

    fun setupActivity() {

        try {

            var auth = FirebaseAuth.getInstance()
            var currentUser = auth.currentUser
            Bugsee.setEmail(currentUser?.email)

            val user = FirebaseAuth.getInstance().currentUser
            // Passing false lets Firebase return its cached token without forcing a refresh; with
            // no signed-in user the chain is skipped and no LiveData changes.
            user?.getIdToken(false)?.addOnSuccessListener {
                viewModelScope.launch(Dispatchers.Main + GenericUtils.exceptionHandler) {

                    // Only the request runs on IO; the LiveData writes below must happen on the
                    // main thread, where the coroutine resumes.
                    withContext(Dispatchers.IO) {
                        response = repository.getUser("Bearer ${it.token}")
                    }

                    // A non-null reply that is not a ServerResponse sets apiError, while a null
                    // reply falls through to apiGenericError.
                    response.let { reply ->

                        reply?.run {
                            if(reply is ServerResponse<*>){
                                _userRetrieved.value = reply.data as User
                            } else {
                                _apiError.value = true
                            }
                        }?: run {
                            _apiGenericError.value = true
                        }

                    }
                }
            }

        } catch (ex: Exception) {
            _apiError.value = true
            stringError = ex.localizedMessage!!
        }
    }
}
