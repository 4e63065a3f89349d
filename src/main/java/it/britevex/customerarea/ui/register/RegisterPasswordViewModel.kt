/*
 * Handles the password step of registration: it checks the entered password against local rules
 * and, once a Firebase user exists, sets that user's display name, fetches an ID token and sends
 * the user to the backend through repository.createUser. Control passes from addUserToDB through
 * the profile-update listener, then the token listener, then an IO coroutine, and the outcome
 * comes back on the main thread as one of several Boolean LiveData flags for the UI to observe.
 * Callers must assign password before checkPasswordPolicy, and userName and userSurname before
 * addUserToDB, because these methods read those fields.
 */
package it.britevex.customerarea.ui.register

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.UserProfileChangeRequest
import it.britevex.customerarea.CustomerAreaApplication
import it.britevex.customerarea.data.model.ServerResponse
import it.britevex.customerarea.data.model.UsersRequest
import it.britevex.customerarea.data.model.UsersResponse
import it.britevex.customerarea.utility.AppPreferences
import it.britevex.customerarea.utility.GenericUtils
import it.britevex.customerarea.utility.extensions.getTAG
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RegisterPasswordViewModel(val context: Application) : AndroidViewModel(context)  {

    /**
     * Must be set before checkPasswordPolicy is called, because a null value there throws
     * NullPointerException.
     */
    var password : String? = null
    private val _passwordIsBlank = MutableLiveData<Boolean>(false)
    val passwordIsBlank : LiveData<Boolean> = _passwordIsBlank

    private val _passwordIsLessThanEight = MutableLiveData<Boolean>(false)
    val passwordIsLessThanEight : LiveData<Boolean> = _passwordIsLessThanEight

    private val _isPasswordValid = MutableLiveData<Boolean>(false)
    val isPasswordValid : LiveData<Boolean> = _isPasswordValid
    /**
     * Holds the String that createUser returned when it reported a server error, so read it only
     * after serverError turns true.
     */
    var responseString : String = ""
    var exceptionMessage : String = ""

     var auth: FirebaseAuth = FirebaseAuth.getInstance()
    /**
     * These values fill the request body's name and surname, while the addUserToDB arguments only
     * build the Firebase display name.
     */
    var userName: String? = ""
    var userSurname: String? = ""

    internal val _serverError = MutableLiveData<Boolean>(false)
    val serverError : LiveData<Boolean> = _serverError

    internal val _customerNumberExist = MutableLiveData<Boolean>(false)
    val customerNumberExist : LiveData<Boolean> = _customerNumberExist

    internal val _customerNumberNotExist = MutableLiveData<Boolean>(false)
    val customerNumberNotExist : LiveData<Boolean> = _customerNumberNotExist

    internal val _registrationError = MutableLiveData<Boolean>(false)
    val registrationError : LiveData<Boolean> = _registrationError

    private val _addUserToDBException = MutableLiveData<Boolean>(false)
    val addUserToDBException : LiveData<Boolean> = _addUserToDBException

    val repository = CustomerAreaApplication().repository

     fun addUserToDB(name: String, surname: String) {
         try {
             val user = auth.currentUser

             // The display name is name and surname joined by one space, so "A" and "B" give "A
             // B".
             val profileUpdates = UserProfileChangeRequest.Builder()
                 .setDisplayName("$name $surname").build()

             // With no signed-in user nothing runs and none of the LiveData flags change. A failed
             // profile update ends as a failed registration.
             user?.updateProfile(profileUpdates)?.addOnCompleteListener { task ->
                 if (task.isSuccessful) {
                     val currentUser = auth.currentUser
                     val userDetails = usersRequest(currentUser)
                     userDetails.name = userName
                     userDetails.surname = userSurname

                     // The ID token goes to the backend in the header as "Bearer " followed by the
                     // token; passing false means Firebase may return a cached token.
                     currentUser?.getIdToken(false)?.addOnSuccessListener {

                         // Exceptions thrown in this coroutine go to
                         // GenericUtils.exceptionHandler, not to the catch block below, because by
                         // then addUserToDB has already returned.
                         viewModelScope.launch(Dispatchers.IO + GenericUtils.exceptionHandler) {
                             val accountDetails =
                                 repository.createUser(userDetails, "Bearer ${it.token}")

                             // LiveData.value may only be set on the main thread, so the result is
                             // handled there.
                             withContext(Dispatchers.Main) {
                                 if (accountDetails != null) {
                                     // createUser has three outcomes: null means a failed
                                     // registration, a String carries a server error message, and
                                     // anything else is treated as ServerResponse<UsersResponse>.
                                     if (accountDetails is String) {
                                         Log.e(getTAG(this), "ServerError")
                                         responseString = accountDetails
                                         _serverError.value = true
                                     } else {
                                         // The notification token is sent only after the backend
                                         // has returned a structured response.
                                         GenericUtils.sendNotificationToken(AppPreferences.notificationToken)
                                         val firebaseRegistrationResponse =
                                             accountDetails as ServerResponse<UsersResponse>
                                         val data = firebaseRegistrationResponse.data

                                         // A null data field throws here, while a null or empty
                                         // customerCodes list reports a customer with no code.
                                         if (data!!.customerCodes.isNullOrEmpty()) {
                                             Log.e(
                                                 getTAG(this),
                                                 "The user doesn't have a client code associated"
                                             )
                                             _customerNumberNotExist.value = true
                                         } else {
                                             Log.e(
                                                 getTAG(this),
                                                 "The user HAVE a client code associated"
                                             )
                                             _customerNumberExist.value = true
                                         }
                                     }
                                 } else {
                                     _registrationError.value = true
                                 }

                             }
                         }
                     }
                         // A failed token fetch ends as a failed registration.
                         ?.addOnFailureListener { _registrationError.value = true }
                 } else {
                     _registrationError.value = true
                 }
             }
         }catch (e:Exception){
             // Only the synchronous part is covered, meaning building the request and registering
             // the listeners; failures inside the listeners never reach this point.
             exceptionMessage = e.localizedMessage!!
             _addUserToDBException.value = true
         }
    }


    /**
     * A null user fails the assertion and throws NullPointerException; provider is always
     * "E-mail".
     */
    internal fun usersRequest(firebaseUser: FirebaseUser?): UsersRequest {
        firebaseUser!!
        // First and last constructor parameters keep their default values
        return UsersRequest(
            provider = "E-mail",
            displayName = firebaseUser.displayName,
            name = userName,
            surname = userSurname,
            email = firebaseUser.email
        )
    }

    /**
     * Sets the three flags and returns the same values in the order blank, shorter than eight,
     * valid. For example, "abc" gives false and true, and eight spaces give true and false; the
     * third value comes from GenericUtils.isValidPassword.
     */
    fun checkPasswordPolicy(): Triple<Boolean, Boolean, Boolean> {

        _passwordIsBlank.value = password!!.isBlank()

        _passwordIsLessThanEight.value = password!!.length < 8
        _isPasswordValid.value = GenericUtils.isValidPassword(password)

        return Triple(
            _passwordIsBlank.value!!,
            _passwordIsLessThanEight.value!!,
            _isPasswordValid.value!!
        )
    }
}
