/*
 * Loads sale offers off the main thread and reports the outcome through two LiveData flags that
 * the activity observes. getOffers launches on the main dispatcher and waits for fetchOffers on
 * IO. It then sorts each offer into the caller's light or gas list and sets hasOffers to true. A
 * null or non-list response sets hasServerError instead. responseResult keeps the raw response for
 * the activity to check.
 */
package it.britevex.customerarea.ui.offers

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import it.britevex.customerarea.CustomerAreaApplication
import it.britevex.customerarea.data.model.SaleOffer
import it.britevex.customerarea.data.model.ServerResponseList
import it.britevex.customerarea.data.repository.CustomerAreaRepository
import it.britevex.customerarea.utility.GenericUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OffersActivityViewModel(context: Application) : AndroidViewModel(context){

    var context = context
    private val _hasOffers = MutableLiveData<Boolean>(false)
    val hasOffers: LiveData<Boolean> = _hasOffers
    var responseResult : Any?= null
    private val _hasServerError = MutableLiveData<Boolean>(false)
    val hasServerError: LiveData<Boolean> = _hasServerError

    /**
     * DI: instantiate the CustomerAreaApplication so that it provides us with the CustomerAreaRepository.
     */
    val repository: CustomerAreaRepository = CustomerAreaApplication().repository

    fun getOffers(lightOffersList: java.util.ArrayList<SaleOffer>, gasOffersList: java.util.ArrayList<SaleOffer>){
        viewModelScope.launch(Dispatchers.Main + GenericUtils.exceptionHandler) {
            responseResult = fetchOffers()

            if (responseResult != null) {
                if (responseResult is ServerResponseList<*>){
                    val offers: ServerResponseList<SaleOffer> = responseResult as ServerResponseList<SaleOffer>
                    // Offers are sorted by serviceType: 1 goes to light and any other value goes
                    // to gas. For types [1, 2, 1], light gets two offers and gas gets one. Offers
                    // are appended to whatever the lists already hold.
                    for (i in 0 until offers.data!!.size){
                        if(offers.data!![i].serviceType == 1){
                            lightOffersList.add(offers.data!![i])
                        }else{
                            gasOffersList.add(offers.data!![i])
                        }
                    }
                    _hasOffers.value = true
                }else{
                    _hasServerError.value = true
                }

            }else{
                _hasServerError.value = true
            }
        }
    }

    /**
     * Returns the repository result unchanged, typed Any? so that getOffers can tell a
     * ServerResponseList from any other response.
     */
    suspend fun fetchOffers(): Any? {
        return withContext(Dispatchers.IO + GenericUtils.exceptionHandler) {
            repository.getSaleOffers()

        }
    }
}
