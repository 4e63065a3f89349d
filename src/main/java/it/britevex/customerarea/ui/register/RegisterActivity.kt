/*
 * Runs the registration screen, which offers Google, Facebook and Apple sign-in and an email
 * field, and hands each choice to RegisterActivityViewModel. onCreate binds the layout, sets the
 * button labels and calls setupSocials, setupObservers and setupClicks, in that order. A button
 * press first locks the window and shows the progress bar, then starts the provider flow. Google
 * and Facebook results come back through onActivityResult and are forwarded to the ViewModel. The
 * ViewModel answers through LiveData, and the observers either show an error and unlock the screen
 * or open the next screen.
 */
package it.britevex.customerarea.ui.register

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.material.textfield.TextInputEditText
import com.irozon.sneaker.Sneaker

import it.britevex.customerarea.CustomerAreaApplication
import it.britevex.customerarea.R
import it.britevex.customerarea.databinding.ActivityRegisterBinding
import it.britevex.customerarea.ui.MainNavigationActivity
import it.britevex.customerarea.ui.SignInActivity
import it.britevex.customerarea.ui.WebViewActivity
import it.britevex.customerarea.ui.clientcode.ClientCodeActivity
import it.britevex.customerarea.ui.clientcode.ClientCodeTutorialActivity
import it.britevex.customerarea.utility.GenericUtils.Companion.disableInteraction
import it.britevex.customerarea.utility.GenericUtils.Companion.enableInteraction
import it.britevex.customerarea.utility.GenericUtils.Companion.isValidEmail
import it.britevex.customerarea.utility.GenericUtils.Companion.makeLinks
import it.britevex.customerarea.utility.Generics.KEY_EMAIL
import it.britevex.customerarea.utility.RegistrationKeys.EMAIL_PROVIDER
import it.britevex.customerarea.utility.RegistrationKeys.GOOGLE_PROVIDER
import it.britevex.customerarea.utility.RegistrationKeys.NEW_USER_EMAIL
import it.britevex.customerarea.utility.RegistrationKeys.NEW_USER_NAME
import it.britevex.customerarea.utility.RegistrationKeys.NEW_USER_SURNAME
import it.britevex.customerarea.utility.extensions.getTAG
import it.britevex.customerarea.utility.extensions.visible

class RegisterActivity : AppCompatActivity() {

    /**
     * Assigned first in onCreate; every listener, observer and result handler below reads it, so
     * nothing that touches it may run before onCreate.
     */
    private lateinit var registerActivityViewModel: RegisterActivityViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ViewModelProvider scoped to this activity returns the same instance after a
        // configuration change, so state such as userEmail survives rotation.
        registerActivityViewModel =
            ViewModelProvider(this).get(RegisterActivityViewModel::class.java)

        val binding = ActivityRegisterBinding.inflate(layoutInflater)
        binding.registerActivityVM = registerActivityViewModel
        // Setting the lifecycle owner lets LiveData used in the layout's binding expressions
        // refresh the views automatically.
        binding.lifecycleOwner = this

        val googleButtonLabel = resources.getString(R.string.signup_google_button)
        val facebookButtonLabel = resources.getString(R.string.signup_facebook_button)
        val appleButtonLabel = resources.getString(R.string.signup_apple_button)

        // All three labels come from one parametrized string, so changing that string changes the
        // Google, Facebook and Apple captions together.
        binding.googleButton.text =
            resources.getString(R.string.signup_btn_label_parametrized, googleButtonLabel)
        binding.facebookButton.text =
            resources.getString(R.string.signup_btn_label_parametrized, facebookButtonLabel)
        binding.appleButton.text =
            resources.getString(R.string.signup_btn_label_parametrized, appleButtonLabel)

        // Must come before setupClicks and setupObservers, because they look views up with
        // findViewById, which finds nothing until the content view is set.
        setContentView(binding.root)

        // Runs before the click listeners are attached, so no button press can reach the ViewModel
        // before this setup call.
        registerActivityViewModel.setupSocials()
        setupObservers()
        setupClicks()

    }

    private fun setupClicks() {

        // Locks the screen and then launches the Google sign-in intent with request code 777. The
        // outcome is handled in the 777 branch of onActivityResult.
        findViewById<Button>(R.id.googleButton)
            .setOnClickListener {
                Log.i(getTAG(this), "Google login: button pressed")

                disableInteraction(
                    this@RegisterActivity.window,
                    getTAG(this@RegisterActivity), findViewById(R.id.register_progressBar)
                )

                val signInIntent = registerActivityViewModel.mGoogleSignInClient.signInIntent
                // 777 is the request code of the Google sign-in result
                startActivityForResult(signInIntent, 777)
            }

        findViewById<Button>(R.id.facebookButton)
            .setOnClickListener {
                Log.i(getTAG(this), "FacebookSignIn  pressed")


                // Uses the Facebook-specific lock helper. The login result comes back through
                // onActivityResult and the ViewModel's callbackManager.
                disableInteractionForFacebook(
                    getTAG(this@RegisterActivity), findViewById(R.id.register_progressBar)
                )
                registerActivityViewModel.facebookLogin(this@RegisterActivity)

            }

        findViewById<Button>(R.id.appleButton)
            .setOnClickListener {
                Log.i(getTAG(this), "Apple button pressed")

                disableInteraction(
                    this@RegisterActivity.window,
                    getTAG(this@RegisterActivity), findViewById(R.id.register_progressBar)
                )

                // The Apple outcome does not come back through onActivityResult. It arrives
                // through the appleLoginSuccess observer, which keeps the screen locked on true
                // and unlocks it on false.
                registerActivityViewModel.appleLogin(this@RegisterActivity)
            }

        findViewById<Button>(R.id.buttonContinueWithEmail)
            .setOnClickListener {
                Log.i(getTAG(this), "Continue button pressed")

                // Validation has three outcomes. Empty text shows the "required" error, text
                // rejected by isValidEmail shows the format error, and only valid text locks the
                // screen and continues. The check runs before trimming, so "  " is not treated as
                // empty and is passed to isValidEmail.
                if (findViewById<TextInputEditText>(R.id.editTextEmail).text.toString() == ""
                    || findViewById<TextInputEditText>(R.id.editTextEmail).text == null
                ) {
                    findViewById<TextInputEditText>(R.id.editTextEmail).error =
                        getString(R.string.validators_email_required_error)
                } else {

                    if (!isValidEmail(
                            findViewById<TextInputEditText>(R.id.editTextEmail).text.toString()
                        )
                    ) {
                        findViewById<TextInputEditText>(R.id.editTextEmail).error =
                            getString(R.string.validators_email_format_error)
                    } else {
                        disableInteraction(
                            this@RegisterActivity.window, getTAG(this@RegisterActivity),
                            findViewById(R.id.register_progressBar)
                        )
                        // The trimmed email is stored on the ViewModel and also passed to
                        // checkPreviousLogins with the email provider. The token argument is null
                        // here, whereas the Google path passes the account's idToken.
                        registerActivityViewModel.userEmail =
                            findViewById<TextInputEditText>(R.id.editTextEmail).text.toString()
                                .trim()
                        registerActivityViewModel.checkPreviousLogins(
                            findViewById<TextInputEditText>(R.id.editTextEmail).text.toString()
                                .trim(),
                            EMAIL_PROVIDER.value, null
                        )
                    }
                }

            }


        val termsTxt = findViewById<TextView>(R.id.privacy_txt)
        // makeLinks receives the terms text view and a pair made of the link text and its click
        // handler. Tapping the link opens WebViewActivity with the page address in the "url"
        // extra.
        makeLinks(
            termsTxt, Pair(
                getString(R.string.signup_terms_text_view_second),
                View.OnClickListener {

                    val termsIntent = Intent(this, WebViewActivity::class.java)
                    termsIntent.putExtra(
                        "url",
                        "https://www.provider.example/informativa-sulla-privacy"
                    )
                    startActivity(termsIntent)

                }
            )
        )

    }

    private fun setupObservers() {


        // The string observers treat an empty string as "nothing to show", so only a non-empty
        // value triggers the message. Here the value is the provider name inserted into the
        // already-used message.
        registerActivityViewModel.alreadyRegistered.observe(this) {
            if (it != "") {
                showAlreadyRegistered(it)
            }
        }

        // A false value is ignored, so resetting the flag to false does not re-run the error.
        registerActivityViewModel.internetError.observe(this) {
            if (it) {
                showInternetError()
            }
        }

        registerActivityViewModel.showGenericError.observe(this)
        {
            if (it != "") showGenericError()
        }

        registerActivityViewModel.showError.observe(this) {
            if (it != "") {
                showError(it)
            }
        }

        // Only a true value unlocks the screen after a Facebook attempt; false does nothing.
        registerActivityViewModel.enableInteractionForFacebook.observe(this) {
            if (it) {
                enableInteractionForFacebook(
                    getTAG(registerActivityViewModel),
                    findViewById(R.id.register_progressBar)
                )
            }
        }

        // Unlike the other flags, both values act here. True keeps the window locked while the
        // Apple flow continues, and false unlocks it.
        registerActivityViewModel.appleLoginSuccess.observe(this) {
            if (it) {
                disableInteraction(
                    this@RegisterActivity.window, getTAG(registerActivityViewModel),
                    findViewById(R.id.register_progressBar)
                )
            } else {
                enableInteraction(
                    this@RegisterActivity.window, getTAG(registerActivityViewModel),
                    findViewById(R.id.register_progressBar)
                )
            }

        }

        // Each navigation observer acts only on true, so the ViewModel can reset a flag to false
        // without triggering navigation again.
        registerActivityViewModel.goToClientCodeActivity.observe(this) {
            if (it) {

                goToClientCodeActivity()
            }
        }

        registerActivityViewModel.goToClientCodeTutorialActivity.observe(this) {
            if (it) {

                goToClientCodeTutorialActivity()
            }
        }

        registerActivityViewModel.goToMainActivity.observe(this) {
            if (it) {
                goToMainActivity()
            }
        }

        registerActivityViewModel.goToRegisterNameActivity.observe(this) {
            if (it) {
                goToRegisterNameActivity()
            }
        }

        registerActivityViewModel.goToSignInActivity.observe(this) {
            if (it) {
                goToSignInActivity()
            }
        }

    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.i(getTAG(this), "Entered in onActivityResult")
        super.onActivityResult(requestCode, resultCode, data)


        // Request code 777 matches the Google launch in setupClicks. Any other code that is not
        // the Facebook one is only logged and passed to super.
        if (requestCode == 777) {
            // This is the result from Google sign in
            try {
                // task.result throws if the sign-in task failed, and email!! throws if the account
                // has no email. Both land in the catch block, which unlocks the screen.
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)

                registerActivityViewModel.userEmail = task.result?.email!!
                // Given name and family name may be null. They are stored so that
                // goToSignInActivity can pass them on as extras.
                registerActivityViewModel.userName = task.result?.givenName
                registerActivityViewModel.userSurname = task.result?.familyName

                registerActivityViewModel.checkPreviousLogins(
                    registerActivityViewModel.userEmail!!,
                    GOOGLE_PROVIDER.value,
                    task.result?.idToken
                )
            } catch (e: Exception) {
                // Google Sign In failed, update UI appropriately
                Log.e(getTAG(this), "Login Google : signInResult:failed + " + e.message)
                enableInteraction(
                    window, getTAG(this),
                    findViewById(R.id.register_progressBar)
                )

            }

        } else if (requestCode == 64206) {

            //This is the result for Facebook Login
            Log.i(getTAG(this), "Login Facebook.")
            // The screen is locked before the result is forwarded to callbackManager. It is
            // unlocked again only through the ViewModel's error or Facebook-enable observers.
            disableInteraction(window, getTAG(this), findViewById(R.id.register_progressBar))
            registerActivityViewModel.callbackManager.onActivityResult(
                requestCode,
                resultCode,
                data
            )

        }

    }


    /**
     * Locks the window and progress bar like the other buttons, then calls visible() on the email,
     * Google and Apple buttons. enableInteractionForFacebook performs the same visible() calls
     * when unlocking.
     */
    private fun disableInteractionForFacebook(activityClassName: String, progressBar: ProgressBar) {

        Log.i(activityClassName, "FACEBOOK : DISABLE INTERACTION ")

        disableInteraction(window, activityClassName, progressBar)

        findViewById<Button>(R.id.buttonContinueWithEmail).visible()
        findViewById<Button>(R.id.googleButton).visible()
        findViewById<Button>(R.id.appleButton).visible()

    }

    /**
     * Called both by the enableInteractionForFacebook observer and by every error handler below,
     * because the error handlers cannot tell which button locked the screen.
     */
    fun enableInteractionForFacebook(activityClassName: String, progressBar: ProgressBar) {

        Log.i(activityClassName, "FACEBOOK : ENABLE INTERACTION")

        enableInteraction(window, activityClassName, progressBar)

        findViewById<Button>(R.id.buttonContinueWithEmail).visible()
        findViewById<Button>(R.id.googleButton).visible()
        findViewById<Button>(R.id.appleButton).visible()

    }


    /**
     * The provider name from the ViewModel is inserted into the already-used message. Both unlock
     * helpers then run, whichever sign-in path led here.
     */
    private fun showAlreadyRegistered(providerAlreadySignedIn: String) {
        val providerAlreadySignedInComplete = resources
            .getString(
                R.string.signup_email_already_used_error_message,
                providerAlreadySignedIn
            )

        Toast.makeText(
            this,
            providerAlreadySignedInComplete,
            Toast.LENGTH_SHORT
        ).show()

        enableInteraction(
            window, getTAG(this),
            findViewById(R.id.register_progressBar)
        )

        enableInteractionForFacebook(
            getTAG(this),
            findViewById(R.id.register_progressBar)
        )

    }


    /**
     * Shows a Sneaker error banner with the connection message, then unlocks the screen the same
     * way as the other error handlers.
     */
    private fun showInternetError() {

        Sneaker.with(this)
            .setTitle(getString(R.string.generic_error_title))
            .setMessage(getString(R.string.signup_connection_error_message))
            .sneakError()

        enableInteraction(
            window,
            getTAG(this),
            findViewById(R.id.register_progressBar)
        )

        enableInteractionForFacebook(
            getTAG(this),
            findViewById(R.id.register_progressBar)
        )

    }

    /**
     * The ViewModel's error text is shown unchanged as the banner message.
     */
    private fun showError(e: String) {

        Sneaker.with(this)
            .setTitle(getString(R.string.generic_error_title))
            .setMessage(e)
            .sneakError()

        enableInteraction(
            window, getTAG(this),
            findViewById(R.id.register_progressBar)
        )

        enableInteractionForFacebook(
            getTAG(this),
            findViewById(R.id.register_progressBar)
        )

    }

    /**
     * Unlocks the screen before leaving, because this activity is not finished and stays on the
     * back stack. Email, name and surname are passed as extras; on the Google path, name and
     * surname come from the account.
     */
    private fun goToSignInActivity() {

        enableInteraction(
            window, getTAG(this),
            findViewById(R.id.register_progressBar)
        )

        val loginIntent =
            Intent(this, SignInActivity::class.java)
        loginIntent.putExtra(
            KEY_EMAIL.value, registerActivityViewModel.userEmail
        )
        loginIntent.putExtra(
            NEW_USER_NAME.value, registerActivityViewModel.userName
        )
        loginIntent.putExtra(
            NEW_USER_SURNAME.value, registerActivityViewModel.userSurname
        )

        startActivity(loginIntent)
    }

    private fun goToRegisterNameActivity() {
        // An empty stored email shows the generic error instead of opening RegisterNameActivity,
        // so the next screen never receives an empty email.
        if (registerActivityViewModel.userEmail == "") {
            showGenericError()
        } else {
            enableInteraction(
                window, getTAG(this),
                findViewById(R.id.register_progressBar)
            )
            val registerNameIntent = Intent(this, RegisterNameActivity::class.java)
            registerNameIntent.putExtra(
                NEW_USER_EMAIL.value,
                registerActivityViewModel.userEmail
            )
            startActivity(registerNameIntent)

        }

    }

    /**
     * Shows a short generic toast. It is reached from the showGenericError observer and from
     * goToRegisterNameActivity when the email is empty.
     */
    private fun showGenericError() {
        Toast.makeText(this, getString(R.string.generic_error_alert), Toast.LENGTH_SHORT)
            .show()

        // As after the other errors, whichever button disabled the screen.
        enableInteraction(
            window, getTAG(this),
            findViewById(R.id.register_progressBar)
        )

        enableInteractionForFacebook(
            getTAG(this),
            findViewById(R.id.register_progressBar)
        )
    }

    private fun goToMainActivity() {
        enableInteraction(
            window,
            getTAG(this),
            findViewById(R.id.register_progressBar)
        )

        // The application-wide flag is set before MainNavigationActivity starts, so that screen
        // sees it on launch.
        CustomerAreaApplication.dbNeedsUpdate = true

        val intent = Intent(baseContext, MainNavigationActivity::class.java)
        // NEW_TASK together with CLEAR_TASK clears the existing task, so Back from the main screen
        // cannot return to registration. finish also ends this instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }

    /**
     * This screen is finished, as on the tutorial path: the client code screen's own back button
     * opens a new registration screen.
     */
    private fun goToClientCodeActivity() {
        // The screen is not unlocked before leaving, because finish ends this activity right away.
        startActivity(Intent(baseContext, ClientCodeActivity::class.java))
        finish()
    }

    private fun goToClientCodeTutorialActivity() {
        // Same as the client code path, except that the intent is built from applicationContext
        // instead of baseContext.
        startActivity(Intent(applicationContext, ClientCodeTutorialActivity::class.java))
        finish()
    }


}
