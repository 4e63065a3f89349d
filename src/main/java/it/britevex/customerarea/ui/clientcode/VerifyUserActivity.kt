/*
 * Lets the user pick one verification method from a JSON list passed in the launching intent, then
 * asks the view model to send a verification for the given client code. onCreate reads the extras
 * and registers the observers before building the layout, so the view model's results are observed
 * from the start. setupActivityLayout parses the JSON, adds a title and a radio button for each
 * method, and then wires the clicks. The send click maps the checked radio id back to its method
 * and records the chosen title. When the view model signals success, the transaction id, that
 * title and the original extras are passed on to OTPActivity.
 */
package it.britevex.customerarea.ui.clientcode

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.irozon.sneaker.Sneaker

import it.britevex.customerarea.R
import it.britevex.customerarea.data.model.OtpTransaction
import it.britevex.customerarea.data.model.RegistrationInfo
import it.britevex.customerarea.data.model.ServerResponse
import it.britevex.customerarea.databinding.ActivityVerifyUserBinding
import it.britevex.customerarea.utility.GenericUtils
import it.britevex.customerarea.utility.extensions.TAG

class VerifyUserActivity : AppCompatActivity() {
    lateinit var binding: ActivityVerifyUserBinding
    lateinit var verifyUserViewModel: VerifyUserViewModel
    lateinit var verificationMethods: ArrayList<RegistrationInfo>
    lateinit var verificationMethodsJson: String
    private var chosenMethodTitle: String? = null
    /**
     * Holds the generated radio ids in the same order as verificationMethods, so index i in both
     * lists refers to the same method; the send click relies on this to find the type.
     */
    private val radioIds = arrayListOf<Int>()
    lateinit var clientcode: String
    override fun onCreate(savedInstanceState: Bundle?) {
        Log.i(TAG, "onCreate")
        super.onCreate(savedInstanceState)
        verifyUserViewModel = ViewModelProvider(this).get(VerifyUserViewModel::class.java)

        binding = ActivityVerifyUserBinding.inflate(layoutInflater)
        binding.verifiyUserActivityVM = verifyUserViewModel
        binding.lifecycleOwner = this
        verificationMethodsJson = intent.getStringExtra("verificationMethod") ?: ""
        clientcode = intent.getStringExtra("clientcode") ?: ""
        setContentView(binding.root)
        setupObserver()
        setupActivityLayout()
    }


    private fun setupActivityLayout() {
        // Interaction stays blocked until onResume re-enables it, and onResume runs after
        // onCreate, so the screen is usable once it is shown.
        GenericUtils.disableInteraction(window, TAG, binding.verifyUserProgressBar)
        val type = object : TypeToken<ArrayList<RegistrationInfo>>() {}.type
        val gson = Gson()
        // The "verificationMethod" extra carries the JSON list of available methods
        verificationMethods = gson.fromJson(verificationMethodsJson, type)

        val radioGroup = binding.verifyListRadioGroup
        radioGroup.orientation = LinearLayout.VERTICAL

        // Each method adds two children to the group, its title and then its radio button; for
        // example, two methods give four children.
        for (i in verificationMethods.indices) {
            val title = TextView(this)
            title.setTextColor(resources.getColor(R.color.white, theme))
            title.text = verificationMethods[i].localizedType
            title.id = View.generateViewId()
            title.textSize = 24f
            val radioButton = RadioButton(this)
            radioButton.text = verificationMethods[i].message
            radioButton.setTextColor(resources.getColor(R.color.white, theme))
            // Both the disabled and the enabled state map to white, so the button tint stays white
            // whatever its state.
            val colorStateList = ColorStateList(
                arrayOf(
                    intArrayOf(-android.R.attr.state_enabled),
                    intArrayOf(android.R.attr.state_enabled)
                ),
                intArrayOf(
                    Color.WHITE,
                    Color.WHITE
                )
            )
            radioButton.buttonTintList = colorStateList
            radioButton.textSize = 17f
            radioIds.add(View.generateViewId())
            radioButton.id = radioIds[i]
            // The first method is checked by default, so a selection already exists before the
            // user taps anything.
            if (i == 0) {
                findViewById<RadioGroup>(R.id.verifyListRadioGroup).check(radioButton.id)
                radioButton.isChecked = true
            }
            radioGroup.addView(title)
            radioGroup.addView(radioButton)
        }

        setupClicks()
    }

    private fun setupClicks() {
        val help = findViewById<ImageButton>(R.id.help2)
        help.setOnClickListener {
            // Forwards the same JSON and client code this screen received.
            val intent = Intent(this, OTPTutorialActivity::class.java)
            intent.putExtra("verificationMethod", verificationMethodsJson)
            intent.putExtra("clientcode", clientcode)
            startActivity(intent)
        }
        val backButton = findViewById<ImageButton>(R.id.backButtonPressed)
        backButton.setOnClickListener {
            onBackPressed()
        }


        val buttonSend = findViewById<Button>(R.id.buttonSend)

        buttonSend.setOnClickListener {

            // Stays blocked while the request runs; the error observer or a later onResume
            // unblocks it.
            GenericUtils.disableInteraction(window, TAG, binding.verifyUserProgressBar)

            val radioGroup = binding.verifyListRadioGroup
            val selectedId = radioGroup.checkedRadioButtonId
            // If the checked id matches none of the stored ids, -1 is sent as the type.
            var selectedType = -1
            for (i in radioIds.indices) {
                if (selectedId == radioIds[i]) {
                    // A method with a null type makes this throw.
                    selectedType = verificationMethods[i].type!!
                    chosenMethodTitle = verificationMethods[i].localizedType
                }
            }
            verifyUserViewModel.sendVerification(clientcode, selectedType)
        }
    }

    private fun setupObserver() {
        // Only a true value navigates; the response is read from the view model at that moment.
        // The flag then goes back to false, so a recreated screen (a rotation) does not open the
        // OTP screen again.
        verifyUserViewModel.apiDone.observe(this, Observer {
            if (it) {
                goToOTPActivity(verifyUserViewModel.response)
                verifyUserViewModel.otpScreenOpened()
            }
        })
        // Each error emission shows a banner and unblocks the screen, so the user can pick a
        // method again and retry.
        verifyUserViewModel.otpError.observe(this) {
            Sneaker.with(this)
                .setTitle("Errore OTP")
                .setMessage("Si è verificato un problema, riprova")
                .sneakError()
            GenericUtils.enableInteraction(window, verifyUserViewModel.TAG, binding.verifyUserProgressBar)
        }
    }

    override fun onResume() {
        Log.i(TAG, "onResume")
        super.onResume()
        // Also unblocks the screen when the user returns from the OTP or tutorial screen, after a
        // send click left it blocked.
        GenericUtils.enableInteraction(window, TAG, binding.verifyUserProgressBar)
    }


    /**
     * Needs the response to be a ServerResponse with non-null data; otherwise the cast or the !!
     * throws. chosenMethodTitle is the value recorded by the last send click.
     */
    private fun goToOTPActivity(response: Any?) {
        val otpTransaction = (response as ServerResponse<OtpTransaction>).data
        val intent = Intent(this, OTPActivity::class.java)
        intent.putExtra("transactionId", otpTransaction!!.transactionId)
        intent.putExtra("method", chosenMethodTitle)
        intent.putExtra("verificationMethod", verificationMethodsJson)
        intent.putExtra("clientcode", clientcode)
        startActivity(intent)
    }
}
