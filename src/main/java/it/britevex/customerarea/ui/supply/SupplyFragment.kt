package it.britevex.customerarea.ui.supply

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.snackbar.Snackbar
import com.irozon.sneaker.Sneaker

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter

import it.britevex.customerarea.CustomerAreaApplication
import it.britevex.customerarea.R
import it.britevex.customerarea.data.model.GenericSupply
import it.britevex.customerarea.databinding.FragmentSupplyBinding
import it.britevex.customerarea.sections.CustomerCodeSection
import it.britevex.customerarea.ui.MainNavigationActivity
import it.britevex.customerarea.utility.extensions.getTAG
import it.britevex.customerarea.utility.extensions.gone
import it.britevex.customerarea.utility.extensions.visible

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SupplyFragment : Fragment(), SupplyListener {
    var swipe: SwipeRefreshLayout? = null
    lateinit var recycler: RecyclerView
    lateinit var adapter: SectionedRecyclerViewAdapter
    var customerCodes: List<String>? = null
    private lateinit var viewModel: SupplyViewModel
    lateinit var errorCard: View
    private lateinit var binding: FragmentSupplyBinding

    /*
    +==========================================================================
    | Metodi del ciclo di vita del fragment | attenzione all'ordine
    +==========================================================================
    */
    @SuppressLint("NewApi", "SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        Log.i(getTAG(this), "onCreateView")
        // The view model is created before the binding because the binding is given it as a
        // variable.
        viewModel = ViewModelProvider(this).get(SupplyViewModel::class.java)
        binding = FragmentSupplyBinding.inflate(inflater)
        binding.supplyViewModel = viewModel
        // With the fragment as lifecycle owner, the layout's bindings to view model LiveData
        // update on their own.
        binding.lifecycleOwner = this
        recyclerViewSetup()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The codes come from the user held by MainNavigationActivity; null here leads to the
        // error card on resume.
        customerCodes = MainNavigationActivity.signedInUser?.customerCodes

        viewModel.suppliesDeleted.observe(viewLifecycleOwner, Observer { action ->
            if (action!!) {
                // svuoto l'adapter e
                cleanAdapter()
                // carico nuovamente i dati dalle api
                viewModel.fetchSuppliesAPI(customerCodes)
            }
        })
        viewModel.dbDone.observe(viewLifecycleOwner, Observer { action ->
            if (action!!) {
                loadDBData() //  database data is available now
            }
        })
        viewModel.apiError.observe(viewLifecycleOwner, Observer { action ->
            if (action!!) {
                showError()
            }
        })
        // checkDB runs only once every API call has ended, so the database is read after all
        // results are written.
        viewModel.allApiCallsEnded.observe(viewLifecycleOwner, Observer { action ->
            if (action!!) {
                // chiamo il metodo per controllare il db, mi assicuro di chiamare
                // checkDB solo dopo che tutte le chiamate API sono concluse
                viewModel.checkDB(customerCodes)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Sections are appended by setUpSection on every load, so the adapter is emptied here
        // first; without it each resume would add another copy of the list.
        cleanAdapter()
        initVeil()
        binding.veilRecyclerView.veil()
        retrieveSupplies()
    }

    override fun onSupplyClicked(number: String?, alias: String?, serviceType: Int?) {
        //  check serviceType for POD or PDR
        when (serviceType) {
            // Service type 1 opens the POD detail; any other value, null included, opens the PDR
            // detail.
            1 -> {
                goToSupplyDetail(Intent(this.context, PodDetailActivity::class.java), number, alias)
            }
            else -> {
                goToSupplyDetail(Intent(this.context, PdrDetailActivity::class.java), number, alias)
            }
        }
    }

    // region Utility
    /********************************************************************************************/
    private fun recyclerViewSetup() {
        adapter = SectionedRecyclerViewAdapter()
        recycler = binding.supplyRecycler
        val layoutManager: LinearLayoutManager = LinearLayoutManager(this.context)
        layoutManager.orientation = RecyclerView.VERTICAL
        recycler.layoutManager = layoutManager
    }

    /********************************************************************************************/
    private fun initVeil() {
        binding.veilRecyclerView.setAdapter(adapter)
        binding.veilRecyclerView.setLayoutManager(LinearLayoutManager(this.context))
        // The veil list shows 15 placeholder rows while data loads.
        binding.veilRecyclerView.addVeiledItems(15)
    }

    /********************************************************************************************/
    private fun retrieveSupplies() {
        // swipe must be assigned before checkCustomerCodes, which dereferences it with !! when the
        // codes are null.
        swipe = binding.swipe

        // non posso fare a meno di passare la lista dei customer codes per tutte le
        // operazioni del database, quindi controllo se non è nulla
        // (nel caso avviso l'utente)
        checkCustomerCodes(customerCodes)
        if (customerCodes != null) {
            // This refresh listener is set only when codes exist; otherwise checkCustomerCodes has
            // already made a refresh restart MainNavigationActivity.
            swipe!!.setOnRefreshListener {
                Log.i(getTAG(this), "1: swipe!!.setOnRefreshListener")
                showVeil()

                // nascondo la lista e cancello tutto il db
                binding.supplyRecycler.gone()

                // Deleting fires suppliesDeleted, whose observer empties the adapter and fetches
                // again from the API, so the refresh needs no fetch of its own.
                viewModel.deleteSupplies()
                // The refetch triggered by the deletion already refreshes the data, so the flag is
                // cleared to make the next resume read from the database.
                CustomerAreaApplication.dbNeedsUpdate = false
            }
            // recupero (o carico prima dal server in caso il database sia stato cancellato)
            // i dati per mostrarli alla fine all'utente
            if (CustomerAreaApplication.dbNeedsUpdate) {
                showVeil()
                viewModel.fetchSuppliesAPI(customerCodes)
            } else {
                showVeil()
                viewModel.checkDB(customerCodes)
            }
        }
    }

    // endregion

    /********************************************************************************************/
    private fun goToSupplyDetail(intent: Intent, number: String?, alias: String?) {
        // The detail activity receives the supply under the keys "number" and "alias", either of
        // which may be null.
        intent.putExtra("number", number)
        intent.putExtra("alias", alias)
        startActivity(intent)
    }

    /********************************************************************************************/
    private fun showCostumerCodeErrorCard() {
        // nascondo la progress bar e mostro la errorCard al suo posto
        requireView().findViewById<ProgressBar>(R.id.progressBar).gone()
        errorCard = (requireView().findViewById<View>(R.id.errorCard))

        requireView().findViewById<ImageView>(R.id.error_image).setImageResource(R.drawable.ic_red_background)
        val subtitle = errorCard.findViewById<TextView>(R.id.error_card_subtitle)
        val title = errorCard.findViewById<TextView>(R.id.textView)

        subtitle.text = getString(R.string.utility_error_card_title)
        title.text = getString(R.string.utility_error_card_message)

        // mostro la errorCard per 5 secondi
        CoroutineScope(Dispatchers.Main).launch {
            errorCard.visible()
            delay(5000)
            errorCard.gone()
        }
        // gestisco l'evento del click sul sottotitolo della errorCard
        subtitle.setOnClickListener {
            Log.i(getTAG(this), "2: click")
            errorCard.gone() // nascondo la errorCard
        }
    }
    /********************************************************************************************/

    private fun noSupplyCardGeneration(noSupplyFlag: Boolean, supplies: ArrayList<GenericSupply>) {
        // The placeholder is added once and the flag reset, so a later load without new data from
        // the view model adds no second placeholder.
        if (noSupplyFlag) {
            val noSupplyGS = GenericSupply.noSupply()
            supplies.add(noSupplyGS)
            viewModel.noSupplyFlag = false
        }
    }
    /********************************************************************************************/

    // verifico la presenza o meno dei customerCodes con cui effettuare il login
    // in caso di mancanza manifesto la problematica all'utente
    private fun checkCustomerCodes(customerCodes: List<String>?) {
        if (customerCodes == null) {
            // se non ho il customerCode mostro la errorCard e chiedo all'utente di ricaricare la
            // pagina
            showCostumerCodeErrorCard()
            // LENGTH_INDEFINITE keeps the message until the user acts on it or dismisses it.
            Snackbar
                .make(
                    requireView(),
                    R.string.utility_error_sneaker_message,
                    Snackbar.LENGTH_INDEFINITE
                ) // proposta di riprovare il refresh della pagina MainActivity
                .setAction(
                    getString(R.string.utility_error_sneaker_reload_msg),
                    View.OnClickListener {
                        gotoMainActivity()
                    })
                .show()
            // anche il refresh della pagina riavvia la MainActivity
            swipe!!.setOnRefreshListener {
                gotoMainActivity()
            }
        }
    }
    /********************************************************************************************/
    // avvio la main activity
    private fun gotoMainActivity() {
        // When the fragment is no longer attached, activity is null and nothing is started.
        activity?.apply {
            startActivity(Intent(this, MainNavigationActivity::class.java))
        }
    }

    private fun showError() {
        Sneaker.with(this)
            .setTitle(getString(R.string.generic_error_title))
            .setMessage(viewModel.stringError)
            .sneakError()
    }

    /********************************************************************************************/
    private fun loadDBData() {
        // recupero la lista dei supplies dal database
        val supplies = ArrayList(viewModel.dbResponseSupplies!!)
        noSupplyCardGeneration(viewModel.noSupplyFlag, supplies)
        setUpSection(supplies)
        showSuppliesList()
    }


    /********************************************************************************************/
    private fun showSuppliesList() {
        // The spinner stops once the list is shown, whether the load came from a swipe or a
        // resume.
        swipe!!.isRefreshing = false
        binding.veilRecyclerView.setAdapter(adapter)
        adapter.notifyDataSetChanged()
        hideVeil()
        binding.supplyRecycler.visible()
        binding.progressBar.gone()
    }
    /********************************************************************************************/

    private fun setUpSection(supplies: ArrayList<GenericSupply>) {
        // genero le sezioni in base al customer code
        var customerCodesSection: CustomerCodeSection? = null
        // Only the code at currentIndex gets a section; when customerCodes is null no section is
        // built.
        val customerCode = customerCodes?.get(viewModel.currentIndex)
        if (customerCode != null) {
            customerCodesSection = CustomerCodeSection(
                supplies,
                requireContext(),
                customerCode
            )
        }
        // inserisco la sezione dentro l'adapter
        customerCodesSection?.setSupplyClickedListener(this)
        adapter.addSection(customerCodesSection)
        // applico l'adapter alla recyclerview delle forniture
        recycler.adapter = adapter
    }

    private fun showVeil() {
        binding.veilRecyclerView.visible()
        binding.veilRecyclerView.veil()
    }

    private fun hideVeil() {
        binding.veilRecyclerView.unVeil()
        binding.veilRecyclerView.gone()
    }

    private fun cleanAdapter() {
        adapter.removeAllSections()
        adapter.notifyDataSetChanged()
    }


}
