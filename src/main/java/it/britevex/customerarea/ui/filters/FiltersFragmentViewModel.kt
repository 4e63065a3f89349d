package it.britevex.customerarea.ui.filters

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import it.britevex.customerarea.CustomerAreaApplication
import it.britevex.customerarea.data.repository.CustomerAreaRepository
import it.britevex.customerarea.utility.GenericUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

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
        // Runs on IO and is waited for, so the bills list reloaded next finds no old rows.
        // Cancelled with the ViewModel.
        runBlocking { viewModelScope.launch(Dispatchers.IO + GenericUtils.exceptionHandler) {
            repository.deleteSaleDocuments();
        }.join() }
    }
}
