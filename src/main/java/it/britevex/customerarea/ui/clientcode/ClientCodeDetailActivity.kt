/*
 * Shows the details of one customer code and lets the user delete it. The code comes from the
 * "clientCode" intent extra and is fetched through ClientCodeDetailActivityViewModel. onCreate
 * registers LiveData observers on the view model before it starts the request. A successful load
 * fills the text views through setUpClientCodeDetail and removes the veil placeholders, while each
 * failure flag shows a Sneaker error banner. Deletion is requested through the view model, and
 * when goToMainActivity emits true, goToMain clears the filters and reopens
 * MainNavigationActivity.
 */
package it.britevex.customerarea.ui.clientcode

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.irozon.sneaker.Sneaker
import com.skydoves.androidveil.VeilLayout
import it.britevex.customerarea.R
import it.britevex.customerarea.data.model.CustomerCode
import it.britevex.customerarea.databinding.ActivityClientCodeDetailBinding
import it.britevex.customerarea.ui.MainNavigationActivity
import it.britevex.customerarea.ui.filters.FiltersPreferences
import it.britevex.customerarea.ui.salesdocuments.SaleDocumentsFragment
import it.britevex.customerarea.utility.extensions.getTAG

class ClientCodeDetailActivity : AppCompatActivity(){
    lateinit var binding: ActivityClientCodeDetailBinding
    lateinit var clientCodeDetailActivityViewModel: ClientCodeDetailActivityViewModel
    lateinit var clientCode: String

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.i(getTAG(), "onCreate")

        super.onCreate(savedInstanceState)

        //Init view model
        clientCodeDetailActivityViewModel = ViewModelProvider(this)[ClientCodeDetailActivityViewModel::class.java]

        //Init binder
        binding = ActivityClientCodeDetailBinding.inflate(layoutInflater)
        binding.clientCodeDetailActivityVM = clientCodeDetailActivityViewModel
        binding.lifecycleOwner = this

        //Get client code
        clientCode = intent.getStringExtra("clientCode")!!
        // The !! on the "clientCode" extra throws if the launching intent does not supply it, so
        // this screen cannot open without a code.
        binding.titleCard.text = clientCode

        // The binding is fully set up (view model, lifecycle owner, title) before it becomes the
        // content view.
        setContentView(binding.root)

        //Init ui components
        clientCodeDetailActivityViewModel.clientCodeError.observe(this) { hasError ->
            if (hasError) {
                Sneaker.with(this)
                    .setTitle(getString(R.string.generic_error_title))
                    .setMessage(getString(R.string.client_code_recover_error_msg))
                    .sneakError()
            }
        }

        clientCodeDetailActivityViewModel.responseClientCodeSuccess.observe(this)
        { isSuccess ->
            if (isSuccess) {
                // This assumes the view model sets customerCodeInfo before it posts true; the !!
                // throws if it is still null.
                setUpClientCodeDetail(clientCodeDetailActivityViewModel.customerCodeInfo!!)
                // The three sections are unveiled only on success, so after a failed load they
                // keep showing their placeholders.
                findViewById<VeilLayout>(R.id.customerData_veil).unVeil()
                findViewById<VeilLayout>(R.id.customerAddress_veil).unVeil()
                findViewById<VeilLayout>(R.id.customerReferent_veil).unVeil()
            } else {
                Sneaker.with(this)
                    .setTitle(getString(R.string.generic_error_title))
                    .setMessage("Si è verificato un problema, riprova")
                    .sneakError()
            }
        }

        clientCodeDetailActivityViewModel.verifyClientCodeRequestSuccess.observe(this)
        { isSuccess ->
            if (!isSuccess) {
                Sneaker.with(this)
                    .setTitle(getString(R.string.generic_error_title))
                    .setMessage(clientCodeDetailActivityViewModel.exception_getInfoReq?.localizedMessage ?: "")
                    .sneakError()
            }
        }

        clientCodeDetailActivityViewModel.goToMainActivity.observe(this){
            if (it) {
                goToMain()
            }
        }

        // Error while delete client code
        clientCodeDetailActivityViewModel.responseDeleteCodeSuccess.observe(this)
        { isSuccess ->
            if (!isSuccess) {
                // The server's own message takes priority, and the generic delete error string is
                // used only when none was received.
                if(clientCodeDetailActivityViewModel.serverErrorMsg != null){
                    Sneaker.with(this)
                        .setTitle(getString(R.string.server_error))
                        .setMessage(clientCodeDetailActivityViewModel.serverErrorMsg!!)
                        .sneakError()
                }else{
                    Sneaker.with(this)
                        .setTitle(getString(R.string.server_error))
                        .setMessage(getString(R.string.delete_client_code_error))
                        .sneakError()
                }
            }
        }

        clientCodeDetailActivityViewModel.verifyDeleteCodeRequestSuccess.observe(this)
        { isSuccess ->
            if (!isSuccess) {
                Sneaker.with(this)
                    .setTitle(getString(R.string.generic_error_title))
                    .setMessage(clientCodeDetailActivityViewModel.exception_deleteReq?.localizedMessage ?: "")
                    .sneakError()
            }
        }

        // The detail request starts only after all observers are in place.
        clientCodeDetailActivityViewModel.getCostumerCodeInfo(clientCode)

        binding.deleteBtn.setOnClickListener {
            Log.i(getTAG(), "Delete button pressed")
            // The last remaining code can never be deleted. The !! throws if signedInUser or its
            // customerCodes is null.
            if (MainNavigationActivity.signedInUser?.customerCodes?.size!! > 1) {
                clientCodeDetailActivityViewModel.deleteClientCode(clientCode)
            } else {
                Sneaker.with(this)
                    .setTitle(getString(R.string.generic_error_title))
                    .setMessage(getString(R.string.one_client_code_msg))
                    .sneakError()
            }
        }

        binding.backButtonPressed.setOnClickListener{
            // The header back button behaves like the system back action.
            onBackPressed()
        }
    }

    /**
     * Any null field, or a null domicile or contactPerson, is shown as "-", so the screen never
     * shows a blank or "null" value.
     */
    private fun setUpClientCodeDetail(customerCodeInfo: CustomerCode) {
        findViewById<TextView>(R.id.clientCodeName).text = customerCodeInfo.fullName ?: "-"
        findViewById<TextView>(R.id.telephone).text = customerCodeInfo.phoneNumber ?: "-"
        findViewById<TextView>(R.id.fiscalCode).text = customerCodeInfo.fiscalCode ?: "-"
        findViewById<TextView>(R.id.supplyCity).text = customerCodeInfo.domicile?.city ?: "-"
        findViewById<TextView>(R.id.province).text = customerCodeInfo.domicile?.province ?: "-"
        findViewById<TextView>(R.id.postalCode).text = customerCodeInfo.domicile?.postalCode ?: "-"
        // Name and code are joined into one string, and each part falls back on its own; for
        // example, a null name with code "A1" shows "- (A1)".
        findViewById<TextView>(R.id.clientCodeContactName).text = "${customerCodeInfo.contactPerson?.name ?: "-"} (${customerCodeInfo.contactPerson?.code ?: "-"})"
        findViewById<TextView>(R.id.customerReferentTelephone).text = customerCodeInfo.contactPerson?.phoneNumber ?: "-"
        findViewById<TextView>(R.id.customerReferentEmail).text = customerCodeInfo.contactPerson?.email ?: "-"
        findViewById<TextView>(R.id.clientCodeAddress).text = customerCodeInfo.domicile?.address ?: "-"
    }

    /**
     * This runs only when the view model signals goToMainActivity, which happens after the delete
     * flow.
     */
    private fun goToMain(){
        /*
        Reset filter
         */
        FiltersPreferences.resetFilter()
        // The sale documents filter string is cleared along with the stored filter preferences, so
        // the main screen starts unfiltered.
        SaleDocumentsFragment.userFiltersString = ""

        val intent = Intent(this, MainNavigationActivity::class.java)
        startActivity(intent)
        // The activity finishes after starting the main screen, so back does not return to the
        // details of a code that may have been deleted.
        finish()
    }
}
