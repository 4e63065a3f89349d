/*
 * Decides where the app goes after the splash screen and exposes each choice as a boolean or
 * message LiveData for an observer. checkUser starts the flow: with no signed-in Firebase user it
 * flags the start screen; otherwise it fetches an ID token, calls GenericUtils.checkUser and maps
 * the returned string to a client-code screen, the main screen, a biometric request or an error.
 * When authenticationLiveData fires, createBiometricPrompt's callback finishes the flow, going to
 * the main screen on success or logging out on error. getFirebaseToken separately stores the
 * installation token in AppPreferences, and resetApp and logoutUser clear local data.
 */
package it.britevex.customerarea.ui

import android.app.Activity
import android.app.Application
import android.util.Log
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.installations.InstallationTokenResult
import it.britevex.customerarea.CustomerAreaApplication
import it.britevex.customerarea.data.model.UsersRequest
import it.britevex.customerarea.data.repository.CustomerAreaRepository
import it.britevex.customerarea.ui.filters.FiltersPreferences
import it.britevex.customerarea.ui.salesdocuments.SaleDocumentsFragment
import it.britevex.customerarea.utility.AppPreferences
import it.britevex.customerarea.utility.GenericUtils
import it.britevex.customerarea.utility.extensions.getTAG
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplashScreenActivityViewModel (context: Application) : AndroidViewModel(context) {

    // A regola di navigazione
    private val _goToStartActivity = MutableLiveData<Boolean>(false)
    /**
     * Each public LiveData is a read-only view of a private mutable one. The navigation flags
     * start false, and this class only ever sets them to true.
     */
    val goToStartActivity: LiveData<Boolean> = _goToStartActivity

    // B regola di navigazione
    private val _goToClientCodeTutorialActivity = MutableLiveData<Boolean>(false)
    val goToClientCodeTutorialActivity: LiveData<Boolean> = _goToClientCodeTutorialActivity

    // C regola di navigazione
    private val _goToClientCodeActivity = MutableLiveData<Boolean>(false)
    val goToClientCodeActivity: LiveData<Boolean> = _goToClientCodeActivity

    // D regola di navigazione
    private val _goToMainActivity = MutableLiveData<Boolean>(false)
    val goToMainActivity: LiveData<Boolean> = _goToMainActivity

    // Regola di navigazione verso activity di registrazione
    private val _goToRegisterActivity = MutableLiveData<Boolean>(false)
    val goToRegisterActivity: LiveData<Boolean> = _goToRegisterActivity

    // E regola di errore API Validate user
    private val _checkUserError = MutableLiveData<String>()
    /**
     * Holds either a checkUser result other than "true" or "false", or a localized exception or
     * token-failure message.
     */
    val checkUserError: LiveData<String> = _checkUserError

    // G regola di firebase/generico error
    private val _checkFirebaseGenericError = MutableLiveData<String>()
    /**
     * Holds the installation-token failure text or the message of an exception thrown while
     * requesting the token.
     */
    val checkFirebaseGenericError: LiveData<String> = _checkFirebaseGenericError

    // imposto da fuori il context applicaton così da fare agire all'esterno
    // il context del VM e richiamare i metodi context dipendenti
    var context = context

    /**
     * Set to true only when checkUser finds no signed-in user. It is set back to false only on the
     * non-biometric "true" path.
     */
    var userIsNull: Boolean = false
    val repository: CustomerAreaRepository

    // biometric
    private val _authenticationLiveData = MutableLiveData<Boolean>()
    /**
     * Set to true only when the user has enabled biometric login and the device reports
     * BIOMETRIC_SUCCESS for weak authenticators. On that path no navigation flag is set until the
     * prompt callback runs.
     */
    val authenticationLiveData: LiveData<Boolean> = _authenticationLiveData

    init {
        this.repository = CustomerAreaApplication().repository
    }

    // caso A
    fun resetApp() {
        // The filters are reset synchronously on the calling thread, before the background
        // deletions start.
        FiltersPreferences.resetFilter()
        // Runs on IO with the shared exception handler. If a deletion throws, the remaining steps
        // in this block are skipped.
        viewModelScope.launch(Dispatchers.IO + GenericUtils.exceptionHandler) {
            repository.deleteSaleDocuments()
            repository.deleteSupplies()
            CustomerAreaApplication.clientCodeWithNoPdrNoPod.clear()
        }
    }

    // controllo se l'utente è autenticato
    fun checkUser(){

        // The try covers only the synchronous calls. Failures inside the listener's coroutine go
        // to GenericUtils.exceptionHandler instead of this catch.
        try {
            val mAuth = FirebaseAuth.getInstance()
            val user = mAuth.currentUser
            if(user != null){

                val usersRequest = UsersRequest(
                    id = user.uid,
                    provider = user.providerId,
                    displayName = user.displayName,
                    email = user.email
                )

                // Passing false lets Firebase return its cached ID token unless it has expired.
                user.getIdToken(false)
                    .addOnSuccessListener { task ->
                        viewModelScope.launch(Dispatchers.Main + GenericUtils.exceptionHandler) {
                            val token = task.token!!
                            val checkResult = GenericUtils.checkUser(usersRequest, token)

                            // The string result decides the route: "false" leads to the
                            // client-code screens, "true" leads to the main screen or the
                            // biometric check, and any other text is shown as an error.
                            when (checkResult) {
                                "false" -> {
                                    // The tutorial is shown until
                                    // AppPreferences.animClientCodeDone becomes true; after that
                                    // the client-code screen opens directly.
                                    if(!AppPreferences.animClientCodeDone){
                                        _goToClientCodeTutorialActivity.value = true
                                    }
                                    else{
                                        _goToClientCodeActivity.value = true
                                    }
                                }
                                "true" -> {
                                    if (AppPreferences.biometricLogin){
                                        // Dichiara l'interesse ad utilizzare l'autenticazione con Credenziali Debole.
                                        val canAuthenticate = BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK)
                                        // Se può essere utilizzata l'autenticazione biometrica attiviamo l'activity
                                        if (canAuthenticate == BiometricManager.BIOMETRIC_SUCCESS) {
                                            _authenticationLiveData.value=true
                                        } else {
                                            // E' stata disattivata dal dispositivo per cui
                                            // disattivo l'opzione relativa alla biometrics
                                            AppPreferences.biometricLogin = false
                                            // E procedo con i controlli /redirect implementati
                                            _goToRegisterActivity.value = true
                                        }
                                    }
                                    else{
                                        _goToMainActivity.value = true
                                        userIsNull = false
                                    }
                                }
                                else -> {
                                    _checkUserError.value = checkResult
                                }
                            }
                        }
                    }
                    // A failed token fetch is reported like a failed check.
                    .addOnFailureListener { _checkUserError.value = it.localizedMessage }
            }else{
                _goToStartActivity.value = true
                userIsNull = true
            }
        }catch (e:Exception){
            _checkUserError.value = e.localizedMessage
        }
    }

    // G1 controllo errori
    // prelievo token firebase
    fun getFirebaseToken() {

        try {
            // Passing true forces a fresh installation auth token instead of a cached one.
            FirebaseInstallations.getInstance().getToken(true)
                .addOnCompleteListener{ task: Task<InstallationTokenResult?> ->

                    if (!task.isSuccessful) {
                        if(GenericUtils.isTest()) Log.w(getTAG(), "FIREBASENOTIFICATION : getInstanceId failed", task.exception)
                        _checkFirebaseGenericError.value = "FIREBASENOTIFICATION : getInstanceId failed"
                        // On failure the method returns early, so the stored notification token
                        // keeps its previous value.
                        return@addOnCompleteListener
                    }
                    AppPreferences.notificationToken = task.result?.token.toString()
                    val msg = "InstanceID Token: ${task.result?.token!!}"
                    if(GenericUtils.isTest()) Log.d(getTAG(),"FIREBASENOTIFICATION : $msg")
                }
        }catch (e:Exception){
            _checkFirebaseGenericError.value = e.localizedMessage
        }
    }

    // Auth methods
    // METODO PER FARE IL LOGOUT E MANDARE AL REGISTER

    fun logoutUser() {

        // Signs out first, clears local data on IO, and sets the register flag on Main only after
        // that IO block returns.
        viewModelScope.launch(Dispatchers.Main + GenericUtils.exceptionHandler) {

            FirebaseAuth.getInstance().signOut()

            withContext(Dispatchers.IO) {
                Log.i("ProfileFragment", "Logout app")
                repository.deleteSaleDocuments()
                SaleDocumentsFragment.userFiltersString = ""
                // Turning biometric login off keeps the next checkUser run from asking for
                // biometrics.
                AppPreferences.biometricLogin = false

                // Azzero i filtri
                FiltersPreferences.resetFilter()
                // E cancello le supplies
                repository.deleteSupplies()
            }

            _goToRegisterActivity.value = true
        }
    }

    // Create a BiometricPrompt and its associated parameters to initialize it.
    fun createBiometricPrompt(callingActivity: Activity): BiometricPrompt {
        // The main executor runs the callbacks on the main thread, so they can set LiveData values
        // directly.
        val executor = ContextCompat.getMainExecutor(callingActivity)
        val callback = object : BiometricPrompt.AuthenticationCallback() {
            // Errors, including the user dismissing the prompt, end in logoutUser, which sends the
            // user to the register screen.
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                Log.d(this.getTAG(),"$errorCode :: $errString")
                logoutUser()
            }
            // A biometric that is not recognised is only logged; no navigation flag or logout
            // follows.
            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                Log.d(this.getTAG(),"Authentication failed for an unknown reason")
            }

            override fun onAuthenticationSucceeded(
                result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                Log.d(this.getTAG(),"Authentication was successful")
                _goToMainActivity.value = true
            }
        }
        // The cast succeeds only if the activity is a FragmentActivity; any other Activity throws
        // ClassCastException here.
        return BiometricPrompt(callingActivity as FragmentActivity, executor, callback)
    }
}
