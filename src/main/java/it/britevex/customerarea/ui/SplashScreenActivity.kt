/*
 * Acts as the app's entry screen: it applies the theme, resets app state through the view model,
 * registers observers and asks for the Firebase token. The view model then picks the next screen
 * by setting one of several Boolean LiveData flags. Each matching method starts its activity and
 * finishes this one. The user check starts from window focus rather than onCreate. Its outcome
 * arrives through the same observers.
 */
package it.britevex.customerarea.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricPrompt
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.irozon.sneaker.Sneaker
import it.britevex.customerarea.R
import it.britevex.customerarea.ui.clientcode.ClientCodeActivity
import it.britevex.customerarea.ui.clientcode.ClientCodeTutorialActivity
import it.britevex.customerarea.ui.register.RegisterActivity
import it.britevex.customerarea.utility.AppPreferences
import it.britevex.customerarea.utility.FirebaseUtils
import it.britevex.customerarea.utility.GenericUtils
import it.britevex.customerarea.utility.extensions.TAG

class SplashScreenActivity : AppCompatActivity() {

    private lateinit var biometricPrompt: BiometricPrompt
    lateinit var splashScreenActivityViewModel: SplashScreenActivityViewModel
    // Set while a check of the user runs or has led on; cleared by a check that ended in an error.
    private var userChecked = false


    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate and setContentView so that the views inflated
        // below already use it.
        setTheme(R.style.AppTheme)
        Log.i(TAG, "onCreate")

        super.onCreate(savedInstanceState)

        splashScreenActivityViewModel =
            ViewModelProvider(this).get(SplashScreenActivityViewModel::class.java)
        setContentView(R.layout.activity_splash_screen)

        //registro il listener per l'autenticazione biometrica
        if (AppPreferences.biometricLogin)
            // The prompt exists only if biometric login was enabled when the activity was created.
            // The authenticate call in setupObserver relies on the view model asking for
            // authentication only in that case.
            biometricPrompt =
                splashScreenActivityViewModel.createBiometricPrompt(this)

        //imposto il valore deciso dall'utente
        GenericUtils.setChooseTheme()

        //reset delle informazioni iniziali
        splashScreenActivityViewModel.resetApp()

        // Observers are registered before the token request so that anything it posts reaches
        // them. LiveData delivers values to them only while this activity is at least started.
        setupObserver()

        //recupero il token Firebase
        splashScreenActivityViewModel.getFirebaseToken()
    }


    override fun onResume() {
        super.onResume()
        FirebaseUtils.maintenanceFlagListener(this)
    }

    private fun setupObserver() {

        // Every navigation flag acts only when true, so a false value posted to any of them is
        // ignored.
        splashScreenActivityViewModel.goToStartActivity.observe(this, Observer {
            if (it) {
                goToStartActivity()
            }
        })

        splashScreenActivityViewModel.goToClientCodeActivity.observe(this, Observer {
            if (it) {
                goToClientCodeActivity()
            }
        })

        splashScreenActivityViewModel.goToClientCodeTutorialActivity.observe(this, Observer {
            if (it) {
                goToClientCodeTutorialActivity()
            }
        })

        splashScreenActivityViewModel.goToMainActivity.observe(this, Observer {
            if (it) {
                goToMainActivity()
            }
        })

        splashScreenActivityViewModel.goToRegisterActivity.observe(this, Observer {
            if (it) {
                goToRegisterActivity()
            }
        })
        splashScreenActivityViewModel.checkUserError.observe(this, Observer {
            // An empty string means no error, so nothing is shown for it. After an error the next
            // focus gain checks the user again.
            if (it != "") {
                userChecked = false
                checkUserError(it)
            }
        })


        // Unlike a user-check error, a Firebase error is only shown and does not reset
        // userChecked, so no new check follows it.
        splashScreenActivityViewModel.checkFirebaseGenericError.observe(this, Observer {
            if (it != "")
                checkFirebaseGenericError(it)
        })

        splashScreenActivityViewModel.authenticationLiveData.observe(this, Observer { start ->
            if (start)
                // This shows the system biometric dialog. Success, failure and cancel are reported
                // to the callback built in createBiometricPrompt, not here.
                biometricPrompt.authenticate(createPromptInfo())
        })

    }

    private fun goToRegisterActivity() {
        val intent =
            Intent(applicationContext, RegisterActivity::class.java)
        // This is the only route that sets flags: NEW_TASK with CLEAR_TOP removes any activities
        // above an existing RegisterActivity in the task before it is shown.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent);

        finish()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        Log.i(TAG, "SplashScreenActivity has focus, check user")
        super.onWindowFocusChanged(hasFocus)
        //check user after onCreate
        if (hasFocus && !userChecked) {
            // Focus is gained again whenever a dialog or the biometric prompt closes, so the user
            // is checked only once, unless that check ended in an error.
            userChecked = true
            // This returns nothing; its result comes back through the navigation flags or
            // checkUserError observed in setupObserver.
            splashScreenActivityViewModel.checkUser()
        }
    }

    private fun goToMainActivity() {
        startActivity(
            Intent(
                applicationContext,
                MainNavigationActivity::class.java
            )
        )
        finish()

    }

    private fun goToClientCodeActivity() {
        startActivity(
            Intent(
                applicationContext,
                ClientCodeActivity::class.java
            )
        )
        finish()

    }

    private fun goToClientCodeTutorialActivity() {
        startActivity(
            Intent(
                applicationContext,
                ClientCodeTutorialActivity::class.java
            )
        )
        finish()

    }

    private fun goToStartActivity() {
        startActivity(
            Intent(
                this,
                StartActivity::class.java
            )
        )

        finish()

    }


    /**
     * The user sees only the generic alert string; the detailed message goes to the error log.
     */
    private fun checkUserError(message: String) {
        Toast.makeText(
            this,
            getString(R.string.generic_error_alert), Toast.LENGTH_SHORT
        )
            .show()

        Log.e(TAG, "FIREBASENOTIFICATION : Firebase getInstanceId failed : $message")

    }

    /**
     * Unlike checkUserError, this shows the received message itself to the user as a Sneaker error
     * banner.
     */
    private fun checkFirebaseGenericError(message: String) {
        Sneaker.with(this)
            .setTitle(getString(R.string.generic_error_title))
            .setMessage(message)

            .sneakError()

        Log.e(TAG, "FIREBASENOTIFICATION : Firebase getInstanceId failed : $message")

    }

    /**
     * Without confirmation required, a passive biometric such as face unlock succeeds without an
     * extra tap. The negative button text is mandatory here because device credentials are not
     * allowed, and build() throws if it is missing.
     */
    private fun createPromptInfo(): BiometricPrompt.PromptInfo {
        return BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.biometric_prompt_info_title))
            .setSubtitle(getString(R.string.biometric_prompt_info_subtitle))
            .setDescription(getString(R.string.biometric_prompt_info_description))
            .setConfirmationRequired(false)
            .setNegativeButtonText("Annulla")
            .build()
    }


}
