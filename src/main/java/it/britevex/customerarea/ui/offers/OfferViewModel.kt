package it.britevex.customerarea.ui.offers

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import it.britevex.customerarea.data.model.SaleOffer

class OfferViewModel(context : Application) : AndroidViewModel(context){

    var offersList: ArrayList<SaleOffer>? = null
    var context = context
    val privateOffersList = ArrayList<SaleOffer>()
    val businessOffersList = ArrayList<SaleOffer>()

    /**
     * Starts false so observers build nothing until fillSections has split the list.
     */
    private val _sectionAreReadyToBeSet = MutableLiveData(false)
    val sectionAreReadyToBeSet : LiveData<Boolean> = _sectionAreReadyToBeSet

    fun fillSections(){
        // Filled afresh: a new view of the fragment (rotation) calls this again on this ViewModel.
        privateOffersList.clear()
        businessOffersList.clear()
        // Requires offersList to be set first; the !! throws otherwise.
        for(i in offersList!!.indices) {
            //Customer type 1 marks private offers, everything else is business
            if(offersList!![i].customerType == 1) {
                privateOffersList.add(offersList!![i])
            } else {
                businessOffersList.add(offersList!![i])
            }
        }

        /*
        Creating an empty SaleOffer objects so if there are no items on the lists
        the list won't be null and the section can be added to the main RecyclerView.
        When user select one of these empty items no action are taken.
        */
        if(privateOffersList.isEmpty()) {
            privateOffersList.add(SaleOffer())
        }
        if(businessOffersList.isEmpty()) {
            businessOffersList.add(SaleOffer())
        }

        // Sets the value directly, so this must run on the main thread; observers then build the
        // sections.
        _sectionAreReadyToBeSet.value = true
    }
}
