package it.britevex.customerarea.ui.filters

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import it.britevex.customerarea.CustomerAreaApplication
import it.britevex.customerarea.data.repository.CustomerAreaRepository
import it.britevex.customerarea.utility.GenericUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FiltersFragmentViewModel(context: Application): AndroidViewModel(context) {
    public var context: Application = context

    private val repository: CustomerAreaRepository = CustomerAreaApplication().repository

    /**
     * Returns the same instance this ViewModel uses.
     */
    fun getRepository(): CustomerAreaRepository{
        return repository
    }

    fun resetSaledDocTable(){
        // Runs on IO without waiting, so rows may remain right after this returns. Cancelled with
        // the ViewModel.
        viewModelScope.launch(Dispatchers.IO + GenericUtils.exceptionHandler) {
            repository.deleteSaleDocuments();
        }
    }
}
