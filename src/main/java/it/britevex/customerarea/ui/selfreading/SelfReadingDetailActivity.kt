/*
 * Shows the detail screen for one gas meter's self reading. It takes the title and number from the
 * launching intent, binds a SelfReadingDetailViewModel and reacts to three of its LiveData
 * streams. setResponse fills the supply address card. flameResponse fills the last and next
 * reading dates, chooses which card to show, removes the loading veils and wires the send button.
 * showSentOK reports the outcome of doFirebaseCheck. A send can only start after flameResponse has
 * delivered a SelfMeterReading, because the success path reads selfReading and
 * currentReadingInserted, which are set there and in the click.
 */
package it.britevex.customerarea.ui.selfreading

import android.content.Context
import android.content.pm.PackageManager
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.irozon.sneaker.Sneaker
import com.skydoves.androidveil.VeilLayout

import it.britevex.customerarea.R
import it.britevex.customerarea.data.model.Pdr
import it.britevex.customerarea.data.model.SelfMeterReading
import it.britevex.customerarea.data.model.SelfReadingValue
import it.britevex.customerarea.databinding.ActivitySelfReadingDetailBinding
import it.britevex.customerarea.enums.DataType
import it.britevex.customerarea.enums.SelfReadingStringMessages
import it.britevex.customerarea.utility.DateUtils
import it.britevex.customerarea.utility.GenericUtils
import it.britevex.customerarea.utility.extensions.afterTextChanged
import it.britevex.customerarea.utility.extensions.getTAG
import it.britevex.customerarea.utility.extensions.gone
import it.britevex.customerarea.utility.extensions.invisible
import it.britevex.customerarea.utility.extensions.visible

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Activity that only renders and routes user input; loading, checking and sending are delegated to
 * the view model.
 */
class SelfReadingDetailActivity : AppCompatActivity() {
    /**
     * Assigned in initReviews during onCreate, so it is ready before any send can finish.
     */
    lateinit var manager: ReviewManager
    /**
     * Stays null until the review request succeeds; askForReview does nothing while it is null.
     */
    var reviewInfo: ReviewInfo? = null
    private lateinit var viewModel: SelfReadingDetailViewModel
    private lateinit var binding: ActivitySelfReadingDetailBinding
    /**
     * Assigned only inside the flameResponse observer; the success branch of showSentOK reads it,
     * so it must be set before a reading is sent.
     */
    private lateinit var selfReading: SelfMeterReading
    /**
     * Replaced with a new object on every send click; its value is copied into selfReading.last
     * when the send succeeds.
     */
    private lateinit var currentReadingInserted: SelfReadingValue
    /**
     * Assigned only when hideAutoreadingMeter runs.
     */
    private lateinit var meterFragment: MeterFragment
    /**
     * Read once, when the activity object is constructed, not on each use.
     */
    var user: FirebaseUser? = FirebaseAuth.getInstance().currentUser

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelfReadingDetailBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        // The provider is scoped to this activity, so the same view model and its LiveData survive
        // configuration changes.
        viewModel = ViewModelProvider(this).get(SelfReadingDetailViewModel::class.java)
        binding.selfReadingDetailViewModel = viewModel
        binding.lifecycleOwner = this
        binding.title.text = intent.getStringExtra("name")
        // A missing "number" extra becomes an empty string, so the view model never receives null.
        if(intent.getStringExtra("number") != null) viewModel.number = intent.getStringExtra("number")!!
        else viewModel.number = ""
        initReviews()
        binding.torchButton.setOnClickListener {
            // Without a flash feature, only an error banner is shown and the flashlight flag is
            // left unchanged.
            if (this.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
                val cameraManager = this.getSystemService(Context.CAMERA_SERVICE) as CameraManager
                try {
                    // Applies the current flag to the first camera id and only then inverts it, so
                    // the flag always holds the state the next tap will apply. If setTorchMode
                    // throws, the flag is not toggled.
                    cameraManager.setTorchMode(cameraManager.cameraIdList[0], viewModel.flashlight)
                    viewModel.flashlight = !viewModel.flashlight
                } catch (e: CameraAccessException) { e.printStackTrace() }
            } else {
                showNoflashAlert()
            }
        }

        viewModel.fetchFirebaseAuthData()
        //when the call is completed if there are any problems show soft error and re-enable the button
        viewModel.showSentOK.observe(this,{
            // On a general error, the emitted string becomes the banner text, the button is
            // re-enabled, and the success handling below is skipped.
            if(viewModel.stringMessages == SelfReadingStringMessages.GENERAL_ERROR){
                Sneaker.with(this)
                    .setTitle(getString(R.string.generic_error_title))
                    .setHeight(130)
                    .setMessage(it)
                    .sneakError()
                enableInteraction(binding)
                return@observe
            }
            // On success, the cached last reading is overwritten locally with today's date and the
            // sent value, so the done card reflects the new reading without a reload.
            if(viewModel.stringMessages == SelfReadingStringMessages.SELF_READING_DONE){
                // Pattern "dd/M/yyyy" pads the day to two digits but leaves the month unpadded.
                val currentDate = SimpleDateFormat("dd/M/yyyy", Locale.ITALY).format(Date())
                selfReading.last?.date = currentDate
                selfReading.last?.value = currentReadingInserted.value
                hideSelfReadingInput(binding)
                showSelfReadingSentOK(binding, selfReading)
                askForReview()

                enableInteraction(binding)
            }
        })

        // When data is retrived from remote and is put in livedata we manage the views
        viewModel.setResponse.observe(this, Observer {
            // setResponse and flameResponse share responseReadingValue, so the runtime type check
            // decides which payload this observer handles.
            if(it && viewModel.responseReadingValue.data is Pdr) {
                val pdr = viewModel.responseReadingValue.data as Pdr
                // Requires delivery and greenOption to be non-null; the !! operators throw
                // otherwise.
                findViewById<TextView>(R.id.supplyCity).text = pdr.delivery!!.city
                findViewById<TextView>(R.id.supplyAddress).text = pdr.delivery!!.address
                // The green icon is removed from layout only when greenOption is false.
                if(!pdr.greenOption!!) findViewById<ImageView>(R.id.greenOption).gone()
            }
        })

        viewModel.flameResponse.observe(this, Observer {
            if(it && viewModel.responseReadingValue.data is SelfMeterReading) {
                selfReading = viewModel.responseReadingValue.data as SelfMeterReading

                if(selfReading.last != null) {
                    // Each missing field is shown as "-" rather than leaving the placeholder text.
                    if (selfReading.last?.date != null) findViewById<TextView>(R.id.lastReadingDate).text = DateUtils.parseDate(selfReading.last?.date!!, DataType.DD_MM_YYYY_BY_SLASH)
                    else findViewById<TextView>(R.id.lastReadingDate).text = "-"
                    if (selfReading.last?.value != null) findViewById<TextView>(R.id.lastReadingValue).text = selfReading.last?.value!!.toInt().toString()
                    else findViewById<TextView>(R.id.lastReadingValue).text = "-"
                }

                if(selfReading.next != null) {
                    // The next window's start and end are shown as day and month only.
                    if (selfReading.next?.from != null) findViewById<TextView>(R.id.fromSelfReading).text = DateUtils.parseDate(selfReading.next?.from!!.toString(), DataType.DD_MM)
                    else findViewById<TextView>(R.id.fromSelfReading).text = "-"
                    if (selfReading.next?.to != null) findViewById<TextView>(R.id.toSelfReading).text = DateUtils.parseDate(selfReading.next?.to!!.toString(), DataType.DD_MM)
                    else findViewById<TextView>(R.id.toSelfReading).text = "-"
                }

                findViewById<TextView>(R.id.todayDate).text = viewModel.currentDate
                findViewById<ImageView>(R.id.flame_img).setImageDrawable(GenericUtils.retrieveDrawable(R.drawable.ic_meter_flame))

                //at this point every field has been populated and we can start showing ad hiding fields needed
                if(selfReading.available == true){
                    // Decision: available and registered shows the done card, available but not
                    // registered shows the input, and a null or false availability falls to the
                    // error card below.
                    if(selfReading.registered == true) showSelfReadingDone(binding,selfReading)
                    else showSelfReadingInput(binding) // for in app input
                }
                else if(selfReading.available == null || selfReading.available == false){
                    if(selfReading.next != null) {
                        // The title gets the month of the window start and the subtitle its start
                        // and end days; without next data, each placeholder is filled with " - ".
                        binding.dateErrorMessage.text = getString(R.string.self_reading_details_reading_card_not_available_title, DateUtils.parseDate(selfReading.next!!.from.toString(), DataType.MM)) //errorCardTitle
                        binding.dateErrorMessageSubtitle.text = getString(R.string.self_reading_details_reading_card_not_available_message, //errorCardSubtitle
                            DateUtils.parseDate(selfReading.next!!.from.toString(), DataType.DD_MM), DateUtils.parseDate(selfReading.next!!.to.toString(), DataType.DD_MM))
                    } else{
                        binding.dateErrorMessage.text = getString(R.string.self_reading_details_reading_card_not_available_title, " - ") //errorCardTitle of
                        binding.dateErrorMessageSubtitle.text = getString(R.string.self_reading_details_reading_card_not_available_message, " - "," - ") //errorCardSubtitle if date and next value not retrieved
                    }
                    binding.DateErrorCard.visible()
                }

                // remove the loading veils from the cards
                findViewById<VeilLayout>(R.id.pdr_address_card_veil).unVeil()
                // Unveiling happens only here, so the cards stay veiled until a SelfMeterReading
                // arrives.
                findViewById<VeilLayout>(R.id.last_selfreading_card_veil).unVeil()
                findViewById<VeilLayout>(R.id.last_selfreading_card_veil2).unVeil()

                // The send button gets its active look and becomes clickable only after the
                // reading data is loaded.
                binding.sendSelfReadingButton.background = GenericUtils.retrieveDrawable(R.drawable.sale_gas_button_background)
                binding.sendSelfReadingButton.isClickable = true
                //Html.fromHtml with flags is only available from Android 7
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) findViewById<TextView>(R.id.m_cube_text).text = Html.fromHtml("m<sup>3</sup>")
                else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) findViewById<TextView>(R.id.m_cube_text).text = Html.fromHtml("m<sup>3</sup>", Html.FROM_HTML_MODE_LEGACY)

                /* left_edittext modifications: the text size changes based on whether something is typed,
                 * and the field is reset (all written chars deleted) if it contains only " - " or " . " or " , "  */
                val leftEditText = findViewById<EditText>(R.id.left_edittext)
                // Clearing a lone "-", "," or "." fires this callback again with blank text, which
                // sets the size back to 22.
                leftEditText.afterTextChanged {
                    if (leftEditText.text.isBlank()) leftEditText.textSize = 22F
                    else leftEditText.textSize = 34F

                    when (leftEditText.text.toString()) {
                        "-" -> leftEditText.text.clear()
                        "," -> leftEditText.text.clear()
                        "." -> leftEditText.text.clear()
                    }
                }

                //send the inserted reading to the view model for the firebase check
                binding.sendSelfReadingButton.setOnClickListener {
                    // Blank input is ignored, with no message and no state change.
                    val value: String = leftEditText.text.toString()
                    if (value.isNotBlank()) {

                        Log.i(getTAG(viewModel), "SelfReading inserted : $value")
                        currentReadingInserted = SelfReadingValue()
                        // parseInt throws NumberFormatException for any non-digit character or a
                        // value above 2147483647.
                        currentReadingInserted.value = Integer.parseInt(value)
                        viewModel.doFirebaseCheck(currentReadingInserted)
                        // The button stays disabled until showSentOK fires, either through
                        // enableInteraction or the success path.
                        disableInteraction(binding)
                    }
                }
            }
        })

        // The back arrow behaves like the system back action.
        findViewById<ImageButton>(R.id.backButtonPressed).setOnClickListener { onBackPressed() }
    }

    //make the send button unclickable and display the loading icon (progress bar)
    internal fun disableInteraction(binding: ActivitySelfReadingDetailBinding){
        // Only clickability changes here; the button's background stays as it is.
        binding.progressBarSendSelfreadingBtn.visible()
        binding.sendSelfReadingButton.isClickable = false
    }

    //Make the button clickable again, hiding the loading icon
    internal fun enableInteraction(binding: ActivitySelfReadingDetailBinding){
        // invisible rather than gone keeps the progress bar's layout space, so the button does not
        // shift.
        binding.progressBarSendSelfreadingBtn.invisible()
        binding.sendSelfReadingButton.isClickable = true
    }

    /**
     * Used only when a reading is available and not yet registered.
     */
    internal fun showSelfReadingInput(binding: ActivitySelfReadingDetailBinding){
        binding.sendSelfReadingButton.visible()
        binding.selfReadingInsertFragment.visible()
    }

    internal fun hideSelfReadingInput(binding: ActivitySelfReadingDetailBinding){
        // Hidden with invisible, so the card below does not jump after a successful send.
        binding.sendSelfReadingButton.invisible()
        binding.selfReadingInsertFragment .invisible()
    }

    internal fun showSelfReadingDone(binding: ActivitySelfReadingDetailBinding, selfReading: SelfMeterReading){
        // The server date is parsed through DateUtils, while showSelfReadingSentOK prints the
        // local date string as-is.
        binding.SelfreadingDoneMessage.text = getString(R.string.self_reading_details_last_reading_already_done, DateUtils.parseDate(selfReading.last?.date, DataType.DD_MM_YYYY_BY_SLASH), selfReading.last?.value.toString())
        binding.SelfreadingDoneCard.visible()
    }

    internal fun showSelfReadingSentOK(binding: ActivitySelfReadingDetailBinding, selfReading: SelfMeterReading){
        // The date here was already formatted by the showSentOK observer, so it is shown without
        // parsing.
        binding.SelfreadingDoneMessage.text = getString(R.string.self_reading_details_last_reading_already_done, selfReading.last?.date.toString(), selfReading.last?.value.toString())
        binding.SelfreadingDoneCard.visible()
    }

    fun hideAutoreadingMeter(){
        Log.i(getTAG(this),"hideAutoreadingMeter")
        // The cast throws if the container does not hold a MeterFragment; hiding its view leaves
        // the fragment attached.
        meterFragment  = supportFragmentManager.findFragmentById(R.id.selfReadingInsertFragment) as MeterFragment
        meterFragment.view?.invisible()
    }

    fun showNoflashAlert(){
        // Uses the same banner style and height as the send error banner.
        Sneaker.with(this)
            .setTitle(getString(R.string.generic_error_title))
            .setHeight(130)
            .setMessage(getString(R.string.no_flash_advice))
            .sneakError()
    }

    private fun initReviews() {
        // Requests review info on create, so askForReview can launch the flow later without
        // waiting.
        manager = ReviewManagerFactory.create(this)
        val request = manager.requestReviewFlow()
        // The callback runs asynchronously; a send that finishes before it leaves reviewInfo null,
        // so no review is requested.
        request.addOnCompleteListener { request ->
            if (request.isSuccessful) {
                // We can get the ReviewInfo object
                reviewInfo = request.result
                Log.i(getTAG(this), "initReviews: Error initializing review")
            } else {
                // There was some problem, continue regardless of the result.
                Log.e(getTAG(this), "initReviews: Error initializing review")
            }
        }
    }

    private fun askForReview() {

        // Launches the review flow with the stored ReviewInfo and registers two log listeners on
        // its task.
        reviewInfo?.let { reviewInfo ->
            val flow = manager.launchReviewFlow(this, reviewInfo)
            // Failure is only logged and does not affect the already shown success state.
            flow.addOnFailureListener {
                    Log.e(getTAG(this), "launchReviewFlow : Failure launching review dialog")
            }
            flow.addOnCompleteListener { _ ->
                Log.e(getTAG(this), "launchReviewFlow : Success launching review dialog")
            }
        }
    }
}
