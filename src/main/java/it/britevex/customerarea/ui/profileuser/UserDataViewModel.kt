/*
 * Loads the signed-in user's profile through the repository and sends edited profile fields back,
 * each request authorized by a Firebase ID token sent as a Bearer header. Each request runs on the
 * IO dispatcher, then switches to Main to store any result in a plain field and set one Boolean
 * LiveData to true. The observing screen should read firebaseRes, responseString or
 * exceptionMessage after its matching flag fires, because each field is written just before its
 * flag. The code shown only ever sets these flags to true and never resets them.
 */
package it.britevex.customerarea.ui.profileuser

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.firebase.auth.FirebaseAuth
import com.google.gson.internal.LinkedTreeMap

import it.britevex.customerarea.CustomerAreaApplication
import it.britevex.customerarea.data.model.ServerError
import it.britevex.customerarea.data.model.ServerResponse
import it.britevex.customerarea.data.model.User
import it.britevex.customerarea.utility.GenericUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UserDataViewModel : ViewModel() {

    val repository = CustomerAreaApplication().repository

    // userData edits
    var name: String? = null
    var surname: String? = null
    /**
     * Both stay null until the screen assigns them.
     */
    var displayEdits: String? = null
    var telephoneEdits: String? = null

    private val _setUserData = MutableLiveData(false)
    val setUserData: LiveData<Boolean> = _setUserData

    private val _showErrorResponse = MutableLiveData(false)
    val showErrorResponse: LiveData<Boolean> = _showErrorResponse

    private val _showSneaker = MutableLiveData(false)
    val showSneaker : LiveData<Boolean> = _showSneaker

    private val _firebaseError = MutableLiveData(false)
    val firebaseError : LiveData<Boolean> = _firebaseError

    private val _showServerError = MutableLiveData(false)
    val showServerError : LiveData<Boolean> = _showServerError

    private val _showSuccessfulMessage = MutableLiveData(false)
    val showSuccessfulMessage : LiveData<Boolean> = _showSuccessfulMessage

    /**
     * Set by fetchUserData to response.data on success or to the response's text otherwise, so
     * readers must check its type.
     */
    var firebaseRes: Any? = null
    var exceptionMessage= ""
    var responseString = ""

    /** Check for edit data **/
    fun checkEditedData() = Triple(
        name.isNullOrBlank(),
        surname.isNullOrBlank(),
        displayEdits.isNullOrBlank()
    )

    /** Send edited data to the server **/
    fun moveDataToFirebase(){
        val update = User()

        // Name, surname and display name are checked not blank before this. The telephone may be
        // untouched (null) or empty, and both send no number.
        update.name = name.toString()
        update.surname = surname.toString()
        update.displayName = displayEdits.toString()
        update.mobileNumber = telephoneEdits
        if(update.mobileNumber == "") update.mobileNumber = null

        // With no signed-in user, or if getting the token fails, no listener runs and no flag
        // changes.
        val mUser = FirebaseAuth.getInstance().currentUser
        mUser?.getIdToken(false)?.addOnSuccessListener { res->
            viewModelScope.launch(Dispatchers.IO + GenericUtils.exceptionHandler) {
                // putUser returns Any?, and both null and a LinkedTreeMap (a JSON object parsed by
                // Gson) count as success below.
                val response = repository.putUser("Bearer ${res.token}", update)
                withContext(Dispatchers.Main + GenericUtils.exceptionHandler) {
                    if (response == null) _showSuccessfulMessage.value = true
                    else {
                        if (response is LinkedTreeMap<*, *>) _showSuccessfulMessage.value = true
                        else {
                            // A ServerError supplies its nested message. A response of any other
                            // unhandled type sets no flag, so the screen gets no signal.
                            if(response is ServerError) {
                                responseString = response.error?.message!!
                                _showServerError.value = true
                            }
                            if(response is String) {
                                responseString = response
                                _showServerError.value = true
                            }
                        }
                    }
                }
            }
        }
    }

    /** Fetch userData from firebase **/
    fun fetchUserData() {
        // The try only covers code that runs now, up to registering the listener. Failures in the
        // later callback or coroutine escape it, and in the coroutine they reach
        // GenericUtils.exceptionHandler.
        try {
            val mUser = FirebaseAuth.getInstance().currentUser
            // With false, Firebase reuses the cached token unless it has expired.
            mUser?.getIdToken(false)?.addOnSuccessListener { res->
                viewModelScope.launch(Dispatchers.IO + GenericUtils.exceptionHandler) {
                    val response: Any? = repository.getUser("Bearer ${res.token}")
                    withContext(Dispatchers.Main) {
                        // A null result sets only the sneaker flag and leaves firebaseRes
                        // unchanged.
                        if(response == null) _showSneaker.value = true
                        else {
                            if(response is ServerResponse<*>) {
                                firebaseRes = response.data
                                _setUserData.value = true
                            }
                            else {
                                // Any result that is not a ServerResponse is kept only as its
                                // string form.
                                firebaseRes = response.toString()
                                _showErrorResponse.value = true
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            exceptionMessage = e.localizedMessage!!
            _firebaseError.value = true}
    }

}
