/*
 * Shows one supply point (POD), identified by the "number" extra in the launching intent. onCreate
 * binds the view model to the layout, registers observers, and only then asks the view model to
 * load the details. Each observer reacts to a boolean LiveData flag: a true flag fills the
 * address, POD and offer cards or draws a stacked monthly consumption chart, and a false flag
 * shows an error banner built from the view model's response or exception. Loading placeholders
 * are removed once the chart is drawn or the consumption list turns out to be empty. The edit
 * button opens EditPodActivity with request code 111, and onActivityResult applies the returned
 * alias to the title.
 */
package it.britevex.customerarea.ui.supply

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.irozon.sneaker.Sneaker
import com.skydoves.androidveil.VeilLayout

import it.britevex.customerarea.R
import it.britevex.customerarea.data.model.Consumption
import it.britevex.customerarea.data.model.Pod
import it.britevex.customerarea.data.model.ServerError
import it.britevex.customerarea.databinding.ActivityPodDetailBinding
import it.britevex.customerarea.enums.DataType
import it.britevex.customerarea.utility.DateUtils
import it.britevex.customerarea.utility.GenericUtils
import it.britevex.customerarea.utility.extensions.getTAG
import it.britevex.customerarea.utility.extensions.gone
import it.britevex.customerarea.utility.extensions.visible
import it.britevex.customerarea.utility.graph.KwhFormatter

class PodDetailActivity : AppCompatActivity() {

    lateinit var binding: ActivityPodDetailBinding
    lateinit var activityPodDetailActivityViewModel: PodDetailActivityViewModel

    /**
     * Read from the "number" intent extra and forced non-null when the details are requested, so
     * launching without that extra throws in onCreate.
     */
    var number: String? = null
    /**
     * Starts from the "alias" extra, is replaced after a successful edit, and is sent to the
     * editor as "oldAlias".
     */
    var alias : String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        Log.i(getTAG(this), "onCreate")
        super.onCreate(savedInstanceState)
        activityPodDetailActivityViewModel = ViewModelProvider(this).get(PodDetailActivityViewModel::class.java)
        binding = ActivityPodDetailBinding.inflate(layoutInflater)
        binding.podDetailActivityVM = activityPodDetailActivityViewModel
        binding.lifecycleOwner = this@PodDetailActivity
        number = intent.getStringExtra("number")
        alias = intent.getStringExtra("alias")
        // The title stays blank until setupCards writes the alias into it.
        binding.title.text =""
        setContentView(binding.root)
        // Observers are attached before showPodDetails is called at the end of onCreate, so every
        // flag the request sets has a listener.
        setupObservers()


        binding.editButton.setOnClickListener {
            goToEditPodActivity()
        }
        binding.backArrow.setOnClickListener {
            onBackPressed()
        }
        // number!! throws NullPointerException if the intent carried no "number".
        activityPodDetailActivityViewModel.showPodDetails(number!!)
    }

    private fun setupObservers() {
        activityPodDetailActivityViewModel.responseGetPODDetailsSuccess.observe(this) {
            // Only false is acted on here; a true value leaves the screen to the other observers.
            if (!it) {
                Sneaker.with(this)
                    .setTitle(getString(R.string.consumption_error))
                    .setMessage(getString(R.string.pod_reception_error))
                    .sneakError()
            }
        }

        activityPodDetailActivityViewModel.responseServerPODSuccess.observe(this) {
            if (it) {
                // If podData is null, a true flag does nothing and the cards stay empty.
                activityPodDetailActivityViewModel.podData?.let { pod ->
                    setupCards(pod)
                }
            }else{
                // When this flag is false, response holds a ServerError or a connection-error
                // String.
                Sneaker.with(this)
                    .setTitle(getString(R.string.generic_error_title))
                    .setMessage(
                        (activityPodDetailActivityViewModel.response as? ServerError)?.error?.message
                            ?: activityPodDetailActivityViewModel.response as? String
                            ?: getString(R.string.generic_error_title)
                    )
                    .sneakError()
            }
        }

        activityPodDetailActivityViewModel.podDetailsRequestSuccess.observe(this) {
            // Prefers the exception text from the view model and falls back to the generic
            // reception message.
            if (!it) {
                Sneaker.with(this)
                    .setTitle(getString(R.string.generic_error_title))
                    .setMessage(activityPodDetailActivityViewModel.podException?.localizedMessage ?: getString(R.string.pod_reception_error))
                    .sneakError()
            }
        }

        activityPodDetailActivityViewModel.getSupplyConsumptionSuccess.observe(this) {
            if (!it) {
                Sneaker.with(this)
                    .setTitle(getString(R.string.consumption_error))
                    .setMessage(getString(R.string.consumptions_reception_error))
                    .sneakError()
            }
        }

        activityPodDetailActivityViewModel.consumptionServerResponseSuccess.observe(this) {
            if (it) {
                // A null or empty list skips the chart, shows the no-data message and still
                // removes the placeholders.
                if (!activityPodDetailActivityViewModel.consumptions.isNullOrEmpty()) {
                    plotGraph(activityPodDetailActivityViewModel.consumptions!!)
                } else {
                    Log.i(getTAG(this), "onCreate: activityPodDetailActivityViewModel.consumptions is null")
                    binding.annualConsumption.visible()
                    findViewById<TextView>(R.id.no_consumptionsdata_pod_msg).visible()
                    unveilAll()
                }
            }else{
                // Same fallback chain as the POD response: server error message, then a plain
                // String, then the generic title.
                Sneaker.with(this)
                    .setTitle(getString(R.string.generic_error_title))
                    .setMessage(
                        (activityPodDetailActivityViewModel.consumptionResponse as? ServerError)?.error?.message
                            ?: activityPodDetailActivityViewModel.consumptionResponse as? String
                            ?: getString(R.string.generic_error_title)
                    )
                    .sneakError()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 111 is the request code used in goToEditPodActivity; a cancelled edit or a missing
        // "newAlias" leaves the title and alias unchanged.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            val newAlias = data?.getStringExtra("newAlias")
            if (newAlias != null) {
                binding.title.text = newAlias
                alias = newAlias
            }
        }
    }

    /**
     * Builds one stacked bar per list element, using its index as the x value, with one segment
     * per consumption range in list order. Range names come only from the first element, so later
     * months are read as having the same ranges in the same order.
     */
    private fun plotGraph(
        consumptions: ArrayList<Consumption>
    ) {
        val barChart = findViewById<BarChart>(R.id.podChart)
        val entries = ArrayList<BarEntry>()
        val timeRangeNames = ArrayList<String>()
        val xAxisLabels = ArrayList<String>()

        for (i in consumptions.indices) {
            val values = ArrayList<Double>()
            val timeRangeNamesTmp = ArrayList<String>()

            // Null ranges, or a range with a null name or consumption, throws here because of !!.
            for (j in consumptions[i].ranges?.indices!!) {
                val rangeName = consumptions[i].ranges?.get(j)?.range!!
                val rangeValue = consumptions[i].ranges?.get(j)?.consumption!!
                timeRangeNamesTmp.add(rangeName)
                values.add(rangeValue)
            }

            // Only even indices get a label, to thin the axis: with 6 months, indices 0, 2 and 4
            // are labelled and 1, 3 and 5 get "".
            if (i % 2 == 0) {
                // month and year are forced non-null only for even indices, because odd ones never
                // read them.
                val month = consumptions[i].month!!
                val year = consumptions[i].year!!
                xAxisLabels.add(GenericUtils.fromNumberToString(month, year))
            } else {
                xAxisLabels.add("")
            }

            val stackedValues = ArrayList<Float>()
            for (j in timeRangeNamesTmp.indices) {
                stackedValues.add(values[j].toFloat())
            }

            // Segment order in the float array matches the order of the ranges, which is also the
            // order of the colours and stack labels.
            entries.add(BarEntry(i.toFloat(), stackedValues. toFloatArray()))

            if (i == 0) {
                timeRangeNames.addAll(retrieveProperRangeNames(timeRangeNamesTmp))
            }
        }
        // The palette depends on how many names retrieveProperRangeNames recognised: 2 gives two
        // colours, 3 gives three, and any other count, including 0 or 1, gives Fascia1 alone.
        val colorClassArray =
            when (timeRangeNames.size) {
                2 -> intArrayOf(
                    this.resources.getColor(R.color.Fascia1, this.theme),
                    this.resources.getColor(R.color.Fascia2, this.theme)
                )
                3 -> intArrayOf(
                    this.resources.getColor(R.color.Fascia1, this.theme),
                    this.resources.getColor(R.color.Fascia2, this.theme),
                    this.resources.getColor(R.color.Fascia3, this.theme)
                )
                else -> intArrayOf(
                    this.resources.getColor(R.color.Fascia1, this.theme)
                )
            }

        val xAxis: XAxis = barChart.xAxis
        // One label slot per bar at a step of 1 keeps each label on its own integer x position.
        xAxis.labelCount = entries.size
        xAxis.granularity = 1f
        xAxis.isGranularityEnabled = true
        // Maps x value i to xAxisLabels[i], so a label's position in the list must equal its bar's
        // index.
        xAxis.valueFormatter = IndexAxisValueFormatter(xAxisLabels)
        val leftAxis: YAxis = barChart.axisLeft
        leftAxis.valueFormatter = KwhFormatter()
        val barDataSet = BarDataSet(entries, "")
        barDataSet.valueTextSize = 8f
        barDataSet.setColors(colorClassArray.toMutableList())
        // The legend reads these names for the stack segments.
        barDataSet.stackLabels = timeRangeNames.toTypedArray()
        barDataSet.setDrawValues(false)
        val barData = BarData(barDataSet)
        barData.setValueTextColor(android.graphics.Color.BLACK)

        // The unit of measure is taken from the first month only.
        barChart.description.text = consumptions[0].unitOfMeasure
        // Masking uiMode isolates the night bits; night mode gives white description text, and
        // anything else, including a null chain, gives black.
        barChart.description.textColor = when (baseContext?.resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)) {
            Configuration.UI_MODE_NIGHT_YES -> android.graphics.Color.WHITE
            else -> android.graphics.Color.BLACK
        }
        barChart.legend.mNeededWidth = 50f
        barChart.legend.textColor = this.resources.getColor(R.color.supply_text_color, this.theme)
        barChart.data = barData
        barChart.xAxis.setDrawGridLines(false)
        barChart.xAxis.textColor = this.resources.getColor(R.color.supply_text_color, this.theme)
        barChart.axisRight.textColor = this.resources.getColor(R.color.supply_text_color, this.theme)
        barChart.setExtraTopOffset(10f)
        barChart.setExtraRightOffset(5F)
        barChart.setExtraBottomOffset(5F)
        barChart.setDrawBorders(false)
        xAxis.setDrawAxisLine(false)
        leftAxis.setDrawAxisLine(false)
        barChart.invalidate()
        binding.podChart.visible()
        binding.annualConsumption.visible()
        // keep the scrolling parent from stealing the chart's touch gestures
        barChart.setOnTouchListener { view, _ ->
            view.parent.requestDisallowInterceptTouchEvent(true)
            // Returning false lets the chart still handle the gesture after the parent has been
            // told not to intercept it.
            false
        }
        unveilAll()
    }

    /**
     * Removes the shimmer placeholders from the three cards. It is called from the chart path and
     * from the empty-consumption path, not from setupCards.
     */
    private fun unveilAll() {
        findViewById<VeilLayout>(R.id.pod_address_card_veil).unVeil()
        findViewById<VeilLayout>(R.id.podBillCard_veil).unVeil()
        findViewById<VeilLayout>(R.id.podOfferPreviewCard_veil).unVeil()
    }


    private fun setupCards(pod: Pod) {
        // Defaults are written into the Pod object itself, so every later read of these fields
        // sees "-" instead of null.
        if (pod.offerName == null) pod.offerName = "-"
        if (pod.activationDate == null) pod.activationDate = "-"
        if (pod.alias == null) pod.alias = "-"

        //supply address card
        binding.addressCard.findViewById<ImageView>(R.id.addressCardBackground)
            .setImageDrawable(GenericUtils.retrieveDrawable(R.drawable.ic_energy_background_no_flower))
        //supply pod card
        binding.podCard.findViewById<ImageView>(R.id.podCardBackground)
            .setImageDrawable(GenericUtils.retrieveDrawable(R.drawable.ic_energy_background_no_flower))
        //offer card
        binding.offerCard.findViewById<ImageView>(R.id.podOfferCardBackground)
            .setImageDrawable(GenericUtils.retrieveDrawable(R.drawable.ic_energy_background_no_flower))

        //cards
        binding.title.text = pod.alias ?: "-"
        //address
        binding.addressCard.findViewById<TextView>(R.id.supplyCity).text = pod.delivery?.city ?: "-"
        binding.addressCard.findViewById<TextView>(R.id.supplyAddress).text =
            pod.delivery?.address ?: "-"
        binding.addressCard.findViewById<ImageView>(R.id.supplyIcon)
            .setImageDrawable(GenericUtils.retrieveDrawable(R.drawable.ic_lightning))
        //number
        binding.podCard.findViewById<TextView>(R.id.podNumber).text = pod.number
        //data
        binding.podCard.findViewById<TextView>(R.id.podDate).text =
            DateUtils.parseDate(pod.activationDate, DataType.DD_MONTH_YYYY) ?: "-"

        //contracted services
        binding.offerCard.findViewById<TextView>(R.id.offerName).text = pod.offerName ?: "-"
        binding.offerCard.findViewById<TextView>(R.id.voltage).text = pod.voltage ?: "-"
        // Power and unit are joined with no space, for example 3 and "kW" become "3kW".
        binding.offerCard.findViewById<TextView>(R.id.supplyPower).text =
            pod.power.toString() + pod.powerUnitOfMeasure

        // Only an explicit false hides the green icon; null or true leave it as the layout defines
        // it.
        if (pod.greenOption == false) {
            binding.addressCard.findViewById<ImageView>(R.id.greenOption).gone()
        }
    }
    /**
     * Sends the number and current alias to the editor; the result returns through
     * onActivityResult under request code 111.
     */
    private fun goToEditPodActivity(){
        val myIntent = Intent(applicationContext, EditPodActivity::class.java)
        myIntent.putExtra("number", number)
        myIntent.putExtra("oldAlias", alias)
        startActivityForResult(myIntent, 111)
    }

    /**
     * Turns the codes "F1", "F2" and "F3" into localised names, keeping their order. Any other
     * value is dropped, so ["F1", "F2", "X"] yields two names, which also selects the two-colour
     * palette.
     */
    private fun retrieveProperRangeNames(rangeNames: ArrayList<String>): ArrayList<String> {
        val properRangeNames = ArrayList<String>()
        for (range in rangeNames) {
            when (range) {
                "F1" -> properRangeNames.add(this.resources.getString(R.string.utility_details_first_zone))
                "F2" -> properRangeNames.add(this.resources.getString(R.string.utility_details_second_zone))
                "F3" -> properRangeNames.add(this.resources.getString(R.string.utility_details_third_zone))
            }
        }
        return properRangeNames
    }
}
