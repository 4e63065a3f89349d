/*
 * Lets the user rename a supply's alias. The screen reads the "oldAlias" and "number" extras and
 * pre-fills the text field with the old alias. Saving sends the new name both to the local store
 * and to the server through EditPdrViewModel. Three LiveData flags in the view model drive the
 * result: each one re-enables interaction, the error flags show a message, and success closes the
 * screen. onBackPressed hands "newAlias" back to the caller only after a successful rename.
 */
package it.britevex.customerarea.ui.supply

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.button.MaterialButton
import com.irozon.sneaker.Sneaker
import it.britevex.customerarea.R
import it.britevex.customerarea.databinding.ActivityEditPdrBinding
import it.britevex.customerarea.utility.GenericUtils
import it.britevex.customerarea.utility.extensions.getTAG

class EditPdrActivity : AppCompatActivity() {

    lateinit var binding: ActivityEditPdrBinding
    lateinit var editPdrViewModel: EditPdrViewModel
    var alias: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        editPdrViewModel = ViewModelProvider(this).get(EditPdrViewModel::class.java)

        binding =  ActivityEditPdrBinding.inflate(layoutInflater)
        binding.editPdrVM = editPdrViewModel
        binding.lifecycleOwner = this

        binding.editTextOldAlias.setText(intent.getStringExtra("oldAlias"))

        // Starts as the old alias and is replaced only when the rename succeeds, so onBackPressed
        // has a value to return.
        alias = intent.getStringExtra("oldAlias")

        setContentView(binding.root)

        // Interaction is disabled on save, so every outcome observer must re-enable it.
        editPdrViewModel.apiDone.observe(this) { end ->
            if (end) {
                //gestire il ritorno
                GenericUtils.enableInteraction(window, this.getTAG(), binding.progressBarPdrEdit)
                // The alias is read from the field when the call completes, which is the name the
                // user submitted.
                alias = binding.editTextOldAlias.text.toString()
                onBackPressed()
            }
        }

        editPdrViewModel.apiError.observe(this) { error ->
            if (error) {
                GenericUtils.enableInteraction(window, this.getTAG(), binding.progressBarPdrEdit)
                // stringError is assigned before apiError is set, so the message shown is the
                // server's text for this failure.
                Sneaker.with(this)
                    .setTitle(getString(R.string.generic_error_title))
                    .setMessage(editPdrViewModel.stringError)
                    .sneakError()
            }
        }

        editPdrViewModel.apiGenericError.observe(this) { error ->
            if (error) {
                GenericUtils.enableInteraction(window, this.getTAG(), binding.progressBarPdrEdit)
                Sneaker.with(this)
                    .setTitle(getString(R.string.generic_error_title))
                    .setMessage("Si è verificato un problema, riprova!")
                    .sneakError()
            }
        }


        val buttonSave = findViewById<MaterialButton>(R.id.saveBtn)

        buttonSave.setOnClickListener{

            // An empty field only shows an inline error; no request starts and interaction stays
            // enabled.
            if(binding.editTextOldAlias.text.isNullOrEmpty()){
                binding.editTextOldAlias.error = "Il nome non può essere vuoto"
            }else{
                GenericUtils.disableInteraction(window, this.getTAG(), binding.progressBarPdrEdit)

                // The caller must pass "number"; without it the !! throws.
                val number = intent.getStringExtra("number")!!
                val newName =  binding.editTextOldAlias.text.toString()

                // The local update runs in its own coroutine and does not wait for the server
                // result.
                editPdrViewModel.updateSupplyDb(number, newName)
                editPdrViewModel.modifySupply(number, newName)
            }
        }


        val imageView = findViewById<ImageButton>(R.id.backButtonPressed)

        imageView.setOnClickListener { onBackPressed() }

    }

    override fun onBackPressed() {
        // With no "oldAlias" extra and no successful rename, alias stays null and no result is
        // set.
        if(alias != null){
            // The result is set only after a successful rename; otherwise the caller gets the
            // default result.
            if(editPdrViewModel.apiDone.value == true){
                val intent = Intent()
                intent.putExtra("newAlias", alias)
                setResult(Activity.RESULT_OK, intent)
            }
        }
        super.onBackPressed()
    }
}
