/*
 * Lists the supply points (PDR) of the signed-in user, grouped by customer code, in a sectioned
 * list covered by a placeholder veil while data loads. onCreateView binds the view model, and
 * onViewCreated then builds a fresh adapter, starts the fetch and observes the view model's
 * LiveData flags. Each successful per-code request adds one SelfReadingSection. When fetching
 * ends, the adapter is attached, the veil is hidden, and an error card appears if no section was
 * added. Tapping an entry opens the detail screen, and pull-to-refresh clears the sections and
 * fetches again.
 */
package it.britevex.customerarea.ui.selfreading

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.irozon.sneaker.Sneaker
import com.skydoves.androidveil.VeilRecyclerFrameView

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter

import it.britevex.customerarea.R
import it.britevex.customerarea.databinding.FragmentSelfReadingBinding
import it.britevex.customerarea.sections.SelfReadingSection
import it.britevex.customerarea.ui.MainNavigationActivity
import it.britevex.customerarea.utility.extensions.TAG
import it.britevex.customerarea.utility.extensions.gone
import it.britevex.customerarea.utility.extensions.visible

import androidx.fragment.app.Fragment

/**
 * Implementing SelfReadingListener lets every section it creates report item taps back to this
 * fragment.
 */
class SelfReadingFragment : Fragment(), SelfReadingListener {

    // Bind to the view model.
    lateinit var selfReadingFragmentViewModel: SelfReadingFragmentViewModel

    // Data binding.
    lateinit var binding: FragmentSelfReadingBinding

    /**
     * The adapter is recreated on each showPdrList call and shared by the real recycler and the
     * veil frame.
     */
    lateinit var adapter: SectionedRecyclerViewAdapter
    lateinit var recycler: RecyclerView
    var swipe: SwipeRefreshLayout? = null

    /**
     * Sections are labelled by indexing this list with the view model's customerCodeIndex, so it
     * must be the same list passed to fetchPdrList.
     */
    var customerCodes: List<String>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Bind to the view model.
        binding = FragmentSelfReadingBinding.inflate(inflater)
        selfReadingFragmentViewModel =
                ViewModelProvider(this).get(SelfReadingFragmentViewModel::class.java)

        binding.selfReadingFragmentVM = selfReadingFragmentViewModel
        // Needed so LiveData referenced from the layout updates the bound views.
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onResume() {
        Log.i(TAG, "onResume")
        super.onResume()
        // Every resume puts the placeholders back, and only the fetch-ended observer removes and
        // hides them.
        requireView().findViewById<VeilRecyclerFrameView>(R.id.selfReadingRecyclerViewVeil).veil()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        Log.i(TAG, "onViewCreated")
        // Show the pdr number list.
        showPdrList()

        selfReadingFragmentViewModel.customerCodesNotNull.observe(viewLifecycleOwner, Observer {

            // A false flag means there is nothing to fetch, so the empty adapter is attached
            // directly and the error card replaces the placeholders.
            if (!it) {
                // Set the Adapter.
                recycler.adapter = adapter

                if (adapter.sectionCount == 0) // No Sections are added.
                {
                    showErrorCard()

                    requireView().findViewById<VeilRecyclerFrameView>(R.id.selfReadingRecyclerViewVeil).unVeil()
                }
            }
        })

        // When a costumer code pdr list request is made successfully.
        selfReadingFragmentViewModel.pdrByCostumerCodeReqSuccess.observe(viewLifecycleOwner, {
            if (it)
                // Building a section needs requireContext, so results that arrive while the
                // fragment is detached are dropped.
                if (context != null) {
                    adapter.addSection(
                        SelfReadingSection(
                            selfReadingFragmentViewModel.pdrList!!,
                            selfReadingFragmentViewModel.selfReadingList!!,
                            requireContext(),
                            customerCodes!![selfReadingFragmentViewModel.customerCodeIndex],
                            requireActivity()
                        ).apply {
                                // Set the event listener.
                                setSelfReadingClickedListener(this@SelfReadingFragment)
                        }
                    )
                }
        })


        selfReadingFragmentViewModel.fetchPdrListEnded.observe(viewLifecycleOwner, {

                        if (it) {
                        // Set the Adapter.
                        recycler.adapter = adapter

                 if (adapter.sectionCount == 0) { // No Sections are added.
                        showErrorCard()
                    }

                    recycler.visible()

                    // Unveil the veil recyclerview.
                    requireView().findViewById<VeilRecyclerFrameView>(R.id.selfReadingRecyclerViewVeil)
                        .unVeil()
                    // After unVeil the frame is also made gone, leaving only the real recycler on
                    // screen.
                    requireView().findViewById<VeilRecyclerFrameView>(R.id.selfReadingRecyclerViewVeil)
                        .gone()
                }
            }
        )

        selfReadingFragmentViewModel.fetchPdrListRequestSuccess.observe(viewLifecycleOwner,
            {
                if (!it) {
                    // Error dialog.
                    val fetchException =
                            selfReadingFragmentViewModel.fetchException ?: return@observe

                    Sneaker.with(this)
                            .setTitle(getString(R.string.generic_error_title))
                            .setMessage(fetchException.localizedMessage)
                            .sneakError()
                }
            })

        binding.showTutorialBtn.setOnClickListener {
            startActivity(Intent(activity, SelfReadingTutorialActivity::class.java))
        }
    }

    private fun showPdrList() {


        // Guards the requireView and binding calls below against running when the fragment is not
        // attached.
        if (this.isAdded) {

            // Hide the error card.
            binding.errorCard.gone()

            // Extracts customer code list from the logged user.
            // customerCodes stays null when MainNavigationActivity.signedInUser is null, and that null
            // is what gets passed to fetchPdrList.
            customerCodes = MainNavigationActivity.signedInUser?.customerCodes

            // Set recycler view (declared above).
            recycler = binding.selfReadingRecycler
            recycler.layoutManager = LinearLayoutManager(context).apply { orientation =
                LinearLayoutManager.VERTICAL }

            adapter = SectionedRecyclerViewAdapter()

            // Initialize the veil adapter for the veil recyclerview
            val veilRecycler: VeilRecyclerFrameView =
                requireView().findViewById(R.id.selfReadingRecyclerViewVeil)
            // The veil frame uses the same adapter, so once unveiled it shows the real sections.
            veilRecycler.setAdapter(adapter)
            requireView().findViewById<VeilRecyclerFrameView>(R.id.selfReadingRecyclerViewVeil).setLayoutManager(
                LinearLayoutManager(context))
            // Ten placeholder rows are drawn while the request is in flight.
            requireView().findViewById<VeilRecyclerFrameView>(R.id.selfReadingRecyclerViewVeil)
                .addVeiledItems(10)


            // A null list is passed unchanged when no user is signed in.
            selfReadingFragmentViewModel.fetchPdrList(customerCodes)

            binding.swipe.setOnRefreshListener {
                // Clear all the sections
                adapter.removeAllSections()
                // Without clearing first, the sections added by the new fetch would be appended
                // after the old ones.
                adapter.notifyDataSetChanged()

                requireView().findViewById<VeilRecyclerFrameView>(R.id.selfReadingRecyclerViewVeil).visible()
                requireView().findViewById<VeilRecyclerFrameView>(R.id.selfReadingRecyclerViewVeil)
                        .veil()
                binding.selfReadingRecycler.visible()
                selfReadingFragmentViewModel.fetchPdrList(customerCodes)
                // The spinner is stopped at once, because the veil now shows the loading state.
                binding.swipe.isRefreshing = false
            }

        }
    }

    /**
     * Method implemented from [SelfReadingListener].
     *
     * @param name String value.
     * @param number String value.
     * @see SelfReadingListener.onSelfReadingClicked
     */
    override fun onSelfReadingClicked(name: String, number: String) {

        // The detail activity receives the tapped entry's name and number as the string extras
        // "name" and "number".
        val intent =  Intent(context, SelfReadingDetailActivity::class.java)
        intent.putExtra("name", name)
        intent.putExtra("number", number)
        startActivity(intent)
    }

    /** When there are no supply which detail is displayable to the user, show an error card. */

    fun showErrorCard() {
        if (this.isAdded) {
            binding.errorCard.visibility = View.VISIBLE

            // The veil frame is removed so the error card is not hidden behind placeholder rows.
            requireView().findViewById<VeilRecyclerFrameView>(R.id.selfReadingRecyclerViewVeil).gone()
        }
    }
}
