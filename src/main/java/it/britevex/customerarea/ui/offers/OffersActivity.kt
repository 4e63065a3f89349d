/*
 * Shows a customer's sale offers in two tabs, light and gas. On creation it builds the tabs, veils
 * a placeholder list and asks the view model to fill lightOffersList and gasOffersList. The
 * hasOffers and hasServerError observers then unveil the placeholder and swap in an OfferFragment.
 * Every swap goes through goToFragment, which puts whatever offersList points to into the
 * fragment's arguments, so offersList must be set before each call. The gasOffers flag survives
 * recreation through the saved state bundle and decides which tab reopens.
 */
package it.britevex.customerarea.ui.offers

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.irozon.sneaker.Sneaker
import com.skydoves.androidveil.VeilRecyclerFrameView
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import it.britevex.customerarea.R
import it.britevex.customerarea.data.model.SaleOffer
import it.britevex.customerarea.databinding.ActivityOffersBinding
import it.britevex.customerarea.utility.extensions.getTAG
import it.britevex.customerarea.utility.extensions.gone

class OffersActivity : AppCompatActivity() {

    lateinit var offersActivityViewModel: OffersActivityViewModel
    lateinit var binding: ActivityOffersBinding
    /**
     * Bundle key under which onSaveInstanceState stores gasOffers.
     */
    private var ARE_IN_GAS_OFFERS = "areInGasOffers"
    /**
     * True while the gas tab is current and false for light. It is null after a fresh start with
     * no saved state, which the offers observer treats as light.
     */
    private var gasOffers: Boolean? = false

    //tabs
    private lateinit var lightTab: TabLayout.Tab
    private lateinit var gasTab: TabLayout.Tab

    /**
     * The view model's getOffers fills these in place, and the activity keeps the same instances,
     * so they hold data once hasOffers turns true.
     */
    val lightOffersList = ArrayList<SaleOffer>()
    val gasOffersList = ArrayList<SaleOffer>()
    /**
     * Points at one of the two lists above, not a copy; goToFragment passes this reference to the
     * next fragment.
     */
    var offersList = ArrayList<SaleOffer>()

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.i(getTAG(this), " onCreate")
        super.onCreate(savedInstanceState)

        offersActivityViewModel = ViewModelProvider(this).get(OffersActivityViewModel::class.java)

        binding = ActivityOffersBinding.inflate(layoutInflater)
        binding.offersActivityVM = offersActivityViewModel
        binding.lifecycleOwner = this
        setContentView(binding.root)

        // Tab order matters: the listener treats position 0 as light and any other position as
        // gas.
        lightTab = binding.tabLayout.newTab()
        lightTab.text = getString(R.string.offerts_energy_tab)
        binding.tabLayout.addTab(lightTab)

        gasTab = binding.tabLayout.newTab()
        gasTab.text = getString(R.string.offerts_gas_tab)
        binding.tabLayout.addTab(gasTab)


        // Ten veiled dummy rows stay visible until one of the observers below unveils them.
        initPlaceholderRecyclerView(this)
        findViewById<VeilRecyclerFrameView>(R.id.veilOfferRecyclerPlaceHolder).veil()

        // If you're potentially recreating the UI in mid-flow (such as after rotation), retrieve
        // your current state here, so you don't lose track of where you are.
        gasOffers = when (savedInstanceState) {
            // With no saved state the flag is null. With saved state, getBoolean returns false
            // when the key was never stored, which is the case when gasOffers was null at save
            // time.
            null -> null
            else -> savedInstanceState.getBoolean(ARE_IN_GAS_OFFERS)
        }

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val fragment: OfferFragment
                // Each selection builds a new fragment and points offersList at the matching list
                // first, so goToFragment passes the right data.
                if (tab.position == 0) {
                    fragment = OfferFragment()
                    offersList = lightOffersList
                    gasOffers = false
                } else {
                    fragment = OfferFragment()
                    offersList = gasOffersList
                    gasOffers = true
                }
                goToFragment(fragment)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                Log.d(getTAG(this), "")
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                Log.d(getTAG(this), "")
            }
        })

        // Both LiveData start at false, so the first delivery on observe does nothing; only a
        // later true from getOffers acts.
        offersActivityViewModel.hasOffers.observe(this, object : Observer<Boolean> {
            override fun onChanged(hasOffers: Boolean) {
                if (hasOffers) {
                    findViewById<VeilRecyclerFrameView>(R.id.veilOfferRecyclerPlaceHolder).unVeil()
                    gone(binding.offerRecyclerPlaceHolder)

                    if (offersActivityViewModel.responseResult != null) {

                        // After recreation on the gas tab, the gas list is shown and the gas tab
                        // is selected. Selecting it also fires onTabSelected, which replaces the
                        // fragment again with the gas list.
                        if (gasOffers != null && gasOffers!!) {
                            goToOffersFragment(gasOffersList)
                            binding.tabLayout.selectTab(gasTab)
                        } else {
                            goToOffersFragment(lightOffersList)
                        }

                    } else {
                        showServerError(lightOffersList)
                    }
                }
            }
        })

        offersActivityViewModel.hasServerError.observe(this, object : Observer<Boolean> {
            override fun onChanged(hasServerError: Boolean) {
                if (hasServerError) {
                    showServerError(lightOffersList)
                }
            }
        })

        // The lists are passed by reference and filled before hasOffers is set, so the observer
        // above sees them populated.
        offersActivityViewModel.getOffers(lightOffersList, gasOffersList)

        binding.backArrow.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                onBackPressed()
            }
        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        gasOffers?.let {
            outState.putBoolean(ARE_IN_GAS_OFFERS, gasOffers!!)
        }
    }

    /**
     * Builds the loading skeleton: an empty sectioned adapter on the placeholder RecyclerView, a
     * vertical linear layout and ten veiled rows on the veil frame.
     */
    private fun initPlaceholderRecyclerView(context: Context) {
        // init offers placeholder
        val sectionAdapter = SectionedRecyclerViewAdapter()
        binding.offerRecyclerPlaceHolder.adapter = sectionAdapter
        findViewById<VeilRecyclerFrameView>(R.id.veilOfferRecyclerPlaceHolder).setLayoutManager(LinearLayoutManager(context))
        findViewById<VeilRecyclerFrameView>(R.id.veilOfferRecyclerPlaceHolder).addVeiledItems(10)
        findViewById<VeilRecyclerFrameView>(R.id.veilOfferRecyclerPlaceHolder).setAdapter(sectionAdapter)
    }


    /**
     * Callers pass the light list, which is still shown, possibly empty, behind the error banner.
     */
    private fun showServerError(offers: java.util.ArrayList<SaleOffer>) {
        // The veil is lifted here as well, because the hasServerError path does not pass through
        // the hasOffers observer.
        findViewById<VeilRecyclerFrameView>(R.id.veilOfferRecyclerPlaceHolder).unVeil()
        goToOffersFragment(offers)

        Sneaker.with(this)
                .setTitle(getString(R.string.offerts_error_card_title))
                .setMessage(getString(R.string.offerts_error_card_message))
                .sneakError()
    }

    /**
     * Callers pass either the light or the gas list.
     */
    private fun goToOffersFragment(offers: java.util.ArrayList<SaleOffer>) {
        val fragment = OfferFragment()

        offersList = offers
        goToFragment(fragment)

    }

    /**
     * Replacing into R.id.frameLayout keeps one offers fragment attached at a time. The list
     * travels under the argument key offersList.
     */
    private fun goToFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        val bundle = Bundle()

        bundle.putSerializable("offersList", offersList)
        fragment.arguments = bundle

        transaction.replace(R.id.frameLayout, fragment)
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        transaction.commit()
    }

}
