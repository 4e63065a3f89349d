/*
 * Collects a new user's first name and surname during registration and passes them on, with the
 * email received from the launching intent, to RegisterPasswordActivity. Text watchers copy each
 * edit into RegisterNameViewModel, and the Continue button validates those values there. User
 * interaction is blocked while the check runs. It is unblocked when the check fails or when this
 * screen resumes.
 */
package it.britevex.customerarea.ui.register

import android.content.Intent
import android.os.Bundle
import android.view.Window
import android.widget.Button
import android.widget.ImageButton
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputEditText
import it.britevex.customerarea.R
import it.britevex.customerarea.databinding.ActivityRegisterNameBinding
import it.britevex.customerarea.utility.GenericUtils
import it.britevex.customerarea.utility.RegistrationKeys
import it.britevex.customerarea.utility.extensions.afterTextChanged
import it.britevex.customerarea.utility.extensions.getTAG

class RegisterNameActivity : AppCompatActivity() {

    private lateinit var binding: ActivityRegisterNameBinding
    private lateinit var viewModel: RegisterNameViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRegisterNameBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this).get(RegisterNameViewModel::class.java)
        binding.registerViewModel = viewModel
        binding.lifecycleOwner = this
        // The !! throws if the launching intent has no extras, so this screen must be started with
        // a bundle. The email itself is still null if that key is missing.
        viewModel.userEmail = intent?.extras!!.getString(RegistrationKeys.NEW_USER_EMAIL.value)
        binding.nameEdit.afterTextChanged { userName ->
            viewModel.userName = userName
        }
        binding.surnameEdit.afterTextChanged { userSurname ->
            viewModel.userSurname = userSurname
        }
        setupClicks()
    }

    private fun setupClicks() {
        findViewById<Button>(R.id.buttonContinue).setOnClickListener {
            //Now disable every interaction
            GenericUtils.disableInteraction(
                window, getTAG(),
                findViewById(R.id.registerName_progressBar)
            )
            // The name is checked first, so when both fields are blank only the name field shows
            // an error.
            val (nameCheckSuccess: Boolean, surnameCheckSuccess: Boolean) = viewModel.checkNameAndSurname()
            if (!nameCheckSuccess) {
                findViewById<TextInputEditText>(R.id.nameEdit).error = getString(R.string.validators_name_required_error)
                // Interaction is restored on a failed check so the user can correct the field that
                // was marked.
                GenericUtils.enableInteraction(
                    window, getTAG(),
                    findViewById(R.id.registerName_progressBar)
                )
            } else if (!surnameCheckSuccess) {
                findViewById<TextInputEditText>(R.id.surnameEdit).error = getString(R.string.validators_surname_required_error)
                GenericUtils.enableInteraction(
                    window, getTAG(),
                    findViewById(R.id.registerName_progressBar)
                )
            } else {
                //go to next screen
                viewModel.userName = findViewById<TextInputEditText>(R.id.nameEdit).text.toString().trim()
                viewModel.userSurname = findViewById<TextInputEditText>(R.id.surnameEdit).text.toString().trim()
                goToRegisterPassword()
            }

        }
        findViewById<ImageButton>(R.id.backButtonPressed).setOnClickListener {
            onBackPressed()
        }
    }

    private fun goToRegisterPassword() {
        val intent = Intent(this, RegisterPasswordActivity::class.java)
        intent.putExtra(RegistrationKeys.NEW_USER_NAME.value, viewModel.userName)
        intent.putExtra(RegistrationKeys.NEW_USER_SURNAME.value, viewModel.userSurname)
        intent.putExtra(RegistrationKeys.NEW_USER_EMAIL.value, viewModel.userEmail)
        startActivity(intent)
    }

    /**
     * Interaction is left disabled after startActivity. This call restores it when the user
     * returns here, for example by going back from the password screen.
     */
    override fun onResume() {
        super.onResume()
        GenericUtils.enableInteraction(
            window, getTAG(),
            findViewById(R.id.registerName_progressBar)
        )
    }
}
