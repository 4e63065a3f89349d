/*
 * Shows the user's profile in a form and saves changes made to it. fetchUserData loads the user,
 * and the setUserData observer copies the name, surname, display name, phone and email into the
 * fields. As the user types, saveFormEdits copies four of those fields into view-model properties.
 * When the modify button is tapped, checkEditedData validates them before moveDataToFirebase is
 * called. Each of several observable flags from the view model shows its own Sneaker banner, whose
 * message may come from view-model fields such as firebaseRes, exceptionMessage or responseString.
 */
package it.britevex.customerarea.ui.profileuser

import android.os.Bundle
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputEditText
import com.irozon.sneaker.Sneaker
import it.britevex.customerarea.R
import it.britevex.customerarea.data.model.User
import it.britevex.customerarea.databinding.ActivityUserDataBinding
import it.britevex.customerarea.utility.extensions.afterTextChanged

class UserDataActivity: AppCompatActivity() {

    private lateinit var binding: ActivityUserDataBinding
    private lateinit var viewModel: UserDataViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserDataBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel = ViewModelProvider(this).get(UserDataViewModel::class.java)
        binding.userDataViewModel = viewModel
        binding.lifecycleOwner = this
        saveFormEdits(binding)
        binding.modifyDataBtn.setOnClickListener {
            // Flags for missing name, surname and display name, in that order
            val fieldsStatus = viewModel.checkEditedData()
            // Only the first missing field gets an error per tap. For example, with name and
            // surname both empty only nameEdit is marked, and the surname error appears on a later
            // tap. Saving happens only when all three flags are false.
            when {
                fieldsStatus.first -> {
                    binding.nameEdit.error = "Inserisci Nome"
                }
                fieldsStatus.second -> {
                    binding.surnameEdit.error = "Inserisci Cognome"
                }
                fieldsStatus.third -> {
                    binding.displayEdit.error = "Inserisci Nome Completo"
                }
                else -> viewModel.moveDataToFirebase()
            }
        }
        viewModel.fetchUserData()
        viewModel.setUserData.observe(this) {
            if(it) {
                // firebaseRes is read here as a User, but the showErrorResponse observer reads the
                // same property as a String, so what it holds depends on which flag fired.
                val userResponse = viewModel.firebaseRes as User
                findViewById<TextInputEditText>(R.id.nameEdit).setText(userResponse.name)
                findViewById<TextInputEditText>(R.id.surnameEdit).setText(userResponse.surname)
                findViewById<TextInputEditText>(R.id.displayEdit).setText(userResponse.displayName)
                findViewById<TextInputEditText>(R.id.telephoneEdit).setText(userResponse.mobileNumber)
                findViewById<TextInputEditText>(R.id.mailEdit).setText(userResponse.email)
            }
        }

        viewModel.showErrorResponse.observe(this) {
            if(it){
                Sneaker.with(this).setTitle(getString(R.string.generic_error_title)).setMessage(viewModel.firebaseRes as String).sneakError()
            }
        }

        viewModel.showSneaker.observe(this) {
            if(it) {
                Sneaker.with(this)
                    .setTitle(getString(R.string.generic_error_title))
                    .setMessage(getString(R.string.error_occurred_receiving_date))
                    .sneakError()
            }
        }

        viewModel.firebaseError.observe(this) {
            if(it) {
                Sneaker.with(this).setTitle(getString(R.string.generic_error_title)).setMessage(viewModel.exceptionMessage).sneakError()
            }
        }

        // Unlike the other error banners, this one uses the server-error title and takes its text
        // from responseString.
        viewModel.showServerError.observe(this) {
            if(it) {
                Sneaker.with(this).setTitle(getString(R.string.server_error)).setMessage(viewModel.responseString).sneakError()
            }
        }

        viewModel.showSuccessfulMessage.observe(this) {
            if(it) {
                Sneaker.with(this)
                    .setTitle(getString(R.string.profile_user_data_update_congratulation))
                    .setMessage(getString(R.string.profile_user_data_update_success_message))
                    .sneakSuccess()
            }
        }

        val returnButton: ImageButton = findViewById(R.id.backButtonPressed)
        returnButton.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Each listener writes the current text into the matching view-model property, so
     * checkEditedData and moveDataToFirebase work on what is on screen. The email field gets no
     * listener here.
     */
    private fun saveFormEdits(binding: ActivityUserDataBinding) {
        binding.nameEdit.afterTextChanged { name ->
            viewModel.name = name
        }

        binding.surnameEdit.afterTextChanged { surname ->
            viewModel.surname = surname
        }

        binding.displayEdit.afterTextChanged { display ->
            viewModel.displayEdits = display
        }

        binding.telephoneEdit.afterTextChanged { telephone ->
            viewModel.telephoneEdits = telephone
        }
    }
}
