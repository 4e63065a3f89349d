package it.britevex.customerarea.ui

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.auth.FirebaseAuth
import it.britevex.customerarea.CustomerAreaApplication
import it.britevex.customerarea.data.model.UsersRequest
import it.britevex.customerarea.data.repository.CustomerAreaRepository
import it.britevex.customerarea.utility.AppPreferences
import it.britevex.customerarea.utility.GenericUtils
import it.britevex.customerarea.utility.extensions.getTAG
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Viewmodel per la [SignInActivity]
 */
class SignInActivityViewModel(context: Application) : AndroidViewModel(context) {

    var context: Application = context //TODO VERIFICARE LA NECESSITA' DI QUESTA VARIABILE

    var userName: String? = null //TODO VERIFICARE LA NECESSITA' DI QUESTA VARIABILE
    var userSurname: String? = null //TODO VERIFICARE LA NECESSITA' DI QUESTA VARIABILE

    /*
     * Tracker per la navigazione
     */
    private val _goToRegisterActivity = MutableLiveData<Boolean>()
    /**
     * LiveData replays its last value to a new observer; eventHandled resets the values the
     * activity acts on once it has acted.
     */
    val goToRegisterActivity: LiveData<Boolean>
        get() = _goToRegisterActivity
    private val _goToClientCodeTutorial = MutableLiveData<Boolean>()
    val goToClientCodeTutorial: LiveData<Boolean>
        get() = _goToClientCodeTutorial
    private val _goToClientCode = MutableLiveData<Boolean>()
    val goToClientCode: LiveData<Boolean>
        get() = _goToClientCode
    private val _goToMain = MutableLiveData<Boolean>()
    val goToMain: LiveData<Boolean>
        get() = _goToMain
    private val _loginValueUnexpected = MutableLiveData<String>()
    val loginValueUnexpected: LiveData<String>
        get() = _loginValueUnexpected

    /*
     * Gestione errori
     */
    private val _signInWithEmailAndPasswordFailed = MutableLiveData<Boolean>()
    val signInWithEmailAndPasswordFailed: LiveData<Boolean>
        get() = _signInWithEmailAndPasswordFailed

    /*
     * Password Dialog
     */
    private val _changePasswordSuccess = MutableLiveData<Boolean>()
    val changePasswordSuccess: LiveData<Boolean>
        get() = _changePasswordSuccess
    private val _emailEmpty = MutableLiveData<Boolean>(false)
    val emailEmpty: LiveData<Boolean>
        get() = _emailEmpty

    /*
     * Variabili di supporto TODO DA SISTEMARE
     */
    var login: String = ""

    /*
     * Inizializzazione del [CustomerAreaRepository] e di [FirebaseAuth]
     */
    val repository = CustomerAreaApplication().repository
    val firebaseAuth: FirebaseAuth = FirebaseAuth.getInstance()

    /*
     * A questa variabile viene assegnato il valore del messaggio d'errore proveniente da Firebase
     */
    var changePwException: String? = ""

    /*
     * Metodo per la navigazione verso la Register Activity
     */
    fun backBtnPressed() {
        _goToRegisterActivity.value = true
    }

    /*
     * The observers act on true (or on an error text); false and "" again keep a recreated screen,
     * e.g. after a rotation, from repeating the navigation or the error.
     */
    fun eventHandled() {
        _goToClientCodeTutorial.value = false
        _goToClientCode.value = false
        _loginValueUnexpected.value = ""
        _signInWithEmailAndPasswordFailed.value = false
        _emailEmpty.value = false
    }

    /*
     * Metodo per il SignIn (firebase)
     */
    fun signIn(email: String, password: String) {
        // This catch only sees exceptions thrown while starting the sign-in. Failures reported
        // later arrive in the else branch of the listener.
        try {
            //Effettuo il signIn a firebase (asincrono)
            firebaseAuth.signInWithEmailAndPassword(email, password).addOnCompleteListener { task ->
                //Controllo che il task sia avvenuto con successo
                if (task.isSuccessful) {
                    //Inizializzo l'user
                    val user = task.result?.user
                    // A null user skips the token fetch, so no value is posted; a failed fetch
                    // posts its message as an unexpected value. getIdToken(false) may return the
                    // cached token instead of forcing a refresh.
                    Log.i(getTAG(), "signInWithEmail: SUCCESS")
                    //Inizializzo un formato users
                    val usersRequest = UsersRequest(
                        null,
                        "E-mail",
                        user?.displayName,
                        userName,
                        userSurname,
                        user?.email
                    )
                    //Ottengo il token(asincrono)
                    user?.getIdToken(false)
                        ?.addOnSuccessListener { tokenResult ->
                            //Avvio una coroutine sul Main thread
                            viewModelScope.launch(Dispatchers.Main + GenericUtils.exceptionHandler) {
                                //Chiamata alla funzione checkUser passando l'user ed il sui token
                                val checkUser = GenericUtils.checkUser(usersRequest, tokenResult?.token!!)
                                // The token fetch's listener only starts this coroutine;
                                // Dispatchers.Main keeps the LiveData value writes below on the
                                // main thread. checkUser's result is matched as text, so only the
                                // exact strings "true" and "false" choose a screen, and anything
                                // else falls to the last branch.
                                when (checkUser) {
                                    //Se checkUser lo riconosce mandando "true" allora passo alla Main Activity
                                    "true" -> _goToMain.value = true
                                    //Se manda "false" dovrei trovarmi a tornare indietro al clientCode
                                    "false" -> {
                                        // The client code path depends on
                                        // AppPreferences.animClientCodeDone: the tutorial is shown
                                        // until that flag is true.
                                        if (!AppPreferences.animClientCodeDone)
                                        //Se l'animazione non è ancora stata eseguita vado al tutorial
                                            _goToClientCodeTutorial.value = true
                                        else
                                        //Se l'animazione è già stata eseguita torno al client code
                                            _goToClientCode.value = true
                                    }
                                    //Valore inatteso
                                    else -> {
                                        // Any other value is the error text checkUser returned.
                                        _loginValueUnexpected.value = checkUser
                                    }
                                }
                            }
                        }
                        // A failed token fetch reaches the same error path as checkUser's error text.
                        ?.addOnFailureListener { _loginValueUnexpected.value = it.localizedMessage }
                } else {
                    // In this field, true signals a failed sign-in. Task listeners without an
                    // executor run on the main thread, so value can be set directly.
                    _signInWithEmailAndPasswordFailed.value = true
                    Log.i(getTAG(), "signInWithEmail: FAILURE", task.exception)
                }

            }
        } catch (e: Exception) {
            // Same error signal as the listener's failure branch, logged under a fixed tag.
            _signInWithEmailAndPasswordFailed.value = true
            Log.i("Login", "signInWithEmail: FAILURE", e)
        }
    }

    /*
     * Metodo chiamato dal Dialog per la modifica della password quando si clicca il pulsante Conferma
     */
    fun changePasswordConfirm(email: String) {
        val trimmedEmail = email.trim() //Rimuovo ogni spazio vuoto messo all'inizio o alla fine dell' e-mail
        // Trimming first makes a whitespace-only address count as empty. eventHandled sets
        // emailEmpty back to false.
        if (trimmedEmail.isBlank()) //Se l'e-mail è vuota
        //Restituisco emailEmpty

            _emailEmpty.value = true
        else {
            /*
             * Vado a chiamare Firebase che invierà una e-mail per la modifica della password con
             * con LINK di conferma
             */
            firebaseAuth.sendPasswordResetEmail(trimmedEmail)
                .addOnSuccessListener {
                    //Se avviene con successo, restituisco al Dialog il valore per chiudersi
                    _changePasswordSuccess.value = true
                }.addOnFailureListener { exception ->
                    //Assegno alla variabile changePwException il messaggio d'errore ritornato da Firebase
                    // (before the value below, whose observer reads it at once)
                    changePwException = exception.localizedMessage
                    //Errore e quindi avviso l'utente
                    _changePasswordSuccess.value = false
                }
        }
    }
}
