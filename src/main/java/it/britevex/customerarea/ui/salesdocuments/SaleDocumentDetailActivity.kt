/*
 * Shows the detail of one sale document, identified by the "number" intent extra, and lets the
 * user download its PDF in two variants. onCreate binds the layout to SaleDocumentDetailViewModel,
 * asks it to load the document, and then reacts to its LiveData. fillPage fills the page through
 * setupSaleDocumentPage. showSneaker shows an error banner whose title depends on
 * viewModel.stringMessage. saleDocRetrieved and revertAnimation finish or undo the spinner of the
 * PDF button pressed last. The button field is shared between the click listeners and those
 * observers, and the color field is shared between the page setup and the finishing animation.
 */
package it.britevex.customerarea.ui.salesdocuments

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton
import br.com.simplepass.loadingbutton.customViews.ProgressButton

import com.irozon.sneaker.Sneaker
import com.skydoves.androidveil.VeilLayout

import it.britevex.customerarea.R
import it.britevex.customerarea.databinding.ActivitySaleDocumentDetailBinding
import it.britevex.customerarea.enums.DataType
import it.britevex.customerarea.enums.SaleDocumentDetailMessages
import it.britevex.customerarea.utility.DateUtils
import it.britevex.customerarea.utility.GenericUtils
import it.britevex.customerarea.utility.extensions.gone

class SaleDocumentDetailActivity : AppCompatActivity() {
    private lateinit var viewModel: SaleDocumentDetailViewModel
    private lateinit var binding: ActivitySaleDocumentDetailBinding
    /**
     * Holds the PDF button tapped most recently. The saleDocRetrieved and revertAnimation
     * observers act on it, so each click listener assigns it before calling fetchSaleDocPdf.
     */
    private lateinit var button: ProgressButton

    /**
     * Fill colour for the finished button animation. It stays null until setupSaleDocumentPage or
     * setupBtnColor sets it: green for serviceType 1, blue for any other value.
     */
    var color: Int? = null//colore loading button


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySaleDocumentDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this).get(
            SaleDocumentDetailViewModel::class.java
        )
        binding.saleDocumentDetailViewModel = viewModel
        // The lifecycle owner lets data-binding expressions in the layout observe the view model's
        // LiveData and stop when the activity is destroyed.
        binding.lifecycleOwner = this
        // The "number" extra is passed through unchanged, so a missing extra reaches the view
        // model as null.
        viewModel.fetchAllData(intent.getStringExtra("number"))

        // The page is filled only when the emitted value is true; a false emission leaves the
        // veiled placeholders in place.
        viewModel.fillPage.observe(this) {
            if(it){
                setupSaleDocumentPage(binding, viewModel)//setup Bill Page
            }
        }

        // The emitted value is the message text, and stringMessage selects the title. For
        // BILL_NOT_FOUND and BILL_ERROR the body comes from the enum's messageValue instead of the
        // emitted text. Any other message shows no banner.
        viewModel.showSneaker.observe(this) { showSneaker ->

            when (viewModel.stringMessage) {

                SaleDocumentDetailMessages.GENERAL_ERROR -> {
                    Sneaker
                        .with(this)
                        .setTitle(
                            getString(
                                R.string.generic_error_title
                            )
                        )
                        .setMessage(showSneaker).sneakError()
                }

                SaleDocumentDetailMessages.BILL_NOT_FOUND -> {
                    Sneaker
                        .with(this)
                        .setTitle(
                            getString(
                                R.string.sale_documents_details_sneaker_error_not_found_title
                            )
                        )
                        .setMessage(SaleDocumentDetailMessages.BILL_NOT_FOUND.messageValue).sneakError()

                }

                SaleDocumentDetailMessages.PDF_STORE_ERROR -> {
                    Sneaker
                        .with(this)
                        .setTitle(
                            getString(
                                R.string.sale_documents_details_sneaker_pdf_error
                            )
                        )
                        .setMessage(showSneaker).sneakError()
                }

                SaleDocumentDetailMessages.BILL_ERROR -> {
                    Sneaker
                        .with(this)
                        .setTitle(
                            getString(
                                R.string.generic_error_title
                            )
                        )
                        .setMessage(SaleDocumentDetailMessages.BILL_ERROR.messageValue).sneakError()
                }

                else -> {
                }

            }

        }

        viewModel.saleDocRetrieved.observe(this){
            if(it){
                // If this fires before the page was filled, color is still null, so it is derived
                // here from serviceType. The let below then runs with a non-null colour.
                if (color == null)setupBtnColor(viewModel)//Setup colore Btn
                color?.let { color ->
                    val check = GenericUtils.retrieveDrawable(R.drawable.ic_baseline_done_128)!!

                    button.doneLoadingAnimation(
                        fillColor = color,
                        bitmap = drawableToBitmap(check)
                    )
                }
            }
        }

        viewModel.revertAnimation.observe(this){
            // Returns the last pressed button from its spinner to its normal state, for example
            // after a failed download.
            if(it){
                button.revertAnimation()
            }
        }

        binding.billPdfButton.setOnClickListener {//btn Download Doc S
            // The same view is looked up again by id on the next line, so either way this listener
            // works on billPdfButton.
            button = it as CircularProgressButton
            button = findViewById<CircularProgressButton>(R.id.billPdfButton)
            button.setSpinningBarColor(resources.getColor(R.color.secondaryColor, this.theme))
            button.startAnimation()
            // The second argument selects the PDF variant: 1 for this button, 2 for the extended
            // one below.
            viewModel.fetchSaleDocPdf(intent.getStringExtra("number"), 1)
        }

        binding.billPdfExtendedButton.setOnClickListener {//btn Download Doc E
            button = it as CircularProgressButton
            button = findViewById<CircularProgressButton>(R.id.billPdfExtendedButton)
            button.startAnimation()
            button.setSpinningBarColor(resources.getColor(R.color.secondaryColor, this.theme))
            viewModel.fetchSaleDocPdf(intent.getStringExtra("number"), 2)
        }

        binding.backButtonPressed.setOnClickListener {//Back arrow
            onBackPressed()
        }

    }

    //Genera la UI
    internal fun setupSaleDocumentPage(activitySaleDocumentDetailBinding: ActivitySaleDocumentDetailBinding, saleDocumentDetailViewModel: SaleDocumentDetailViewModel){
        // Copies fields of viewModel.saleDoc into the views and styles the page by service type
        // and payment status. It also sets color, and it ends by removing the loading veils. The
        // dates startDate, endDate, date and dueDate must be non-null here, because each is read
        // with a non-null assertion.
        val numberTextView = activitySaleDocumentDetailBinding.title
        numberTextView.text = saleDocumentDetailViewModel.saleDoc.number

        //scheda generazione:
        val generationCircleImg = findViewById<ImageView>(R.id.greenOption)
        // The green-option marker is hidden for every sale document.
        generationCircleImg.gone()
        val supplyCityView = findViewById<TextView>(R.id.supplyCity)
        supplyCityView.text = saleDocumentDetailViewModel.saleDoc.billing?.city
        val supplyAddressView = findViewById<TextView>(R.id.supplyAddress)
        supplyAddressView.text = saleDocumentDetailViewModel.saleDoc.billing?.address
        if (saleDocumentDetailViewModel.saleDoc.amount != null){
            val amountView = findViewById<TextView>(R.id.amount)
            // The amount is formatted with two decimals in the default locale before going into
            // the amount_euro string. For example, 12.5 becomes "12.50", or "12,50" in an Italian
            // locale.
            amountView.text = getString(R.string.amount_euro, saleDocumentDetailViewModel.saleDoc.amount.let { String.format("%.2f", it) })
        }else{
            val amountView = findViewById<TextView>(R.id.amount)
            // A null amount is shown as a dash instead of a formatted value.
            amountView.text = "-"
        }
        val month: String

        val period = getString(R.string.sale_documents_details_from_due_date_title)
        val secondPeriod = getString(R.string.sale_documents_details_to_due_date_title)
        val monthText = getString(R.string.sale_documents_details_period_title)
        val fromToMonths = findViewById<TextView>(R.id.fromToMonths)

        // When start and end fall in the same month, one date follows the period title. Otherwise
        // the text reads "<from> <start> <to> <end> ", with a trailing space, and both dates use
        // the DD_MONTH format.
        if (DateUtils.isSameMonth(saleDocumentDetailViewModel.saleDoc.startDate!!, saleDocumentDetailViewModel.saleDoc.endDate!!)){
            month = monthText + " "+ DateUtils.parseDate(saleDocumentDetailViewModel.saleDoc.startDate!!, DataType.DD_MONTH)
            fromToMonths.text = month
        }else{
            month = period + " "+ DateUtils.parseDate(saleDocumentDetailViewModel.saleDoc.startDate!!, DataType.DD_MONTH) + " "+ secondPeriod + " "+ DateUtils.parseDate(saleDocumentDetailViewModel.saleDoc.endDate!!, DataType.DD_MONTH) + " "
            fromToMonths.text = month
        }

        val consumptionView = findViewById<TextView>(R.id.consumption)
        // Consumption is turned into text by a string template, so a null value becomes the text
        // "null" in the string.
        consumptionView.text = getString(
            R.string.std_consumption,
            "${saleDocumentDetailViewModel.saleDoc.consumption}",
            saleDocumentDetailViewModel.saleDoc.unitOfMeasure)

        val emissionDateView = findViewById<TextView>(R.id.emissionDate)
        emissionDateView.text = DateUtils.parseDate(saleDocumentDetailViewModel.saleDoc.date!!, DataType.DD_MM_YYYY_BY_SLASH)

        val dueDateView = findViewById<TextView>(R.id.dueDate)
        dueDateView.text = DateUtils.parseDate(saleDocumentDetailViewModel.saleDoc.dueDate!!, DataType.DD_MM_YYYY_BY_SLASH)

        // serviceType 1 gets the lightning icon and energy backgrounds, and the card background is
        // also set. Any other value gets the flame icon and gas backgrounds, and the card
        // background is left as it is. Each branch also sets color, which matches setupBtnColor.
        when(saleDocumentDetailViewModel.saleDoc.serviceType){

            1->{
                val supplyIcon = findViewById<ImageView>(R.id.supplyIcon)
                supplyIcon.setImageDrawable(
                    GenericUtils.retrieveDrawable(R.drawable.ic_lightning)
                )
                val constLay = findViewById<ConstraintLayout>(R.id.cardbackground)
                constLay.background =  GenericUtils.retrieveDrawable(R.drawable.ic_energy_background_no_flower)
                val detailBillLayout = findViewById<ConstraintLayout>(R.id.detail_bill_const_lay)

                detailBillLayout.background =  GenericUtils.retrieveDrawable(R.drawable.ic_energy_background_no_flower)
                val btnBackground = activitySaleDocumentDetailBinding.billPdfButton
                btnBackground.background = GenericUtils.retrieveDrawable(R.drawable.ic_energy_background_no_flower)
                val extendedbtnBackground = activitySaleDocumentDetailBinding.billPdfExtendedButton
                extendedbtnBackground.background = GenericUtils.retrieveDrawable(R.drawable.ic_energy_background_no_flower)
                color = (resources.getColor(R.color.abGreen, this.theme))


            }
            else->{
                val supplyIcon = findViewById<ImageView>(R.id.supplyIcon)
                supplyIcon.setImageDrawable(
                    GenericUtils.retrieveDrawable(R.drawable.ic_flame)
                )
                val detailBillLayout = findViewById<ConstraintLayout>(R.id.detail_bill_const_lay)
                detailBillLayout.background =  GenericUtils.retrieveDrawable(R.drawable.ic_gas_background_no_flower)
                val btnBackground = activitySaleDocumentDetailBinding.billPdfButton
                btnBackground.background = GenericUtils.retrieveDrawable(R.drawable.ic_gas_background_no_flower)
                val extendedbtnBackground = activitySaleDocumentDetailBinding.billPdfExtendedButton
                extendedbtnBackground.background = GenericUtils.retrieveDrawable(R.drawable.ic_gas_background_no_flower)
                color = (resources.getColor(R.color.abBlue, this.theme))

            }

        }
        // The status text always comes from localizedPaymentStatus, and only the icon differs. 1
        // shows the verified icon, 2 shows the waiting icon, and any other value, null included,
        // shows the expired icon.
        when(saleDocumentDetailViewModel.saleDoc.paymentStatus){
            1 ->{
                activitySaleDocumentDetailBinding.payedTextview.text = saleDocumentDetailViewModel.saleDoc.localizedPaymentStatus
                activitySaleDocumentDetailBinding.handImage.setImageDrawable(
                    GenericUtils.retrieveDrawable(R.drawable.ic_verified)

                )
            }
            2 -> {
                activitySaleDocumentDetailBinding.payedTextview.text = saleDocumentDetailViewModel.saleDoc.localizedPaymentStatus
                activitySaleDocumentDetailBinding.handImage.setImageDrawable(
                    GenericUtils.retrieveDrawable(R.drawable.ic_waiting)
                )
            }
            else -> {
                activitySaleDocumentDetailBinding.payedTextview.text = saleDocumentDetailViewModel.saleDoc.localizedPaymentStatus
                activitySaleDocumentDetailBinding.handImage.setImageDrawable(
                    GenericUtils.retrieveDrawable(R.drawable.ic_expired)
                )
            }
        }

        val pdrAddressCardVeil = findViewById<VeilLayout>(R.id.pdr_address_card_veil)
        // Unveiling the placeholder cards comes last, so the skeleton stays visible until every
        // field above is filled.
        pdrAddressCardVeil.unVeil()
        val detailBillCardVeil = findViewById<VeilLayout>(R.id.deatil_bill_card_veil)
        detailBillCardVeil.unVeil()
        val cardView2Veil = findViewById<VeilLayout>(R.id.cardView2_veil)
        cardView2Veil.unVeil()
    }

    //Mi genera il bitmap per il check da veder caricare.
    fun drawableToBitmap(drawable: Drawable): Bitmap {
        // A BitmapDrawable already has a bitmap, and it is returned as is, without drawing.
        if (drawable is BitmapDrawable) {
            return drawable.bitmap
        }

        // Other drawables, such as vectors, are drawn into a new ARGB_8888 bitmap at their
        // intrinsic size. For example, a drawable with an intrinsic size of 96 by 96 gives a 96 by
        // 96 bitmap.
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // The bounds cover the whole canvas, so the drawable is drawn across the full bitmap.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    //Setup colore Btn
    fun setupBtnColor(saleDocumentDetailViewModel: SaleDocumentDetailViewModel){
        // Chooses the same colour as setupSaleDocumentPage. It is used when a PDF result arrives
        // before the page has set color.
        when(saleDocumentDetailViewModel.saleDoc.serviceType){
            1 -> color = (resources.getColor(R.color.abGreen, this.theme))
            else -> color = (resources.getColor(R.color.abBlue, this.theme))
        }
    }
}
