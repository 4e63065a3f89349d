/*
 * Shows a list of sale offers as two sections of a RecyclerView and opens a tapped offer's link in
 * WebViewActivity. onCreateView reads the "offersList" argument and gives it to OfferViewModel,
 * whose fillSections splits it into private and business lists and sets sectionAreReadyToBeSet to
 * true. onViewCreated first attaches an empty adapter, then observes that flag and builds both
 * sections from the view model's lists. Each section reports taps back through onSaleOfferClicked,
 * which looks the position up in the matching list.
 */
package it.britevex.customerarea.ui.offers

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import it.britevex.customerarea.data.model.SaleOffer
import it.britevex.customerarea.databinding.FragmentOffersBinding
import it.britevex.customerarea.sections.BusinessSection
import it.britevex.customerarea.sections.PrivateSection
import it.britevex.customerarea.ui.WebViewActivity
import it.britevex.customerarea.utility.FilterTags

class OfferFragment : Fragment(), SaleOffersListener {
    //ViewModel references
    private lateinit var viewModel: OfferViewModel

    //Data Bindings references
    private lateinit var binding: FragmentOffersBinding

    /**
     * Replaced by initRecyclerView each time a view is created, so sections are always added to
     * the adapter attached to the current RecyclerView.
     */
    private lateinit var sectionedAdapter: SectionedRecyclerViewAdapter

    private lateinit var offersList: ArrayList<SaleOffer>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        //Get ViewModel
        viewModel = ViewModelProvider(this).get(OfferViewModel::class.java)

        //Data Binding
        binding = FragmentOffersBinding.inflate(inflater)

        binding.offerViewModel = viewModel
        // Without a lifecycle owner, LiveData bound in the layout would not update the view.
        binding.lifecycleOwner = this

        //Get the "offersList" argument
        offersList = requireArguments().getSerializable("offersList") as ArrayList<SaleOffer>
        // fillSections dereferences offersList with !!, so it must be assigned before the call.
        viewModel.offersList = offersList
        viewModel.fillSections()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()

        // The flag is already true by now, so this observer runs as soon as the view starts;
        // binding it to viewLifecycleOwner drops it when the view is destroyed.
        viewModel.sectionAreReadyToBeSet.observe(viewLifecycleOwner, Observer {
            //Creating sections for the RecyclerView
            if (it) {
                val privateSection = PrivateSection(viewModel.privateOffersList, requireContext())
                privateSection.setSaleOfferClickedListener(this)

                val businessSection = BusinessSection(viewModel.businessOffersList, requireContext())
                businessSection.setSaleOfferClickedListener(this)

                addSections(privateSection, businessSection)
            }
        })
    }

    private fun initRecyclerView() {
        sectionedAdapter = SectionedRecyclerViewAdapter()
        binding.offerRecycler.adapter = sectionedAdapter
    }

    private fun addSections(privateSection: PrivateSection, businessSection: BusinessSection) {
        sectionedAdapter.addSection(privateSection)
        sectionedAdapter.addSection(businessSection)

        // The private section was added first to an adapter that started empty, so its position is
        // where all rows begin.
        val section = sectionedAdapter.getAdapterForSection(privateSection)
        val sectionPosition = section.sectionPosition
        // Reports the rows of both sections as inserted from the private section's adapter position.
        sectionedAdapter.notifyItemRangeInserted(sectionPosition, sectionedAdapter.itemCount)
    }

    //Listener that take offer position and type between private or business.
    //Open the website of offer in a webview. Offers with an empty name are ignored (position is
    //within the tapped section's list); an unknown type opens the default website.
    override fun onSaleOfferClicked(type: String, position: Int) {
        // Any type other than the domestic tag is looked up in the business list here.
        val sectionOffers = if (type == FilterTags.TAG_DOMESTIC.value.lowercase()) viewModel.privateOffersList else viewModel.businessOffersList
        if(sectionOffers[position].name != "") {
            val webviewIntent = Intent(context, WebViewActivity::class.java)
            if (type == FilterTags.TAG_DOMESTIC.value.lowercase()) {
                webviewIntent.putExtra("url", viewModel.privateOffersList[position].websiteLink)
            } else if (type == FilterTags.TAG_BUSINESS.value.lowercase()) {
                webviewIntent.putExtra("url", viewModel.businessOffersList[position].websiteLink)
            } else {
                // Only reached when the type matches neither tag.
                webviewIntent.putExtra("url", "www.energy-provider.example")
            }
            startActivity(webviewIntent)
        }
    }
}
