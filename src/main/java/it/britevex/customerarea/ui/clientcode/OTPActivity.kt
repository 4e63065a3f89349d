/*
 * Runs the OTP step of customer-code verification: it reads the client code, verification-method
 * JSON and method label from the launching intent, then sends the typed code with the intent's
 * transactionId to OTPActivityViewModel. Results come back through three LiveData observers
 * registered in onCreate. A true goToMainActivity opens the main screen. A true otpError or a
 * false verifyOtpRequestSuccess shows a Sneaker error. Each click disables interaction first, and
 * every path that stays on this screen re-enables it.
 */
package it.britevex.customerarea.ui.clientcode

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.irozon.sneaker.Sneaker
import it.britevex.customerarea.R
import it.britevex.customerarea.data.model.VerifyOtpRequest
import it.britevex.customerarea.databinding.ActivityOtpBinding
import it.britevex.customerarea.ui.MainNavigationActivity
import it.britevex.customerarea.ui.filters.FiltersPreferences
import it.britevex.customerarea.ui.salesdocuments.SaleDocumentsFragment
import it.britevex.customerarea.utility.GenericUtils
import it.britevex.customerarea.utility.extensions.getTAG

class OTPActivity : AppCompatActivity() {

    lateinit var binding: ActivityOtpBinding
    lateinit var otpActivityViewModel: OTPActivityViewModel
    lateinit var clientcode: String
    lateinit var verificationMethodsJson: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        otpActivityViewModel = ViewModelProvider(this).get(OTPActivityViewModel::class.java)
        binding = ActivityOtpBinding.inflate(layoutInflater)
        binding.otpActivityVM = otpActivityViewModel;
        binding.lifecycleOwner = this
        binding.OTPCode.text =
            getString(R.string.customer_code_otp_title_label, intent.getStringExtra("method"))
        // The !! throws if the launcher omitted these extras. Both values are kept only so the
        // back button can rebuild VerifyUserActivity with them.
        verificationMethodsJson = intent.getStringExtra("verificationMethod")!!
        clientcode = intent.getStringExtra("clientcode")!!

        setContentView(binding.root)
        setupObserver()
        setupClicks()
    }

    private fun setupClicks() {

        binding.buttonRegister.setOnClickListener {
            // Interaction is disabled before validation, so the blank branch below must re-enable
            // it itself.
            GenericUtils.disableInteraction(window, getTAG(), binding.otpProgressBar)
            Log.i(getTAG(), " buttonRegister pressed")
            // toString never returns null, so in practice this only rejects empty or
            // whitespace-only input, for example "   ".
            if (binding.editTextOTP.text.toString().isNullOrBlank()) {
                binding.editTextOTP.error = getString(R.string.validators_otp_required_error)
                GenericUtils.enableInteraction(window, getTAG(), binding.otpProgressBar)
            } else {
                val verifyOtpRequest = VerifyOtpRequest(
                    binding.editTextOTP.text.toString().trim(),
                    intent.getStringExtra("transactionId")
                )
                // No enable call happens here. Interaction comes back only when an error observer
                // fires, when onResume runs, or not at all if navigation succeeds.
                otpActivityViewModel.verifyOTP(verifyOtpRequest)
            }
        }

        // Going back starts a fresh VerifyUserActivity with the original extras and finishes this
        // one, rather than relying on the back stack.
        findViewById<ImageButton>(R.id.backButtonPressed).setOnClickListener {
            val intent = Intent(this, VerifyUserActivity::class.java)
            intent.putExtra("verificationMethod", verificationMethodsJson)
            intent.putExtra("clientcode", clientcode)
            startActivity(intent)
            finish()
        }
    }

    private fun setupObserver() {

        otpActivityViewModel.goToMainActivity.observe(this, Observer { goToMainActivity ->
            if (goToMainActivity) {
                goToMainActivity()
            }
        })

        otpActivityViewModel.otpError.observe(this, Observer { otpError ->
            if (otpError) {
                Sneaker.with(this)
                    .setTitle(getString(R.string.error_otp))
                    .setMessage(getString(R.string.validators_otp_format_error))
                    .sneakError()
                GenericUtils.enableInteraction(window, otpActivityViewModel.getTAG(), binding.otpProgressBar)
            }
        })

        otpActivityViewModel.verifyOtpRequestSuccess.observe(this, Observer { otpSuccess ->
            if (!otpSuccess) {
                Sneaker.with(this)
                    .setTitle(getString(R.string.error_costumer_code))
                    .setMessage(otpActivityViewModel.exception?.localizedMessage ?: "")
                    .sneakError()
                GenericUtils.enableInteraction(window, otpActivityViewModel.getTAG(), binding.otpProgressBar)
            }
        })
    }

    private fun goToMainActivity() {
        val intent = Intent(this, MainNavigationActivity::class.java)
        // NEW_TASK together with CLEAR_TASK makes MainNavigationActivity the root of a new task,
        // and finishAffinity also closes this task's remaining activities.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // Stored document filters are cleared here, so the user starts with no filters after
        // verifying.
        SaleDocumentsFragment.userFiltersString = ""
        FiltersPreferences.resetFilter()
        finishAffinity()
        startActivity(intent)

    }

    override fun onResume() {
        super.onResume()
        // Running this on every resume keeps the screen from staying locked after it is shown
        // again.
        GenericUtils.enableInteraction(window, getTAG(), binding.otpProgressBar)
    }
}
