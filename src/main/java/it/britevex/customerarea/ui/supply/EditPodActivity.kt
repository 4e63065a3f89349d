/*
 * Lets the user rename a supply point. The screen shows the alias passed in "oldAlias". Save
 * writes the new name to the local database and then asks the server to rename the supply
 * identified by "number". The activity observes three LiveData flags from EditPodViewModel:
 * success re-enables the screen and goes back, and either error flag re-enables it and shows a
 * Sneaker error banner. On back, the edited alias is returned as "newAlias" with RESULT_OK only
 * when the server call has succeeded.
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
import it.britevex.customerarea.databinding.ActivityEditPodBinding
import it.britevex.customerarea.utility.GenericUtils
import it.britevex.customerarea.utility.extensions.getTAG

class EditPodActivity : AppCompatActivity() {

    lateinit var binding: ActivityEditPodBinding
    lateinit var editPodViewModel: EditPodViewModel
    /**
     * Starts as the incoming alias and is replaced by the edited text only after the server
     * confirms, so onBackPressed returns the confirmed name.
     */
    var alias: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        editPodViewModel = ViewModelProvider(this).get(EditPodViewModel::class.java)
        binding = ActivityEditPodBinding.inflate(layoutInflater)
        binding.editPodVM = editPodViewModel
        binding.lifecycleOwner = this

        binding.editTextOldAlias.setText(intent.getStringExtra("oldAlias"))
        alias = intent.getStringExtra("oldAlias")

        setContentView(binding.root)

        editPodViewModel.apiDone.observe(this) { done ->
            if (done) {
                GenericUtils.enableInteraction(window, this.getTAG(), binding.progressBarPodEdit)

                // Captured just before onBackPressed, which returns this value as "newAlias".
                alias = binding.editTextOldAlias.text.toString()

                // apiDone is already true here, so onBackPressed sets RESULT_OK before finishing.
                onBackPressed();
            }
        }

        editPodViewModel.apiError.observe(this) {
            if (it) {
                GenericUtils.enableInteraction(window, this.getTAG(), binding.progressBarPodEdit)
                Sneaker.with(this)
                    .setTitle(getString(R.string.generic_error_title))
                    .setMessage(editPodViewModel.stringError)
                    .sneakError()
            }
        }

        editPodViewModel.apiGenericError.observe(this) {
            if (it) {
                GenericUtils.enableInteraction(window, this.getTAG(), binding.progressBarPodEdit)
                Sneaker.with(this)
                    .setTitle(getString(R.string.generic_error_title))
                    .setMessage("Si è verificato un problema, riprova!")
                    .sneakError()
            }
        }

        val btnSave: MaterialButton = findViewById(R.id.saveBtn)

        btnSave.setOnClickListener {
            // Empty text only marks the field with an error; nothing is saved or sent.
            if (binding.editTextOldAlias.text.isNullOrEmpty()) {
                binding.editTextOldAlias.error = "Il nome non può essere vuoto"
            } else {
                // Paired with enableInteraction in each of the three observers above, which run
                // once the server call reports back.
                GenericUtils.disableInteraction(window, this.getTAG(), binding.progressBarPodEdit)
                // The "number" extra is required; if it is missing, the !! throws here.
                val number = intent.getStringExtra("number")!!
                val newAlias = binding.editTextOldAlias.text.toString()

                //updated supply in local DB
                editPodViewModel.updateSupplyDb(number, newAlias)
                //rename the supply on the server
                editPodViewModel.modifySupply(number, newAlias)
            }
        }

        val btnBack: ImageButton = findViewById(R.id.backButtonPressed)

        btnBack.setOnClickListener { onBackPressed() }
    }

    override fun onBackPressed() {
        // RESULT_OK is set only when an alias exists and apiDone is true; otherwise the caller
        // gets the default result with no data.
        if (alias != null) {
            if (editPodViewModel.apiDone.value == true) {
                val returnIntent = Intent()
                returnIntent.putExtra("newAlias", alias)
                setResult(Activity.RESULT_OK, returnIntent)
            }
        }
        super.onBackPressed()
    }
}
