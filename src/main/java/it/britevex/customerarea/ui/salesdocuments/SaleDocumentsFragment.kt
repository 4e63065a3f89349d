/*
 * Shows the signed-in customer's sale documents as a paged list, with a veiled placeholder list
 * while loading, swipe-to-refresh and a button that opens the filters screen. onCreateView builds
 * the filter string, and onViewCreated wires the view model's LiveData flags to the UI. Those
 * flags swap in a fresh adapter for a first page, append later pages, reset paging on refresh and
 * show error banners. Paging state lives in the companion object, so it outlives any one fragment
 * instance and is reset only on refresh. onViewCreated must run before onResume, because onResume
 * uses the recycler that onViewCreated assigns.
 */
package it.britevex.customerarea.ui.salesdocuments

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.irozon.sneaker.Sneaker
import com.skydoves.androidveil.VeilRecyclerFrameView
import it.britevex.customerarea.R
import it.britevex.customerarea.adapter.SaleDocumentAdapter
import it.britevex.customerarea.databinding.FragmentSaleDocumentsBinding
import it.britevex.customerarea.enums.SaleDocumentDetailMessages
import it.britevex.customerarea.ui.MainNavigationActivity
import it.britevex.customerarea.ui.filters.FiltersFragment
import it.britevex.customerarea.ui.filters.FiltersPreferences
import it.britevex.customerarea.utility.OnLoadMoreListener
import it.britevex.customerarea.utility.RecyclerViewLoadMoreScroll
import it.britevex.customerarea.utility.extensions.getTAG
import it.britevex.customerarea.utility.extensions.gone
import it.britevex.customerarea.utility.extensions.invisible
import it.britevex.customerarea.utility.extensions.visible
import java.util.Calendar

/**
 * Implements SaleDocumentListener so that each adapter built here can forward row taps to
 * onSaleDocumentClicked.
 */
class SaleDocumentsFragment : Fragment(),
    SaleDocumentListener {
    private lateinit var viewModel: SaleDocumentsViewModel
    private var swipe: SwipeRefreshLayout? = null


    companion object {

        /**
         * Held in the companion, so it outlives this fragment instance. It is cleared on start,
         * resume and refresh so that resume or the next setAdapter builds a listener bound to the
         * current fragment, adapter and view model.
         */
        var scrollListener: RecyclerViewLoadMoreScroll? = null

        /**
         * Set when the class loads and set back to the current calendar year each time
         * refreshUIStuff fires.
         */
        var currentYear: Int = Calendar.getInstance().get(Calendar.YEAR)

        /**
         * When empty, onCreateView falls back to a filter on the signed-in user's customer codes;
         * otherwise the string is used unchanged.
         */
        var userFiltersString: String = ""

        /**
         * Page number that the next load-more request asks for; it goes up by one after each
         * appended page and goes back to 2 on refresh.
         */
        var currentPage = 2
    }

    private lateinit var saleDocumentsRecycler: RecyclerView
    lateinit var adapter: SaleDocumentAdapter
    /**
     * Fixed once in onCreateView and then passed to the first fetch, to refreshAll and to every
     * loadMoreData call.
     */
    private var filtersString = ""
    private lateinit var mLayoutManager: RecyclerView.LayoutManager
    private var bottom: BottomNavigationView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(this).get(SaleDocumentsViewModel::class.java)

        val binding = FragmentSaleDocumentsBinding.inflate(inflater)

        binding.saleDocumentsViewModel = viewModel
        binding.lifecycleOwner = this

        setHasOptionsMenu(true)

        // With customer codes A1 and B2 and no saved user filters, this becomes
        // "customerNumber==A1|B2".
        filtersString =
            if (userFiltersString == "") "customerNumber==${getCustomerCodeFilter()}" else userFiltersString

        Log.i(
            binding.getTAG(),
            "onCreateView filtersString starting value : $filtersString "
        )

        binding.addFiltersBtn.setOnClickListener {
            goToFiltersFragment()
        }

        binding.addFiltersSelectedBtn.setOnClickListener {
            // Unlike the plain filters button, this one sets both error flags to false before
            // navigating.
            viewModel.showFilterErrorCard.value = false
            viewModel.showErrorCard.value = false
            goToFiltersFragment()
        }

        return binding.root
    }

    /**
     * Replaces whatever container holds this fragment's view and adds the change to the back
     * stack, so Back returns here and onResume shows the nav bar again.
     */
    private fun goToFiltersFragment() {
        val fragment: Fragment = FiltersFragment()
        requireActivity().supportFragmentManager.beginTransaction().replace(
            (requireView().parent as ViewGroup).id,
            fragment,
            "filterFragment"
        )
            .addToBackStack(null)
            .commit()
        MainNavigationActivity.hideNavBar()
    }

    override fun onStart() {
        super.onStart()
        scrollListener = null
    }

    override fun onResume() {
        Log.i(getTAG(), "onResume")
        super.onResume()
        // The recycler stays hidden behind the veil until one of the observers makes it visible
        // again.
        saleDocumentsRecycler.invisible()
        showVeil()
            viewModel.hideIfListIsNotNull()
        showFilterIcon()
        // The old listener may still point at an earlier fragment instance, so it is dropped here
        // and taken off the list; a new one bound to this fragment takes its place.
        scrollListener = null
        saleDocumentsRecycler.clearOnScrollListeners()
        setRVScrollListener()
        MainNavigationActivity.showNavBar()
    }

    private fun showFilterIcon() {
        // Exactly one of the two filter buttons is visible; the "selected" variant marks that a
        // filter is active.
        if (FiltersPreferences.isFilterSet()) {
            requireView().findViewById<ImageButton>(R.id.addFiltersSelectedBtn).visible()
            requireView().findViewById<ImageButton>(R.id.addFiltersBtn).invisible()
        } else {
            requireView().findViewById<ImageButton>(R.id.addFiltersSelectedBtn).invisible()
            requireView().findViewById<ImageButton>(R.id.addFiltersBtn).visible()
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // An empty adapter is created first so the veil view has an adapter to show before any
        // data arrives.
        adapter = SaleDocumentAdapter(ArrayList(), requireContext())
        swipe = view.findViewById(R.id.swipe)
        bottom =
            requireActivity().findViewById(R.id.bottom_nav)
        saleDocumentsRecycler = view.findViewById(R.id.sale_documents_recycler)
        // This layout manager is only temporary; setAdapter replaces it through
        // setRVLayoutManager.
        saleDocumentsRecycler.layoutManager = LinearLayoutManager(context).apply {
            orientation = RecyclerView.VERTICAL
        }
        initAndShowVeil()
        // A pull re-veils the list and asks the view model to reload everything; refreshDone later
        // stops the spinner.
        swipe!!.setOnRefreshListener {
            initAndShowVeil()
            viewModel.refreshAll(filtersString)
        }
        viewModel.apply {

            fetchSaleDocuments(filtersString)

            addArrayList.observe(viewLifecycleOwner) {
                if (it) {
                    // Each first-page load builds a new adapter over a copy of the list, so the
                    // click listener must be attached again.
                    adapter = SaleDocumentAdapter(ArrayList(list), context)
                    adapter.setSaleDocumentClickedListener(this@SaleDocumentsFragment)
                    adapter.notifyDataSetChanged()
                    setAdapter(saleDocumentsRecycler, adapter)
                    saleDocumentsRecycler.visible()
                }
            }
            showErrorCard.observe(viewLifecycleOwner) {
                if (it) {
                    hideVeil()
                }
            }

            showFilterErrorCard.observe(viewLifecycleOwner) {
                if (it) {
                    hideVeil()
                }
            }

            refreshDone.observe(viewLifecycleOwner) {
                if (it) {
                    swipe!!.isRefreshing = false
                    saleDocumentsRecycler.visible()
                }
                        }

            refreshUIStuff.observe(viewLifecycleOwner) {
                if (it) {

                    requireView().findViewById<VeilRecyclerFrameView>(R.id.veilRecyclerView)
                        .veil()
                    // Refresh empties the current adapter and resets paging, so the next
                    // setAdapter builds a fresh load-more listener and loading starts again at
                    // page 2.
                    adapter.saleDocumentsList.clear()
                    adapter.notifyDataSetChanged()
                    currentPage = 2
                    scrollListener = null
                    saleDocumentsRecycler.clearOnScrollListeners()
                    currentYear = Calendar.getInstance().get(Calendar.YEAR)

                    saleDocumentsRecycler.visible()
                }
            }

            canLoadMoreData.observe(viewLifecycleOwner) {
                // Removes the loading row, appends the new page and calls setLoaded so the scroll
                // listener can fire again for the next page.
                if (it && viewModel.pageList != null) {
                    adapter.removeLoadingView()
                    adapter.addData(viewModel.pageList!!)
                    scrollListener?.setLoaded()
                    // The full redraw is posted so that it runs after the current layout or scroll
                    // pass, not in the middle of it.
                    saleDocumentsRecycler.post {
                        adapter.notifyDataSetChanged()
                        adapter.setSaleDocumentClickedListener(this@SaleDocumentsFragment)
                    }
                    saleDocumentsRecycler.visible()
                    currentPage++
                    viewModel.storeListData()
                }
            }

            adapterListsOnMainThread.observe(viewLifecycleOwner) {
                if (it) {
                    // Skips the swap if the fragment is no longer attached; pageList is expected
                    // to be non-null whenever this flag is true.
                    if (isAdded) {
                        adapter = SaleDocumentAdapter(ArrayList(viewModel.pageList!!), viewModel.context)
                        adapter.setSaleDocumentClickedListener(this@SaleDocumentsFragment)
                        adapter.notifyDataSetChanged()
                        hideVeilShowRecycler()
                        setAdapter(saleDocumentsRecycler, adapter)
                    }
                }
            }

            showSneaker.observe(viewLifecycleOwner) { errorMessage ->
                when (stringMessage) {
                    SaleDocumentDetailMessages.GENERAL_ERROR -> {
                        Sneaker.with(this@SaleDocumentsFragment)
                            .setTitle(getString(R.string.generic_error_title))
                            .setMessage(errorMessage!!)
                            .sneakError()
                    }
                    SaleDocumentDetailMessages.SERVER_ERROR -> {
                        Sneaker.with(this@SaleDocumentsFragment)
                            .setTitle(getString(R.string.generic_error_title))
                            .setMessage(SaleDocumentDetailMessages.SERVER_ERROR.messageValue)
                            .sneakError()
                    }
                    else -> {}
                }
            }

            hideVeil.observe(viewLifecycleOwner) {
                if (it) {
                    hideVeil()
                    saleDocumentsRecycler.visible()
                }
            }
        }
    }

    private fun initAndShowVeil() {
        veilRecyclerInit()
        showVeil()
    }

    private fun showVeil() {
        // The veil is made visible and its shimmer started; hideVeil does the reverse and removes
        // it from layout.
        requireView().findViewById<VeilRecyclerFrameView>(R.id.veilRecyclerView).visible()
        requireView().findViewById<VeilRecyclerFrameView>(R.id.veilRecyclerView)
            .veil()
    }

    private fun veilRecyclerInit() {
        requireView().findViewById<VeilRecyclerFrameView>(R.id.veilRecyclerView)
            .setAdapter(
                adapter
            )
        requireView().findViewById<VeilRecyclerFrameView>(R.id.veilRecyclerView)
            .setLayoutManager(LinearLayoutManager(context))
        requireView().findViewById<VeilRecyclerFrameView>(R.id.veilRecyclerView)
            .addVeiledItems(15)
    }

    /**
     * Attaches the adapter, adds a load-more listener only if none exists yet, replaces the layout
     * manager and then swaps the veil for the recycler.
     */
    internal fun setAdapter(recyclerView: RecyclerView, adapter: SaleDocumentAdapter) {
        recyclerView.adapter = adapter
        setRVScrollListener()
        setRVLayoutManager()
        hideVeilShowRecycler()
    }

    internal fun hideVeilShowRecycler() {
        hideVeil()
        saleDocumentsRecycler.visible()
    }

    private fun hideVeil() {
        requireView().findViewById<VeilRecyclerFrameView>(R.id.veilRecyclerView)
            .gone()
        requireView().findViewById<VeilRecyclerFrameView>(R.id.veilRecyclerView)
            .unVeil()
    }

    /**
     * Opens the detail screen and passes the document number under the "number" extra.
     */
    override fun onSaleDocumentClicked(number: String) {
        val intent = Intent(context, SaleDocumentDetailActivity::class.java)
        intent.putExtra("number", number)
        startActivity(intent)
    }

    private fun setRVLayoutManager() {
        mLayoutManager = LinearLayoutManager(context)

        saleDocumentsRecycler.layoutManager = mLayoutManager
        saleDocumentsRecycler.setHasFixedSize(true)
    }

    /**
     * The null check keeps repeated setAdapter calls from stacking several listeners on the
     * recycler; callers clear it first when a fresh one is needed.
     */
    private fun setRVScrollListener() {
        val linearLayoutManager = LinearLayoutManager(context)
        mLayoutManager = linearLayoutManager
        if (scrollListener == null) {
            scrollListener =
                RecyclerViewLoadMoreScroll(linearLayoutManager)
            scrollListener!!.setOnLoadMoreListener(
                object : OnLoadMoreListener {
                    override fun onLoadMore() {
                        // With maxPage 3 and currentPage 4, no loading row is added but
                        // loadMoreData is still called; the check also keeps a second loading row
                        // from being added.
                        if (currentPage <= SaleDocumentsViewModel.maxPage && !adapter.addedLoadView) {
                            adapter.addLoadingView()
                            Log.e(getTAG(), "Setting RV")
                        }
                        viewModel.loadMoreData(
                            currentPage,
                            filtersString
                        )
                    }
                }
            )
            saleDocumentsRecycler.addOnScrollListener(scrollListener!!)
        }
    }

    private fun getCustomerCodeFilter(): String {
        // Customer codes joined with "|"
        var codesFilter = ""
        val customerCodes = ArrayList<String>()
        MainNavigationActivity.signedInUser?.customerCodes?.let { customerCodes.addAll(it) }
        // If there is no signed-in user or no codes, the result is ""; ["A1","B2","C3"] becomes
        // "A1|B2|C3", with no leading separator because index 0 is appended bare.
        for (index in customerCodes.indices) {
            if (index == 0)
                codesFilter += customerCodes[index]
            else
                codesFilter += ("|" + customerCodes[index])
        }
        return codesFilter
    }
}
