/*
 * Runs a password sign-in screen for an email address passed in the launching Intent. It sends the
 * typed password to SignInActivityViewModel and reacts to the LiveData events the view model
 * posts. onCreate first copies the extras and binds the view model, then setupObserver and
 * setupClicks attach the handlers. Pressing sign-in locks the window and shows the progress bar.
 * The error observers unlock it again, while the success events leave for the main, client code or
 * client code tutorial screen.
 */
package it.britevex.customerarea.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.widget.ImageButton
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.irozon.sneaker.Sneaker
import it.britevex.customerarea.CustomerAreaApplication
import it.britevex.customerarea.R
import it.britevex.customerarea.databinding.ActivitySignInBinding
import it.britevex.customerarea.ui.clientcode.ClientCodeActivity
import it.britevex.customerarea.ui.clientcode.ClientCodeTutorialActivity
import it.britevex.customerarea.utility.DialogUtils
import it.britevex.customerarea.utility.FirebaseError
import it.britevex.customerarea.utility.GenericUtils
import it.britevex.customerarea.utility.Generics
import it.britevex.customerarea.utility.RegistrationKeys
import it.britevex.customerarea.utility.extensions.getTAG

class SignInActivity : AppCompatActivity() {

    lateinit var binding: ActivitySignInBinding
    lateinit var signInActivityViewModel: SignInActivityViewModel

    /**
     * The empty default is always replaced in onCreate by the extra, which can be null. Sign-in
     * force-unwraps it, while the forgotten-password flow skips the request when it is null.
     */
    private var email: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.i(this.getTAG(), "onCreate")
        super.onCreate(savedInstanceState)
        signInActivityViewModel = ViewModelProvider(this).get(SignInActivityViewModel::class.java)
        binding = ActivitySignInBinding.inflate(layoutInflater)
        // extras!! throws if the activity was started without any extras. Name and surname reach
        // the view model before it is bound, so the layout can read them from the start.
        signInActivityViewModel.userName = intent.extras!!.getString(RegistrationKeys.NEW_USER_NAME.value)
        signInActivityViewModel.userSurname = intent.extras!!.getString(RegistrationKeys.NEW_USER_SURNAME.value)
        binding.signInActivityVM = signInActivityViewModel
        binding.lifecycleOwner = this
        email = intent.getStringExtra(Generics.KEY_EMAIL.value)

        // On API 24 and later the HTML variant of the title is parsed in legacy mode; older
        // devices get the plain string. Both use the email as the format argument.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.welcomeBack.text = Html.fromHtml(
                resources.getString(
                    R.string.login_title_label_html,
                    email
                ), Html.FROM_HTML_MODE_LEGACY
            )
        } else {
            binding.welcomeBack.text = resources.getString(R.string.login_title_label, email)
        }

        setContentView(binding.root)
        setupObserver()
        setupClicks()
    }

    private fun setupClicks() {
        binding.backArrow.setOnClickListener {
            onBackPressed()
        }
        binding.forgotPassword.setOnClickListener {
            forgottenPassword()
        }
        binding.buttonEmailSignIn.setOnClickListener {            Log.i(this.getTAG(), "buttonEmailSignIn pressed")
            // The lock set here is lifted only by the error observers below, or the activity is
            // left through navigation.
            GenericUtils.disableInteraction(window, this.getTAG(), binding.signInProgressBar)
            // email!! throws if the KEY_EMAIL extra was absent. The password comes from the inner
            // EditText of the password field, which is also force-unwrapped.
            signInActivityViewModel.signIn(email!!, binding.editTextPassword.editText!!.text.toString())
        }
        findViewById<ImageButton>(R.id.back_arrow).setOnClickListener {
            onBackPressed()
        }

    }

    private fun setupObserver() {
        // The tutorial and client code events start their screen on top of this one without
        // finishing it, then clear the event through eventHandled.
        signInActivityViewModel.goToClientCodeTutorial.observe(this, Observer {
            if (it) {
                goToClientCodeTutorial()
                signInActivityViewModel.eventHandled()
            }
        })
        signInActivityViewModel.goToClientCode.observe(this, Observer {
            if (it) {
                goToClientCode()
                signInActivityViewModel.eventHandled()
            }
        })
        signInActivityViewModel.goToMain.observe(this, Observer {
            if (it) {
                // The application-wide flag is set before goToMain, which finishes this activity;
                // this handler makes no eventHandled call.
                CustomerAreaApplication.dbNeedsUpdate = true
                goToMain()
            }
        })
        // "0" and "" are ignored on purpose; "1" shows a generic error but still marks the database
        // for update and continues to the main screen; any other value is an error text, shown
        // before the screen is unlocked for a retry.
        signInActivityViewModel.loginValueUnexpected.observe(this, Observer {
            when (it) {
                "0", "" -> {

                }
                "1" -> {

                    CustomerAreaApplication.dbNeedsUpdate = true
                    Toast.makeText(this, getString(R.string.generic_error_alert), Toast.LENGTH_SHORT).show()
                    Log.i(signInActivityViewModel.getTAG(), "login: $signInActivityViewModel.login")
                    goToMain()
                }
                else -> {
                    Sneaker.with(this)
                        .setTitle(getString(R.string.login_error_title))
                        .setMessage(it)
                        .setHeight(120)
                        .sneakError()

                    GenericUtils.enableInteraction(window, signInActivityViewModel.getTAG(), binding.signInProgressBar)
                    signInActivityViewModel.eventHandled()
                }
            }
        })
        // Every true value shows the same wrong-password text from FirebaseError, whatever the
        // cause behind the event.
        signInActivityViewModel.signInWithEmailAndPasswordFailed.observe(this, Observer {
            if (it) {
                Sneaker.with(this)
                    .setTitle(getString(R.string.login_error_title))
                    .setMessage(FirebaseError.FIREBASE_WRONG_PASSWORD.value)
                    .setHeight(120)
                    .sneakError()

                GenericUtils.enableInteraction(window, signInActivityViewModel.getTAG(), binding.signInProgressBar)
                signInActivityViewModel.eventHandled()
            }
        })
        // Both outcomes unlock the screen. The true branch shows a success message, and the false
        // branch shows changePwException, or an empty message when it is null. Neither branch
        // calls eventHandled.
        signInActivityViewModel.changePasswordSuccess.observe(this, Observer {
            if (it) {
                Sneaker.with(this)
                    .setTitle(getString(R.string.login_recover_password_sneaker_title))
                    .setMessage(getString(R.string.login_reset_password_confirmation_button))
                    .setHeight(130)
                    .sneakSuccess()

                GenericUtils.enableInteraction(window, signInActivityViewModel.getTAG(), binding.signInProgressBar)
            } else {
                Sneaker.with(this)
                    .setTitle(getString(R.string.login_recover_password_sneaker_title))
                    .setMessage(signInActivityViewModel.changePwException ?: "")
                    .sneakError()

                GenericUtils.enableInteraction(window, signInActivityViewModel.getTAG(), binding.signInProgressBar)
            }
        })
        // Shows the invalid-email message, unlocks the screen and clears the event, so the user
        // can try again.
        signInActivityViewModel.emailEmpty.observe(this, Observer {
            if (it) {
                Sneaker.with(this)
                    .setTitle(getString(R.string.generic_error_title))
                    .setMessage(getString(R.string.firebase_email_not_valid))
                    .setHeight(120)
                    .sneakError()

                GenericUtils.enableInteraction(window, signInActivityViewModel.getTAG(), binding.signInProgressBar)
                signInActivityViewModel.eventHandled()
            }
        })
    }

    /**
     * NEW_TASK together with CLEAR_TASK clears every activity in the current task before the main
     * screen starts, so Back cannot lead to this sign-in screen again. finish() also ends this
     * instance.
     */
    fun goToMain() {
        val intent = Intent(baseContext, MainNavigationActivity::class.java).also {
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        startActivity(intent)
        finish()
    }

    private fun goToClientCode() {
        startActivity(Intent(baseContext, ClientCodeActivity::class.java))
    }

    private fun goToClientCodeTutorial() {
        startActivity(Intent(applicationContext, ClientCodeTutorialActivity::class.java))
    }

    /**
     * The confirm action asks the view model to reset the password for the stored email, and does
     * nothing when email is null; cancel passes no action. The window is not locked here, but the
     * changePasswordSuccess observer unlocks it for either result.
     */
    fun forgottenPassword() {
        Log.i(this.getTAG(), "forgotPassword pressed")
        DialogUtils.createAndShowDialog2Btns(
            this,
            getString(R.string.login_reset_password_title),
            getString(R.string.login_reset_password_message),
            getString(R.string.login_reset_password_confirm_button),
            getString(R.string.login_reset_password_cancel_button),
            false,
            { email?.let { signInActivityViewModel.changePasswordConfirm(it) } },
            null
        )
    }

}
