/*
 * Shows filter choices for sale documents in five sections and turns the selection into a query
 * string for SaleDocumentsFragment. onViewCreated builds five selection lists and a sectioned
 * adapter, then fills the lists from FiltersPreferences. Every FiltersSection receives the same
 * filters object, and taps come back through onFilterClicked, which toggles a value in the
 * matching list. Applying stores the lists in FiltersPreferences, clears the view model's sale
 * document table, builds finalString and hands it to SaleDocumentsFragment through a static field.
 * A reset clears preferences, lists and card styling, and the filter button, the back button or
 * onDetach applies it later.
 */
package it.britevex.customerarea.ui.filters

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter

import it.britevex.customerarea.R
import it.britevex.customerarea.databinding.ActivityFiltersBinding
import it.britevex.customerarea.sections.FiltersSection
import it.britevex.customerarea.sections.FiltersViewHolder
import it.britevex.customerarea.ui.MainNavigationActivity
import it.britevex.customerarea.ui.salesdocuments.SaleDocumentsFragment
import it.britevex.customerarea.utility.FilterTags
import it.britevex.customerarea.utility.extensions.getTAG

import org.jetbrains.anko.childrenRecursiveSequence
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * Acts as its own FiltersListener, so taps on any section's cards are routed to onFilterClicked.
 */
class FiltersFragment : Fragment(), FiltersListener {

    lateinit var binding: ActivityFiltersBinding
    lateinit var filtersFragmentViewModel: FiltersFragmentViewModel
    lateinit var recycler: RecyclerView
    /**
     * Set by the reset button and cleared at the end of applyFilters; while true, the back button
     * and onDetach apply the cleared selection instead of only leaving.
     */
    var resetFiltersDone = false
    var filters = ArrayList<ArrayList<String>>() // 0 - customerCode 1 - service  2 - payment 3 - document  4 - sales type
    /**
     * Built by applyFilters as comma-separated key==value terms, with alternatives inside one term
     * joined by |, e.g. customerNumber==100|200,paymentStatus==1|3.
     */
    var finalString = ""


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {


        binding = ActivityFiltersBinding.inflate(inflater)
        filtersFragmentViewModel = ViewModelProvider(this).get(FiltersFragmentViewModel::class.java)
        binding.filtersFragmentVM = filtersFragmentViewModel
        // A lifecycle owner lets LiveData expressions in the layout update the bound views.
        binding.lifecycleOwner = this
        return binding.root

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only resets local and stored state here: nothing reaches SaleDocumentsFragment until the
        // filter button, the back button or onDetach runs applyFilters.
        binding.resetFilterButton.setOnClickListener {
            FiltersPreferences.resetFilter()
            resetFiltersDone = true
            // Restyles the attached cards as unselected, because clearing the lists below does not
            // touch any view.
            invalidateRecycler()
            for (item in filters) {
                item.clear()
            }

            finalString = ""
        }

        binding.buttonFilter.onClick {

            // Order matters: applyFilters overwrites list entries with numeric codes, so the tag
            // values must be stored in preferences before it runs.
            storeFilterInPref()
            applyFilters()
            SaleDocumentsFragment.scrollListener = null

        }

        binding.filterBack.onClick {
            // applyFilters closes this screen itself, so back pops only when nothing is applied.
            if (resetFiltersDone) {
                storeFilterInPref()
                applyFilters()
            } else requireActivity().supportFragmentManager.popBackStack()
            SaleDocumentsFragment.scrollListener = null
        }

        // initFiltersList creates the five lists that initFilterFromPrefs indexes, so it must run
        // first.
        initFiltersList()
        initFilterFromPrefs()

    }


    /**
     * Creates the five selection lists and one FiltersSection per list, passing each the shared
     * filters object and a section tag that onFilterClicked later matches on. Sections are added
     * in the same order as the list indexes.
     */
    private fun initFiltersList() {


        filters.add(ArrayList())
        filters.add(ArrayList())
        filters.add(ArrayList())
        filters.add(ArrayList())
        filters.add(ArrayList())

        recycler = binding.recyclerFilters
        val filterSections = SectionedRecyclerViewAdapter()
        recycler.layoutManager = LinearLayoutManager(context).also { it.orientation = LinearLayoutManager.VERTICAL }

        val listener: FiltersListener = this

        val customerCodes = ArrayList<String>()


        // Requires signedInUser and its customerCodes to be non-null; the !! throws otherwise.
        customerCodes.addAll(MainNavigationActivity.signedInUser?.customerCodes!!)


        val sectionCodes = FiltersSection(
            "CustomerCodes" ,
            customerCodes,
            filters,
            requireContext(),
            "Codice Cliente"
        )
        sectionCodes.setFiltersListener(listener)

        val sectionSupplies = FiltersSection(
            "Supplies" ,
            arrayListOf(FilterTags.TAG_LUCE.value, FilterTags.TAG_GAS.value),
            filters,
            requireContext(),
            "Fornitura"
        )
        sectionSupplies.setFiltersListener(listener)

        val sectionPayments = FiltersSection(
            "Payment" ,

            arrayListOf(FilterTags.TAG_PAG.value, FilterTags.TAG_IN_AGG.value, FilterTags.TAG_DA_PAG.value),
            filters,
            requireContext(),
            "Pagamento"
        )
        sectionPayments.setFiltersListener(listener)
        val sectionDocument = FiltersSection(
            "DocumentType"  ,

            arrayListOf(FilterTags.TAG_FATT.value, FilterTags.TAG_NOTE_DC.value),
            filters,
            requireContext(),
            "Tipo Documento"
        )
        sectionDocument.setFiltersListener(listener)

        val sectionSalesType = FiltersSection(
            "SalesType"   ,
            arrayListOf(FilterTags.TAG_MONOSITE.value, FilterTags.TAG_MULTISITE.value),
            filters,
            requireContext(),
            "Tipo Fattura"

        )
        sectionSalesType.setFiltersListener(listener)


        filterSections.addSection(sectionCodes)
        filterSections.addSection(sectionSupplies)
        filterSections.addSection(sectionPayments)
        filterSections.addSection(sectionDocument)
        filterSections.addSection(sectionSalesType)

        //Filters
        recycler.adapter = filterSections

    }


    /**
     * Routes a tap to the list for its section by the tag given in initFiltersList; a tag that
     * matches no branch changes nothing.
     */
    override fun onFilterClicked(filter: String, sectionTag: String) {

        when (sectionTag) {
            "CustomerCodes" -> {
                Log.d(getTAG(this), "CustomerCodes clicked, filter : $filter")
                switchFilter(filters[0], filter)
            }

            "Supplies" -> {
                Log.d(getTAG(this), "Suppliesc clicked, filter : $filter")
                switchFilter(filters[1], filter)
            }

            "Payment" -> {
                Log.d(getTAG(this), "Payment clicked, filter : $filter")
                switchFilter(filters[2], filter)

            }

            "DocumentType" -> {
                Log.d(getTAG(this), "DocumentType  clicked, filter : $filter")
                switchFilter(filters[3], filter)
            }

            "SalesType" -> {
                Log.d(getTAG(this), "SalesType  clicked, filter : $filter")
                switchFilter(filters[4], filter)
            }
        }


    }

    /**
     * Clears the stored filters, then passes each selected value back: entries of list 0 as
     * customer codes, entries of the other four lists as flag tags.
     */
    fun storeFilterInPref(){

        FiltersPreferences.resetFilter()

        for (i in 0..4) {

            for (s in filters[i]) {

                if(i==0)
                    FiltersPreferences.switchCostumerCode(s)
                else FiltersPreferences.switchFilterFlagState(s)

            }

        }

    }

    /**
     * Toggles membership, so tapping the same value twice adds then removes it, and this path
     * never adds a duplicate.
     */
    fun switchFilter(filterCategory: ArrayList<String>, filter: String) {

        if (!filterCategory.contains(filter)) {
            filterCategory.add(filter)
        } else {
            filterCategory.remove(filter)
        }

    }

    /**
     * Rebuilds the selection from the stored customer code list and flags, adding the same tag
     * values that the sections report on tap. Entries are appended without clearing the lists
     * first.
     */
    fun initFilterFromPrefs(){

        if(FiltersPreferences.costumerCodes_list.size > 0){
            for (code in FiltersPreferences.costumerCodes_list){
                filters[0].add(code)
            }
        }
        if (FiltersPreferences.flag_luce)
            filters[1].add(FilterTags.TAG_LUCE.value)
        if (FiltersPreferences.flag_gas)
            filters[1].add(FilterTags.TAG_GAS.value)

        if (FiltersPreferences.flag_pag)
            filters[2].add(FilterTags.TAG_PAG.value)
        if (FiltersPreferences.flag_in_agg)
            filters[2].add(FilterTags.TAG_IN_AGG.value)
        if (FiltersPreferences.flag_da_pag)
            filters[2].add(FilterTags.TAG_DA_PAG.value)

        if (FiltersPreferences.flag_fatt)
            filters[3].add(FilterTags.TAG_FATT.value)
        if (FiltersPreferences.flag_note_dc)
            filters[3].add(FilterTags.TAG_NOTE_DC.value)

        if (FiltersPreferences.flag_monosite)
            filters[4].add(FilterTags.TAG_MONOSITE.value)
        if (FiltersPreferences.flag_multisite)
            filters[4].add(FilterTags.TAG_MULTISITE.value)


    }

    /**
     * Builds finalString term by term in the order customer codes, service, payment, document
     * type, sales type, then publishes it. Tag values are overwritten in place with numeric codes,
     * so the lists hold codes afterwards. Example: no code chosen, TAG_LUCE alone, TAG_PAG and
     * TAG_DA_PAG gives customerNumber== with all user codes, then
     * ,serviceType==1,paymentStatus==1|3.
     */
    fun applyFilters(){

        // Clears the view model's sale document table before the new query is published.
        filtersFragmentViewModel.resetSaledDocTable()

        val customerCodes = filters[0]
        val services = filters[1]
        val payments = filters[2]
        val documentField = filters[3]
        val salesTypeField = filters[4]



        //custom codes
        if(customerCodes.isEmpty()){
            // No code chosen means all of the signed-in user's codes, so the query starts with a
            // customerNumber term either way.
            finalString =  getCustomerCodeFilter(null)
        }
        else{
            // customer code filter
            var customerCodesFilter = customerCodes.get(0)
            for ( i in customerCodes.indices){
                if(i == 0) continue
                customerCodesFilter += "|"+customerCodes[i]
            }
            finalString =  "customerNumber==" + customerCodesFilter
            Log.d(getTAG(this), "customerCodes params added : $finalString")
        }

        //service type filter
        if (services.isEmpty() || services.size != 1 ) {
            //nothing to do
        }else{
            //putting 1 for luce, 2 otherwise
            services[0] = if(services[0]== FilterTags.TAG_LUCE.value) "1" else "2"
            // Only a single selected service narrows the query: with none or both selected the
            // term is left out. TAG_LUCE becomes 1, any other value 2.
            finalString += ",serviceType==" +services[0]
            Log.d(getTAG(this), "serviceTypes params added : $finalString")


        }

        if (payments.isEmpty()) {
            // nothing to do
        }
        else {
            //putting the right values
            for ( i in payments.indices){
                // Entries that match none of the tags, such as codes written by an earlier apply,
                // are left unchanged.
                if (payments[i] == FilterTags.TAG_PAG.value)
                    payments[i] = "1" //pagato
                else if ( payments[i] == FilterTags.TAG_IN_AGG.value)
                    payments[i] = "2" //in agg
                else if ( payments[i] == FilterTags.TAG_DA_PAG.value)
                    payments[i] = "3" //da pag
            }


            // Joined with |, e.g. mapped entries [1, 3] give paymentStatus==1|3.
            var paymentsFilters = payments[0]
            for ( i in payments.indices){
                if(i == 0) continue
                paymentsFilters += "|"+payments[i]
            }

            finalString += ",paymentStatus==" + paymentsFilters
            Log.d(getTAG(this), "payments params added : $finalString")

        }


        if (documentField.isEmpty()) {
            // nothing to do
        }
        else{

            //putting the right values
            for ( i in documentField.indices) {
                // TAG_FATT maps to 1 and TAG_NOTE_DC to 2, so both selected gives type==1|2.
                if (documentField[i] == FilterTags.TAG_FATT.value)
                    documentField[i] = "1"
                else if (documentField[i] == FilterTags.TAG_NOTE_DC.value)
                    documentField[i] = "2"

            }

            var documentsFilters = documentField[0]
            for ( i in documentField.indices){
                if(i == 0) continue
                documentsFilters += "|"+ documentField[i]
            }

            finalString += ",type==$documentsFilters"
            Log.d(getTAG(this), "documentType  params added : $finalString")


        }

        //sales
        if (salesTypeField.isEmpty()){
            // nothing to do
        }
        else{
            //putting the right values
            for ( i in salesTypeField.indices) {
                // Monosite maps to 0 and multisite to 1, so the term reads multisite==0,
                // multisite==1 or multisite==0|1.
                if (salesTypeField[i] == FilterTags.TAG_MONOSITE.value)
                    salesTypeField[i] = "0"
                else if (salesTypeField[i] == FilterTags.TAG_MULTISITE.value)
                    salesTypeField[i] = "1"

            }

            var salesFields = salesTypeField[0]
            for ( i in salesTypeField.indices){
                if(i == 0) continue
                salesFields += "|"+salesTypeField[i]
            }

            finalString += ",multisite==$salesFields"
            Log.d(getTAG(this), "salesType params added : $finalString")
        }

        setUserFilters()
        // Applying the filters also closes this screen, unless it is closing already (onDetach).
        // The reset is applied with them, so onDetach does not apply the lists, now codes, again.
        if (isResumed) requireActivity().supportFragmentManager.popBackStack()
        resetFiltersDone = false


    }

    /**
     * Walks every view under the attached rows and, for each CardView whose view holder is a
     * FiltersViewHolder, sets the unselected background and text color. Rows not attached to the
     * RecyclerView at that moment are not touched.
     */
    fun invalidateRecycler(){

        if(recycler.childCount > 0) {


            for (view in recycler.childrenRecursiveSequence()){
                if(view is CardView){

                    val viewholder =
                        recycler.findViewHolderForAdapterPosition(recycler.getChildAdapterPosition(view))

                    if(viewholder is FiltersViewHolder) {
                        viewholder.itemView.findViewById<LinearLayout>(R.id.filter_card_linear_layout).background =
                            ResourcesCompat.getDrawable(
                                view.resources,
                                R.drawable.rounded_rect_blue,
                                null
                            )

                        viewholder.itemView.findViewById<CardView>(R.id.filterCard).
                        findViewById<TextView>(R.id.filterText).setTextColor(
                            ResourcesCompat.getColor(
                                view.resources,
                                R.color.filter_unselected_button_text,
                                null
                            )
                        )
                    }
                }
            }
        }

    }

    /**
     * Joins the signed-in user's customer codes with |: all of them when param is null, otherwise
     * those at the given indexes, e.g. codes [100, 200, 300] with param [0, 2] gives
     * customerNumber==100|300. Throws when the collected list is empty, since index 0 is read, or
     * when an index is out of range.
     */
    public fun getCustomerCodeFilter(param: IntArray?) :String {

        val customerCodes = ArrayList<String>()

        if(param == null){
            customerCodes.addAll(MainNavigationActivity.signedInUser?.customerCodes!!)
        }
        else {
            for (i in param)
                customerCodes.add(MainNavigationActivity.signedInUser?.customerCodes!![i])
        }

        var customerCodesFilter = customerCodes[0]
        for ( i in customerCodes.indices){
            if(i == 0) continue
            customerCodesFilter += "|"+customerCodes[i]
        }
        return "customerNumber==" + customerCodesFilter

    }

    /**
     * Send the filter query to SaleDocumentsFragment
     */
    fun setUserFilters(){

        Log.d(getTAG(this), "Final filter request query : $finalString")
        // The query is handed over through a static field on SaleDocumentsFragment, so it stays
        // set after this fragment is popped.
        SaleDocumentsFragment.userFiltersString = finalString
    }

    /**
     * Covers leaving by any other route after a reset: the cleared selection is still stored and
     * applied. When a button already applied it, resetFiltersDone is false and nothing runs again.
     */
    override fun onDetach() {
        super.onDetach()
        if(resetFiltersDone){
            storeFilterInPref()
            applyFilters()
            SaleDocumentsFragment.scrollListener = null
        }

    }
}
