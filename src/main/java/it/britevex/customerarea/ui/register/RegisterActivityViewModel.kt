/*
 * Runs social sign-up and sign-in for the register screen: Google, Facebook and Apple identities
 * are checked against Firebase, and each outcome is published as LiveData that the activity
 * observes. setupSocials must run before any login call, because it fills the lateinit Firebase,
 * Google, Facebook and Apple fields that the other methods read. Each login path ends in
 * checkPreviousLogins, which looks up the email's existing Firebase sign-in methods and then
 * either reports the other provider, signs in with a credential, or sends the user to a name or
 * sign-in screen. After a credential sign-in, the user's ID token and a UsersRequest go to
 * GenericUtils.checkUser, and its reply picks the next screen or an error. The public user and
 * credential fields carry data between these asynchronous callbacks.
 */
package it.britevex.customerarea.ui.register

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GetTokenResult
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.OAuthProvider
import com.google.firebase.auth.SignInMethodQueryResult

import it.britevex.customerarea.CustomerAreaApplication
import it.britevex.customerarea.R
import it.britevex.customerarea.data.model.UsersRequest
import it.britevex.customerarea.data.repository.CustomerAreaRepository
import it.britevex.customerarea.utility.AppPreferences
import it.britevex.customerarea.utility.GenericUtils
import it.britevex.customerarea.utility.RegistrationKeys
import it.britevex.customerarea.utility.extensions.getTAG

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Takes the Application so it can read string resources and build the Google client without
 * holding an Activity.
 */
class RegisterActivityViewModel(val context: Application) : AndroidViewModel(context) {

    val repository: CustomerAreaRepository = CustomerAreaApplication().repository

    //SignUp evaluation
    private val _alreadyRegistered = MutableLiveData<String>("")
    /**
     * Holds the readable name of the provider the email is already registered with, looked up in
     * the map built by checkPreviousLogins; it becomes null when Firebase returns a method key
     * that map lacks.
     */
    val alreadyRegistered: LiveData<String> get() = _alreadyRegistered
    private val _internetError = MutableLiveData(false)
    /**
     * Set to true when the sign-in methods query fails or throws, and when the Facebook profile
     * request returns no object.
     */
    val internetError: LiveData<Boolean> get() = _internetError
    private val _showGenericError = MutableLiveData("")
    /**
     * Carries any checkUser reply other than "true" or "false", so the raw reply is shown as it
     * is.
     */
    val showGenericError: LiveData<String> get() = _showGenericError
    private val _showError = MutableLiveData("")
    /**
     * Carries exception messages from credential building, Firebase credential sign-in and
     * Facebook login errors.
     */
    val showError: LiveData<String> get() = _showError

    /**
     * The navigation flags start false and this class only ever sets them to true.
     */
    private val _goToClientCodeActivity = MutableLiveData(false)
    val goToClientCodeActivity: LiveData<Boolean> get() = _goToClientCodeActivity
    private val _goToClientCodeTutorialActivity = MutableLiveData(false)
    val goToClientCodeTutorialActivity: LiveData<Boolean> get() = _goToClientCodeTutorialActivity
    private val _goToMainActivity = MutableLiveData(false)
    val goToMainActivity: LiveData<Boolean> get() = _goToMainActivity
    private val _goToRegisterNameActivity = MutableLiveData(false)
    val goToRegisterNameActivity: LiveData<Boolean> get() = _goToRegisterNameActivity
    private val _goToSignInActivity = MutableLiveData(false)
    val goToSignInActivity: LiveData<Boolean> get() = _goToSignInActivity

    //Facebook checks
    private val _enableInteractionForFacebook = MutableLiveData(false)
    /**
     * Set to true only when the Facebook dialog is cancelled, so the screen can be used again.
     */
    val enableInteractionForFacebook: LiveData<Boolean> get() = _enableInteractionForFacebook

    //Apple
    lateinit var appleAuthProvider: OAuthProvider.Builder
    /**
     * Filled on a successful Apple sign-in and read by firebaseAuthorizeAccess when the provider
     * is Apple.
     */
    var appleCredential: AuthCredential? = null
    /**
     * Has no initial value, so observers receive nothing until the first Apple result arrives.
     */
    private val _appleLoginSuccess = MutableLiveData<Boolean>()
    val appleLoginSuccess: LiveData<Boolean> get() = _appleLoginSuccess


    //Social Sign Ins
    var userEmail: String? = ""
    /**
     * In this class only the Facebook profile response assigns userName and userSurname; both are
     * copied into the UsersRequest body in firebaseSignIn.
     */
    var userName: String? = null
    var userSurname: String? = null
    lateinit var firebaseAuth: FirebaseAuth
    /**
     * Set by firebaseAuthorizeAccess and read with a non-null assertion in firebaseSignIn.
     */
    var userCredential: AuthCredential? = null
    lateinit var mGoogleSignInClient: GoogleSignInClient
    lateinit var callbackManager: CallbackManager

    /**
     * Requesting the ID token for the web client id lets a Google token be turned into a
     * GoogleAuthProvider credential later.
     */
    fun setupSocials() {
        firebaseAuth = FirebaseAuth.getInstance()

        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestIdToken(context.getString(R.string.default_web_client_id))
            .build()
        mGoogleSignInClient = GoogleSignIn.getClient(context, gso)

        callbackManager = CallbackManager.Factory.create()

        appleAuthProvider = OAuthProvider.newBuilder(RegistrationKeys.APPLE_PROVIDER.value)
    }

    /**
     * Maps Firebase sign-in method keys to labels for the user; this try only catches errors
     * raised while the query is started, since the query result arrives later in its own listener.
     */
    fun checkPreviousLogins(email: String, provider: String, token: String?) {
        Log.i(getTAG(this), "checkPreviousLogins: started")

        try {
            val providers = HashMap<String, String>()
            providers[RegistrationKeys.FACEBOOK_PROVIDER.value] = "Facebook"
            providers[RegistrationKeys.GOOGLE_PROVIDER.value] = "Google"
            providers[RegistrationKeys.EMAIL_PROVIDER.value] = "E-mail"
            providers[RegistrationKeys.APPLE_PROVIDER.value] = "Apple"

            firebaseGetSigninMethodsByEmail(email, provider, token, providers)
        } catch (e: Exception) {
            _internetError.value = true
        }

    }

    private fun firebaseGetSigninMethodsByEmail(
        email: String,
        provider: String,
        token: String?,
        providers: HashMap<String, String>
    ) {
        // getInstance returns the default FirebaseAuth, so this is the same instance that
        // setupSocials stores.
        val firebaseAuth = FirebaseAuth.getInstance()
        firebaseAuth.fetchSignInMethodsForEmail(email)
            .addOnCompleteListener(object : OnCompleteListener<SignInMethodQueryResult> {

                override fun onComplete(task: Task<SignInMethodQueryResult>) {
                    try {
                        // Reading task.result throws when the query failed, so any failed lookup
                        // ends in the catch and shows as a connection error.
                        val signInMethods = task.result!!.signInMethods!!
                        if (signInMethods.size > 0) {
                            Log.i(getTAG(this@RegisterActivityViewModel), "checkPreviousLogins: User already signed up")


                            // Only the first registered method is compared: for a list that starts
                            // with the Google key, a Google attempt continues as a returning user,
                            // while a Facebook attempt sets alreadyRegistered to "Google".
                            if (signInMethods[0] == provider) {
                                firebaseAuthorizeAccess(token, provider, false)
                            } else {
                                _alreadyRegistered.value = providers[signInMethods[0]]

                            }
                        } else {
                            Log.i(getTAG(this@RegisterActivityViewModel), "checkPreviousLogins: new User")

                            firebaseAuthorizeAccess(token, provider, true)

                        }
                    } catch (e: Exception) {
                        _internetError.value = true
                    }

                }
            })


    }

    /**
     * A non-null token means a social login, which builds a credential and signs in; a null token
     * leaves Firebase alone and only picks the name screen for new users or the sign-in screen for
     * returning ones.
     */
    private fun firebaseAuthorizeAccess(
        token: String?,
        provider: String,
        newUser: Boolean
    ) {
        Log.i(getTAG(this), "auth: started")

        try {

            if (token != null) {
                Log.i(getTAG(this), "auth: Social sign in.")

                // A provider that matches none of the three keys leaves userCredential as it was
                // before the call.
                if (provider == RegistrationKeys.GOOGLE_PROVIDER.value)
                    userCredential =
                        GoogleAuthProvider.getCredential(token, null)
                else if (provider == RegistrationKeys.FACEBOOK_PROVIDER.value) {
                    userCredential =
                        FacebookAuthProvider.getCredential(token)
                } else if (provider == RegistrationKeys.APPLE_PROVIDER.value) {
                    userCredential = appleCredential
                }
                firebaseSignIn(provider)

            } else {
                if (newUser) {
                    _goToRegisterNameActivity.value = true
                } else {
                    _goToSignInActivity.value = true
                }
            }
        } catch (e: Exception) {
            _showError.value = e.localizedMessage
        }


    }

    /**
     * firebaseSignIn() to use when signing in with a social credential (Google, Facebook or Apple).
     */
    private fun firebaseSignIn(provider: String) {

        firebaseAuth.signInWithCredential(userCredential!!)
            .addOnCompleteListener(object : OnCompleteListener<AuthResult> {
                override fun onComplete(task: Task<AuthResult>) {
                    if (task.isSuccessful) {
                        // Sign in success, update UI with the signed-in user's information
                        Log.i(
                            getTAG(this@RegisterActivityViewModel),
                            "auth: CreateUser: createUserWithSocial: success"
                        )
                        // The body sends null as its first field, the provider key, Firebase's
                        // display name and email, and the names taken from the Facebook profile.
                        val user = task.result?.user!!

                        val displayName = user.displayName
                        val emailString = user.email

                        val body = UsersRequest(
                            null, provider, displayName,
                            userName, userSurname, emailString
                        )
                        // Passing false asks for the cached ID token unless it has expired, rather
                        // than forcing a refresh.
                        user.getIdToken(false).addOnSuccessListener(object : OnSuccessListener<GetTokenResult> {
                            override fun onSuccess(result: GetTokenResult) {
                                // Runs on the main dispatcher, so the LiveData values below are
                                // set on the main thread; failures inside go to
                                // GenericUtils.exceptionHandler.
                                viewModelScope.launch (Dispatchers.Main + GenericUtils.exceptionHandler) {

                                    val token = result.token!!
                                    val response = GenericUtils.checkUser(body, token)
                                    when (response) {
                                        "true" -> {
                                            _goToMainActivity.value = true

                                        }
                                        "false" -> {
                                            // Users who have not yet seen the client-code
                                            // animation are sent to the tutorial first, everyone
                                            // else straight to the client-code screen.
                                            if (!AppPreferences.animClientCodeDone) {
                                                _goToClientCodeTutorialActivity.value = true
                                            } else {
                                                _goToClientCodeActivity.value = true
                                            }

                                        }
                                        else -> {
                                            _showGenericError.value = response
                                        }
                                    }
                                }
                            }

                        })

                    } else {
                        // The screen shows the reason and is unlocked for another try.
                        _showError.value = task.exception?.localizedMessage
                    }
                }
            })
    }

    /**
     * Registers the result callback on callbackManager and then opens the Facebook login; the
     * dialog's result reaches this callback through that manager.
     */
    fun facebookLogin(callingActivity: Activity) {

        LoginManager.getInstance().registerCallback(
            callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {
                    Log.i(getTAG(this), "FacebookSignIn: onSuccess:" + loginResult)
                    // The Graph "me" request fetches the profile, whose email and names feed
                    // checkPreviousLogins with the Facebook access token.
                    val request = GraphRequest.newMeRequest(
                        loginResult.accessToken
                    ) { jsonObject, response ->
                        if (jsonObject != null) {
                            userEmail = jsonObject.getString("email")
                        } else {
                            // A failed profile request gives no object: shown as a connection error.
                            _internetError.value = true
                            return@newMeRequest
                        }
                        userName = jsonObject.getString("first_name")
                        userSurname = jsonObject.getString("last_name")
                        checkPreviousLogins(
                            userEmail!!,
                            RegistrationKeys.FACEBOOK_PROVIDER.value,
                            loginResult.accessToken.token
                        )
                    }

                    val parameters = Bundle()
                    // Limits the profile response to the fields read in the callback above.
                    parameters.putString("fields", "id,email,first_name,last_name")
                    request.setParameters(parameters)
                    request.executeAsync()

                }

                override fun onCancel() {
                    _enableInteractionForFacebook.value = true
                }

                override fun onError(error: FacebookException) {
                    _showError.value = error.localizedMessage

                }
            })
        // The email permission is requested so the profile response can include the email used for
        // the sign-in methods lookup.
        LoginManager.getInstance().logIn(
            callingActivity,
            listOf("email", "public_profile")
        )
        Log.i(getTAG(this), "FacebookSignIn  exit")

    }

    /**
     * An earlier pending sign-in result is only logged on success and marks failure on error; a
     * new provider sign-in is started in either case.
     */
    fun appleLogin(callingActivity: Activity){
        val pending = firebaseAuth.pendingAuthResult
        if (pending != null) {
            pending.addOnSuccessListener(object : OnSuccessListener<AuthResult> {
                override fun onSuccess(authResult: AuthResult) {
                    Log.d(getTAG(this@RegisterActivityViewModel), "Apple checkPending:onSuccess:$authResult")
                }
            })
                .addOnFailureListener(object : OnFailureListener {
                    override fun onFailure(e: Exception) {
                        Log.w(getTAG(this@RegisterActivityViewModel), "Apple checkPending:onFailure", e)
                        _appleLoginSuccess.value = false

                    }
                })
        } else {
            Log.d(getTAG(this), "Apple pending: null")
        }
        firebaseAuth
            .startActivityForSignInWithProvider(callingActivity, appleAuthProvider.build())
            .addOnSuccessListener(object : OnSuccessListener<AuthResult> {
                override fun onSuccess(authResult: AuthResult) {
                    // Success is reported before the email check, so a user without an email still
                    // gets true but goes no further.
                    _appleLoginSuccess.value = true

                    Log.d(getTAG(this@RegisterActivityViewModel), "Apple activitySignIn:onSuccess:" + authResult.user)
                    val firebaseUser = authResult.user
                    val email = firebaseUser?.email
                    Log.i(getTAG(this@RegisterActivityViewModel), " Apple: email ${email}")
                    appleCredential = authResult.credential
                    email?.let {
                        // The token passed is credential.toString(), which is never null, so
                        // firebaseAuthorizeAccess takes the social branch and signs in with
                        // appleCredential rather than with this string.
                        checkPreviousLogins(
                            email,
                            RegistrationKeys.APPLE_PROVIDER.value,
                            authResult.credential.toString()
                        )
                    }
                }
            })
            .addOnFailureListener(object : OnFailureListener {
                override fun onFailure(e: Exception) {
                    Log.w(getTAG(this@RegisterActivityViewModel), "Apple activitySignIn:onFailure", e)
                    // Failure of the provider activity reports false, the same signal the
                    // pending-result check uses.
                    _appleLoginSuccess.value = false

                }

            })

    }


}
