/*
 * Collects the password on the last registration step, checks it against the view model's policy,
 * and creates the account with the email, name and surname passed in the launching intent's
 * extras. onCreate binds the layout to RegisterPasswordViewModel and copies the name and surname
 * into it. setupClicks validates the input and starts account creation, and setupObserver reacts
 * to the view model's LiveData flags to show errors or route to the next screen. Each click locks
 * the window behind a progress bar, and the failure paths in the click handler and in the error
 * observers unlock it again.
 */
package it.britevex.customerarea.ui.register

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.ImageButton
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.textfield.TextInputLayout
import com.irozon.sneaker.Sneaker

import it.britevex.customerarea.R
import it.britevex.customerarea.databinding.ActivityRegisterPasswordBinding
import it.britevex.customerarea.ui.MainNavigationActivity
import it.britevex.customerarea.ui.clientcode.ClientCodeActivity
import it.britevex.customerarea.ui.clientcode.ClientCodeTutorialActivity
import it.britevex.customerarea.utility.AppPreferences
import it.britevex.customerarea.utility.GenericUtils
import it.britevex.customerarea.utility.RegistrationKeys
import it.britevex.customerarea.utility.extensions.afterTextChanged
import it.britevex.customerarea.utility.extensions.getTAG

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class RegisterPasswordActivity : AppCompatActivity() {

    private lateinit var binding: ActivityRegisterPasswordBinding
    private lateinit var viewModel: RegisterPasswordViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRegisterPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The view model is scoped to this activity, so it and its fields survive configuration
        // changes.
        viewModel = ViewModelProvider(this).get(RegisterPasswordViewModel::class.java)
        binding.registerPasswordViewModel = viewModel //connect binding to viewModel
        binding.lifecycleOwner = this
        // The launching intent must carry extras; a missing bundle makes the !! throw here before
        // anything is shown.
        binding.hello.text=getString(R.string.signup_password_title_label,intent.extras!!.getString(RegistrationKeys.NEW_USER_NAME.value))
        viewModel.userName = intent.extras!!.getString(RegistrationKeys.NEW_USER_NAME.value)
        viewModel.userSurname = intent.extras!!.getString(RegistrationKeys.NEW_USER_SURNAME.value)

        // Typing any character brings back the end icon and clears the error on the layout,
        // undoing what a failed check hid.
        binding.editTextPassword.editText?.afterTextChanged {
            if(it.isNotEmpty()){
                binding.editTextPassword.isEndIconVisible = true
                binding.editTextPassword.error = null
            }
        }

        setupClicks()
        setupObserver()
    }

    /**
     * Wires the continue button and the back arrow.
     */
    private fun setupClicks() {
        findViewById<Button>(R.id.buttonContinue).setOnClickListener {
            // Interaction is locked before validation, so each branch below must either unlock it
            // or leave that to an observer once the asynchronous work reports back.
            GenericUtils.disableInteraction(window, getTAG(this), findViewById(R.id.registerPassword_progressBar))
            val passwordRef = findViewById<TextInputLayout>(R.id.editTextPassword).editText
            passwordRef!!.text.toString().let {
                viewModel.password = it // POPULATE VM password field
            }
            //Check if password is valid
            val passwordCheck :Triple<Boolean, Boolean, Boolean> = viewModel.checkPasswordPolicy()
            if(passwordCheck.first){
                findViewById<TextInputLayout>(R.id.editTextPassword).isEndIconVisible = false
                passwordRef?.error = getString(R.string.validators_password_required_error)
                GenericUtils.enableInteraction(window, getTAG(this), findViewById(R.id.registerPassword_progressBar))
            }
            else if(passwordCheck.second){
                findViewById<TextInputLayout>(R.id.editTextPassword).isEndIconVisible = false
                passwordRef?.error = getString(R.string.validators_password_length_error)
                GenericUtils.enableInteraction(window, getTAG(this), findViewById(R.id.registerPassword_progressBar))
            }
            else if (passwordCheck.third) {
                val emailField = intent.extras!!.getString(RegistrationKeys.NEW_USER_EMAIL.value)
                val nameField = intent.extras!!.getString(RegistrationKeys.NEW_USER_NAME.value)
                val surnameField = intent.extras!!.getString(RegistrationKeys.NEW_USER_SURNAME.value)
                // Only an email of exactly "" or " " skips account creation and shows the generic
                // message, after which the screen is unlocked again.
                if(emailField != "" && emailField != " "){
                    // On success the screen stays locked here; the outcome of addUserToDB arrives
                    // through the observers in setupObserver, which either unlock the screen or
                    // navigate away.
                    viewModel.auth.createUserWithEmailAndPassword(emailField!!, viewModel.password!!).addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            // create the user profile in the DB
                            viewModel.addUserToDB(nameField!!, surnameField!!)
                        } else {
                            // If sign in fails, display a message to the user.
                            val errorMessage = task.exception!!.message.toString()
                            Log.e(getTAG(this), " $errorMessage")
                            Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show()
                            GenericUtils.enableInteraction(window, getTAG(this), findViewById(R.id.registerPassword_progressBar))
                        }
                    }
                }
                else{
                    showGenericError()
                    GenericUtils.enableInteraction(window, getTAG(this), findViewById(R.id.registerPassword_progressBar))
                }
            }
            else if (!passwordCheck.third){
                findViewById<TextInputLayout>(R.id.editTextPassword).isEndIconVisible = false
                passwordRef?.error = getString(R.string.validators_password_format_error)
                GenericUtils.enableInteraction(window, getTAG(this), findViewById(R.id.registerPassword_progressBar))
            }
        }

        findViewById<ImageButton>(R.id.backButtonPressed).setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Each observer acts only when its flag is true, so a false value posted by the view model
     * changes nothing on screen.
     */
    private fun setupObserver() {

        viewModel.serverError.observe(this) {
            if (it) {
                val scope = CoroutineScope(Dispatchers.Main + GenericUtils.exceptionHandler)
                Sneaker.with(this@RegisterPasswordActivity) // Activity, Fragment or ViewGroup
                    .setTitle("Errore Server")
                    .setMessage(viewModel.responseString)
                    .sneakError()
                GenericUtils.enableInteraction(window, getTAG(scope), findViewById(R.id.registerPassword_progressBar))
            }
        }

        viewModel.customerNumberNotExist.observe(this) {
            if (it) {
                //go to client-code screen
                if (!AppPreferences.animClientCodeDone) {
                    val intent = Intent(applicationContext, ClientCodeTutorialActivity::class.java)
                    startActivity(intent)
                } else {
                    startActivity(Intent(this, ClientCodeActivity::class.java))
                }
            }
        }

        viewModel.customerNumberExist.observe(this) {
            if (it) {
                // finish removes this screen from the back stack, so pressing back on the main
                // screen does not return to the password step.
                startActivity(Intent(this, MainNavigationActivity::class.java))
                finish()
            }
        }

        viewModel.registrationError.observe(this) {
            if (it) {
                // Registration failed
                Toast.makeText(this, getString(R.string.registration_error), Toast.LENGTH_SHORT).show()
                // The window is unlocked so the user can edit the fields and press continue again.
                GenericUtils.enableInteraction(window, getTAG(viewModel), findViewById(R.id.registerPassword_progressBar))
            }
        }

        viewModel.addUserToDBException.observe(this){
            if (it) {
                Sneaker.with(this) // Activity, Fragment or ViewGroup
                    .setTitle(getString(R.string.generic_error_title))
                    .setMessage(viewModel.exceptionMessage)
                    .sneakError()
                GenericUtils.enableInteraction(window, getTAG(viewModel), findViewById(R.id.registerPassword_progressBar))
            }
        }

    }

    /**
     * Shows a fixed short toast. The caller unlocks the screen itself afterwards.
     */
    private fun showGenericError() {
        Toast.makeText(this, "Si è verificato un errore, e-mail o password errate!", Toast.LENGTH_SHORT).show()
    }

}
