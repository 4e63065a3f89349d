/*
 * Hosts the customer area in one activity whose bottom navigation swaps fragments into a single
 * frame holder. onCreate builds the view model and binding, calls setupActivity and then waits for
 * userRetrieved. Only a non-null user stores it in the companion, wires the tab listener and shows
 * the first fragment, restoring the tab name that onSaveInstanceState wrote under "currentTab".
 * The companion holds the signed-in user and the navigation view so other screens can hide or show
 * the bar. Back presses fall back to the supply tab before the activity is left.
 */
package it.britevex.customerarea.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.irozon.sneaker.Sneaker

import it.britevex.customerarea.R
import it.britevex.customerarea.data.model.User
import it.britevex.customerarea.databinding.ActivityMainNavigationBinding
import it.britevex.customerarea.ui.filters.FiltersFragment
import it.britevex.customerarea.ui.profileuser.ChooseIconFragment
import it.britevex.customerarea.ui.profileuser.ProfileFragment
import it.britevex.customerarea.ui.salesdocuments.SaleDocumentsFragment
import it.britevex.customerarea.ui.selfreading.SelfReadingFragment
import it.britevex.customerarea.ui.selfreading.SelfReadingTutorialActivity
import it.britevex.customerarea.ui.supply.SupplyFragment
import it.britevex.customerarea.utility.AppPreferences
import it.britevex.customerarea.utility.FirebaseUtils
import it.britevex.customerarea.utility.extensions.getTAG
import it.britevex.customerarea.utility.extensions.gone
import it.britevex.customerarea.utility.extensions.visible

class MainNavigationActivity : AppCompatActivity() {

    lateinit var mainNavigationActivityViewModel: MainNavigationActivityViewModel
    lateinit var binding: ActivityMainNavigationBinding

    var origin : String? = null
    /**
     * Tab name saved under "currentTab". It starts empty and changes only in setupBottomBar or on
     * restore, and showSelectedFragment maps an empty name to SupplyFragment.
     */
    var currentFrag : String = ""

    companion object {
        var signedInUser: User? = null
        var bottom : BottomNavigationView? = null
        var recreate: Boolean = false

        /**
         * Both helpers dereference bottom with !!, so they must only run after onCreate has
         * assigned it.
         */
        fun hideNavBar(){
            bottom!!.gone()
        }
        fun showNavBar(){
            bottom!!.visible()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        Log.i(getTAG(), "onCreate")

        super.onCreate(savedInstanceState)

        // Restoring the name keeps the same tab through a second save even if no tab is tapped in
        // between.
        savedInstanceState?.let {
            currentFrag = it.getString("currentTab") ?: ""
        }

        mainNavigationActivityViewModel = ViewModelProvider(this).get(MainNavigationActivityViewModel::class.java)
        binding = ActivityMainNavigationBinding.inflate(layoutInflater)
        binding.mainNavigationActivityVM = mainNavigationActivityViewModel
        binding.lifecycleOwner = this
        origin = intent.getStringExtra("origin")
        recreate = intent.getBooleanExtra("RECREATE", false)

        bottom = binding.navigationView


        setContentView(binding.root)
        mainNavigationActivityViewModel.setupActivity()




        // Tabs react only after a non-null user arrives, because the selection listener is
        // attached here and not earlier.
        mainNavigationActivityViewModel.userRetrieved.observe(this, Observer {
            if (it != null) {
                signedInUser = it

                //setup navigation view
                binding.navigationView.setOnNavigationItemSelectedListener {
                    return@setOnNavigationItemSelectedListener setupBottomBar(it)
                }

                // set frames
                showSelectedFragment(savedInstanceState)
            }


        })



        mainNavigationActivityViewModel.apiError.observe(this, Observer {
            if (it) showError()
        })


        mainNavigationActivityViewModel.apiGenericError.observe(this, Observer {
            if (it) {
                showGenericError()
            }
        })


    }

    /**
     * With saved state, a missing "currentTab" key places no fragment, while an unknown name gets
     * SupplyFragment. For example, "ProfileFragment" builds a new ProfileFragment.
     */
    private fun showSelectedFragment(savedInstanceState: Bundle?){
        if (savedInstanceState != null) {
            savedInstanceState.getString("currentTab")?.let {
                val fragment: Fragment = when (it) {
                    "SupplyFragment" -> SupplyFragment()
                    "SelfReadingFragment" -> SelfReadingFragment()
                    "SaleDocumentsFragment" -> SaleDocumentsFragment()
                    "ProfileFragment" -> ProfileFragment()
                    else -> SupplyFragment()
                }

                supportFragmentManager.beginTransaction()
                    .replace(R.id.frame_fragmentholder, fragment)
                    .run { if (!supportFragmentManager.isDestroyed) commit() }
            }
        } else {

            // coming back from the tutorial: open the self reading tab directly
            if (AppPreferences.animSelfReadingDone && origin != null) {
                // performClick goes through the listener set just before this call, and with the
                // tutorial done setupBottomBar builds SelfReadingFragment. Any other origin
                // returns without placing a fragment.
                if (origin.equals("SelfReadingTutorialActivity")) {
                    findViewById<BottomNavigationView>(R.id.navigationView)
                        .findViewById<View>(R.id.navigation_selfreport).performClick()
                }
                return
            }

            try {
                // Allowing state loss and catching IllegalStateException let the first load run
                // even after the state has been saved.
                supportFragmentManager.beginTransaction()
                    .replace(R.id.frame_fragmentholder, SupplyFragment()).commitAllowingStateLoss()
            } catch (ignored: IllegalStateException) {
            }
        }
    }


    /**
     * Every branch returns true, so the tapped item is shown as selected. If the self-reading
     * tutorial is not done, the tutorial activity starts instead and the frame keeps its fragment,
     * yet currentFrag still records "SelfReadingFragment". Ids not listed leave the frame
     * unchanged.
     */
    private fun setupBottomBar(item: MenuItem): Boolean {
        var fragment: Fragment? = null
        val fragmentManager: FragmentManager = supportFragmentManager
        when (item.itemId) {
            R.id.navigation_users -> {
                fragment = SupplyFragment()
                currentFrag = "SupplyFragment"
            }
            R.id.navigation_bills -> {
                fragment = SaleDocumentsFragment()
                currentFrag = "SaleDocumentsFragment"
            }
            R.id.navigation_profile -> {
                fragment = ProfileFragment()
                currentFrag = "ProfileFragment"
            }
            R.id.navigation_selfreport -> {
                if(!AppPreferences.animSelfReadingDone)
                    startActivity(Intent(this, SelfReadingTutorialActivity::class.java))
                else
                    fragment = SelfReadingFragment()
                currentFrag = "SelfReadingFragment"
            }
        }

        fragment?.let {
            fragmentManager.beginTransaction()
                .replace(R.id.frame_fragmentholder, it).run {
                    if (!fragmentManager.isDestroyed) commit()
                }
        }

        return true
    }

    override fun onBackPressed() {
        // The home-tab check comes first, so on that tab back always uses the default handling,
        // even over a filters fragment.
        if((bottom!!.selectedItemId == R.id.navigation_users)){
            super.onBackPressed()
        } else if( supportFragmentManager.findFragmentById(R.id.frame_fragmentholder) is FiltersFragment){
            supportFragmentManager.popBackStack()
        } else if( supportFragmentManager.findFragmentById(R.id.frame_fragmentholder) is ChooseIconFragment) {
            // back from choose icon fragment
            showNavBar()
            // Pops the entry that opened it, as its own back arrow does, so the profile comes back
            // and no entry is left for a later back from the home tab.
            supportFragmentManager.popBackStack()

        }else{
            // Selecting the home item fires the listener, which replaces the frame with a new
            // SupplyFragment.
            bottom!!.selectedItemId = R.id.navigation_users
        }
    }

    private fun showGenericError() {
        Sneaker.with(this)
            .setTitle(getString(R.string.server_error))
            .setMessage(getString(R.string.error_occurred_receiving_date)).sneakError()
    }

    /**
     * The message text is read from the view model's stringError when apiError reports true.
     */
    private fun showError() {
        Sneaker.with(this)
            .setTitle(getString(R.string.generic_error_title))
            .setMessage(mainNavigationActivityViewModel.stringError).sneakError()

    }

    override fun onSaveInstanceState(outState: Bundle)
    {

        outState.putString("currentTab",currentFrag)

        super.onSaveInstanceState(outState)
    }


    /**
     * The bar is shown again on each resume, in case a screen hid it through the companion.
     */
    override fun onResume()
    {
        super.onResume()

        showNavBar()

        //firebase maintenance flag listener
        FirebaseUtils.maintenanceFlagListener(this)

    }
}
