/*
 * Shows the details of one gas supply point (PDR), identified by the "number" intent extra.
 * onCreate registers LiveData observers on PdrDetailActivityViewModel before asking it for the PDR
 * details, so every result reaches the screen through those observers, and each failure flag shows
 * a Sneaker error banner. A successful PDR reply fills the address, PDR and offer cards. A
 * successful consumption reply either plots a stacked monthly bar chart or shows a no-data
 * message, and only those two paths remove the veil placeholders. The edit button opens
 * EditPdrActivity with request code 222, and an alias it returns replaces the title.
 */
package it.britevex.customerarea.ui.supply

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProvider

import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.irozon.sneaker.Sneaker
import com.skydoves.androidveil.VeilLayout

import it.britevex.customerarea.R
import it.britevex.customerarea.data.model.Consumption
import it.britevex.customerarea.data.model.Pdr
import it.britevex.customerarea.data.model.ServerError
import it.britevex.customerarea.databinding.ActivityPdrDetailBinding
import it.britevex.customerarea.enums.DataType
import it.britevex.customerarea.utility.DateUtils
import it.britevex.customerarea.utility.GenericUtils
import it.britevex.customerarea.utility.extensions.getTAG
import it.britevex.customerarea.utility.extensions.gone
import it.britevex.customerarea.utility.extensions.visible
import it.britevex.customerarea.utility.graph.SmcFormatter

import org.jetbrains.anko.sdk27.coroutines.onClick

class PdrDetailActivity : AppCompatActivity() {
    /**
     * Inflated in onCreate before any observer or click listener can touch it.
     */
    lateinit var binding: ActivityPdrDetailBinding
    lateinit var activityPdrDetailActivityViewModel: PdrDetailActivityViewModel
    /**
     * Read from the "number" extra; onCreate passes it with !! to showPdrDetails, so the screen
     * needs that extra to start.
     */
    var number: String? = null
    /**
     * Read from the "alias" extra, sent to EditPdrActivity as "oldAlias" and replaced by
     * "newAlias" when that activity returns RESULT_OK.
     */
    var alias: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.i(getTAG(this), "onCreate")

        super.onCreate(savedInstanceState)
        //Inizializzazione viewmodel
        activityPdrDetailActivityViewModel = ViewModelProvider(this).get(PdrDetailActivityViewModel::class.java)
        //Binding con la view
        binding = ActivityPdrDetailBinding.inflate(layoutInflater)
        // The view model and the lifecycle owner are both set so that binding expressions in the
        // layout can observe the view model's LiveData.
        binding.pdrDetailActivityVM = activityPdrDetailActivityViewModel
        binding.lifecycleOwner = this

        //Recupero del codice PDR e dell'alias
        number = intent.getStringExtra("number")
        alias = intent.getStringExtra("alias")
        // The title stays blank until setupCards writes the alias from the server reply.
        binding.title.text = ""
        setContentView(binding.root)

        activityPdrDetailActivityViewModel.responseGetPDRDetailsSuccess.observe(this, {
            if (!it)
                Sneaker.with(this)
                    .setTitle(getString(R.string.generic_error_title))
                    .setMessage(getString(R.string.pdr_reception_error))
                    .sneakError()
        })

        // When false, response holds a ServerError or a connection-error String.
        activityPdrDetailActivityViewModel.responseServerPDRSuccess.observe(this, {
            // A true flag with a null pdrData leaves the cards unfilled and shows no banner.
            if (it) {
                activityPdrDetailActivityViewModel.pdrData?.let { pdr -> setupCards(pdr) }
            } else
                Sneaker.with(this)
                    .setTitle(getString(R.string.generic_error_title))
                    .setMessage(activityPdrDetailActivityViewModel.response.let { resp ->
                        (resp as? ServerError)?.error?.message ?: resp as? String ?: getString(R.string.generic_error_title)
                    })
                    .sneakError()
        })
        // When false, pdrException's message is shown, or the reception error when it has none.
        activityPdrDetailActivityViewModel.pdrDetailsRequestSuccess.observe(this, {
            if (!it)
                Sneaker.with(this)
                    .setTitle(getString(R.string.generic_error_title))
                    .setMessage(activityPdrDetailActivityViewModel.pdrException?.localizedMessage ?: getString(R.string.pdr_reception_error))
                    .sneakError()
        })
        // This error banner uses fixed strings, unlike the server-response observer below, which
        // shows the server's own message.
        activityPdrDetailActivityViewModel.getSupplyConsumptionSuccess.observe(this, {
            if (!it)
                Sneaker.with(this)
                        .setTitle(getString(R.string.consumption_error))
                        .setMessage(getString(R.string.consumptions_reception_error))
                        .sneakError()

        })
        activityPdrDetailActivityViewModel.consumptionServerResponseSuccess.observe(this, {
            if (it) {
                // Only a non-null, non-empty list is plotted, which plotGraph needs because it
                // reads consumptionList[0].
                if (activityPdrDetailActivityViewModel.consumptions != null && !activityPdrDetailActivityViewModel.consumptions!!.isEmpty()) {
                    binding.unitOfMeasure.text = getString(R.string.utility_details_gas_zone)
                    plotGraph(activityPdrDetailActivityViewModel.consumptions!!)
                } else {
                    // Also reached when the list is empty rather than null; the no-data message is
                    // shown, and the cards are unveiled, because plotGraph will not run.
                    Log.i(getTAG(this), "onCreate: activityPdrDetailActivityViewModel.consumptions is null")
                    binding.annualConsumption2.visible()
                    findViewById<TextView>(R.id.no_consumptionsdata_pdr_msg).visible()
                    unveilAll()
                }
            } else
                Sneaker.with(this)
                        .setTitle(getString(R.string.generic_error_title))
                        .setMessage(activityPdrDetailActivityViewModel.consumptionResponse.let { resp ->
                            (resp as? ServerError)?.error?.message ?: resp as? String ?: getString(R.string.generic_error_title)
                        }).sneakError()
        })
        // Uses the Anko coroutine onClick, so the handler runs as a coroutine on the main thread.
        binding.editButton.onClick {
            goToEditPdrActivity()
        }

        //listener sulla back arrow
        binding.backArrow.setOnClickListener {
            onBackPressed()
        }

        //Richiesta al server del dettaglio PDR
        activityPdrDetailActivityViewModel.showPdrDetails(number!!)

    }

    /**
     * Funzione che gestisce il plotting del grafico
     */
    private fun plotGraph(consumptionList: ArrayList<Consumption>) {
        // Each Consumption becomes one stacked bar at x = index, and its ranges become the stack
        // segments. Example: four months that each have ranges F1, F2, F3 give bars at x 0..3,
        // each split into three segments, with x labels only under bars 0 and 2. Month, year,
        // every range name and every consumption value are read with !!.
        val graph = binding.pdrChart
        val yVals: MutableList<BarEntry> = ArrayList()
        val stackLabels: MutableList<String> = ArrayList()
        val monthYearLabel: MutableList<String> = ArrayList()
        for (i in consumptionList.indices) {
            val rangeValues = ArrayList<Double>()
            val rangeNames = ArrayList<String>()
            for (j in consumptionList[i].ranges!!.indices) {
                rangeNames.add(consumptionList[i].ranges!![j].range!!)
                rangeValues.add(consumptionList[i].ranges!![j].consumption!!)
            }
            // Even indices get a month/year label and odd ones an empty string, so only every
            // other bar is labelled while the label list stays the same length as the bars.
            if (i % 2 == 0) {
                val month: Int = consumptionList[i].month!!
                val year: Int = consumptionList[i].year!!
                monthYearLabel.add(GenericUtils.fromNumberToString(month, year))
            } else
                monthYearLabel.add("")

            // This loop walks rangeNames but reads rangeValues. Both lists are filled in the
            // same loop, so they have the same length.
            val stackedValues = ArrayList<Float>()

            for (k in rangeNames.indices) {
                stackedValues.add(rangeValues[k].toFloat())
            }

            // Passing a float array instead of a single value makes MPAndroidChart draw a stacked
            // bar.
            yVals.add(BarEntry(i.toFloat(), stackedValues.toFloatArray()))
            // Legend names come only from the first month, so later months are assumed to list
            // their ranges in the same order.
            if (i == 0)
                stackLabels.addAll(rangeNames)
        }

        // The palette is sized to the number of ranges in the first month. With one range, or more
        // than three, only F1BLUE is used, and the chart reuses that colour for every segment.
        val color: IntArray = when {
            stackLabels.size == 3 -> {
                intArrayOf(resources.getColor(R.color.F1BLUE, theme),
                        resources.getColor(R.color.F2BLUE, theme),
                        resources.getColor(R.color.F3BLUE, theme))
            }
            stackLabels.size == 2 -> {
                intArrayOf(resources.getColor(R.color.F1BLUE, theme),
                        resources.getColor(R.color.F2BLUE, theme))
            }
            else -> intArrayOf(resources.getColor(R.color.F1BLUE, theme))
        }

        val xAxis = graph.xAxis
        // With one label per bar and a granularity of 1, ticks fall on whole x values, so
        // IndexAxisValueFormatter maps each tick straight to monthYearLabel[i].
        xAxis.labelCount = yVals.size
        xAxis.granularity = 1f
        xAxis.isGranularityEnabled = true
        xAxis.valueFormatter  = IndexAxisValueFormatter(monthYearLabel)

        val leftAxis = graph.axisLeft
        leftAxis.valueFormatter = SmcFormatter()

        // An empty dataset label; the legend shows the per-segment stackLabels instead.
        val barDataSet = BarDataSet(yVals, "")
        barDataSet.valueTextSize = 8f
        barDataSet.colors = color.toMutableList()
        barDataSet.stackLabels = stackLabels.toTypedArray()
        barDataSet.setDrawValues(false)


        val data = BarData(barDataSet)

        data.setValueTextColor(Color.BLACK)
        // The unit of measure comes from the first month only and is drawn as the chart's
        // description.
        graph.description.text = consumptionList[0].unitOfMeasure

        // The description text is white in night mode and black otherwise, since it has no theme
        // colour resource as the legend and axes do.
        graph.description.textColor =
        when(baseContext?.resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)){
            Configuration.UI_MODE_NIGHT_YES -> Color.WHITE
            else -> Color.BLACK
        }


        // mNeededWidth is set directly on the legend.
        graph.legend.mNeededWidth = 50f
        graph.legend.textColor = resources.getColor(R.color.supply_text_color, theme)

        graph.data = data
        graph.xAxis.setDrawGridLines(false)


        graph.xAxis.textColor = resources.getColor(R.color.supply_text_color, theme)
        graph.axisRight.textColor = resources.getColor(R.color.supply_text_color, theme)

        graph.extraTopOffset = 10f
        graph.extraRightOffset = 5f
        graph.extraBottomOffset = 5f
        graph.setDrawBorders(false)
        xAxis.setDrawAxisLine(false)
        leftAxis.setDrawAxisLine(false)

        graph.invalidate()
        binding.pdrChart.visible()
        binding.annualConsumption2.visible()
        binding.unitOfMeasure.visible()
        //Evita che il layout padre intercetti i gesti sul grafico
        graph.setOnTouchListener { view, _ ->
            view.parent?.requestDisallowInterceptTouchEvent(true)
            // Returning false lets the chart still handle the gesture after the parent has been
            // told not to intercept it.
            false
        }

        // Called last, so the placeholders drop only after the chart and labels are ready.
        unveilAll()
    }

    /**
     * Removes the loading placeholders from the three cards; it is reached from the end of
     * plotGraph and from the empty-consumption branch.
     */
    private fun unveilAll() {
        //Unveil di tutti i layout
        findViewById<VeilLayout>(R.id.pdr_address_card_veil).unVeil()
        findViewById<VeilLayout>(R.id.pdrBillCard_veil).unVeil()
        findViewById<VeilLayout>(R.id.pdrOfferPreviewCard_veil).unVeil()
    }

    /**
     * Writes "-" into the null fields of the Pdr object it receives, which is the view model's
     * pdrData. The title is set first, so it shows the raw alias and is left empty when the alias
     * is null.
     */
    private fun setupCards(pdr: Pdr) {
        binding.title.text = pdr.alias

        if(pdr.offerName == null)
            pdr.offerName = "-"
        if(pdr.activationDate == null)
            pdr.activationDate = "-"
        if(pdr.alias == null)
            pdr.alias = "-"
        if(pdr.remiCode == null)
            pdr.remiCode = "-"
        if(pdr.useCategory == null)
            pdr.useCategory = "-"
        if(pdr.meterSerialNumber == null)
            pdr.meterSerialNumber = "-"

        // Both card backgrounds use the gas drawable without the flower.
        binding.pdrCard.findViewById<CardView>(R.id.pdrBillCard).findViewById<ImageView>(R.id.pdrCardBackground).setImageDrawable(GenericUtils.retrieveDrawable(R.drawable.ic_gas_background_no_flower))
        binding.offerCard.findViewById<ImageView>(R.id.pdrOfferCardBackground).setImageDrawable(GenericUtils.retrieveDrawable(R.drawable.ic_gas_background_no_flower))

        // Missing delivery data, or a null city or address, shows "-".
        binding.addressCard.findViewById<CardView>(R.id.usersCard).findViewById<TextView>(R.id.supplyCity).text = pdr.delivery?.city ?: "-"
        binding.addressCard.findViewById<TextView>(R.id.supplyAddress).text = pdr.delivery?.address ?: "-"
        binding.addressCard.findViewById<ImageView>(R.id.supplyIcon).setImageDrawable(GenericUtils.retrieveDrawable(R.drawable.ic_flame))
        binding.pdrCard.findViewById<TextView>(R.id.pdrNumber).text = pdr.number
        // activationDate is "-" when it was absent; if DateUtils.parseDate returns null, "-" is
        // shown as well.
        binding.pdrCard.findViewById<TextView>(R.id.supplyDate).text = DateUtils.parseDate(pdr.activationDate, DataType.DD_MONTH_YYYY) ?: "-"
        binding.pdrCard.findViewById<TextView>(R.id.meterNumber).text = pdr.meterSerialNumber ?: "-"
        binding.pdrCard.findViewById<TextView>(R.id.remiCode).text = pdr.remiCode ?: "-"
        binding.offerCard.findViewById<TextView>(R.id.supplyOffer).text = pdr.offerName ?: "-"
        binding.offerCard.findViewById<TextView>(R.id.offerCategory).text = pdr.useCategory ?: "-"

        // Only an explicit false hides the green-option icon; a null value leaves it visible.
        if(pdr.greenOption == false)
            binding.addressCard.findViewById<ImageView>(R.id.greenOption).gone()

    }

    /**
     * Opens the editor with the current number and alias, and expects a result under request code
     * 222.
     */
    private fun goToEditPdrActivity() {
        val intent = Intent(applicationContext, EditPdrActivity::class.java)
        intent.putExtra("number", number)
        intent.putExtra("oldAlias", alias)
        startActivityForResult(intent, 222)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes or results are ignored, and a result without "newAlias" leaves both
        // the title and alias unchanged.
        if (requestCode == 222 && resultCode == Activity.RESULT_OK) {
            data?.getStringExtra("newAlias")?.let {
                binding.title.text = it
                alias = it
            }
        }
    }
}
