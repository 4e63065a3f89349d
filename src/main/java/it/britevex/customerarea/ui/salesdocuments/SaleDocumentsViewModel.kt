/*
 * Keeps a list of sale documents for the screen, backed by a local cache in the repository and a
 * paged remote list fetched with a Firebase ID token. fetchSaleDocuments serves the cache when it
 * has rows and otherwise loads page 1; refreshAll clears the cache and loads page 1 again;
 * loadMoreData fetches a later page into pageList, which storeListData then writes to the cache.
 * Remote rows are grouped by year, with a header entry inserted whenever the year changes. Results
 * reach the UI only through LiveData flags, and paging state is shared through maxPage and
 * SaleDocumentsFragment's static currentPage and currentYear.
 */
package it.britevex.customerarea.ui.salesdocuments

import android.app.Application
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GetTokenResult

import it.britevex.customerarea.CustomerAreaApplication
import it.britevex.customerarea.data.model.SaleDocument
import it.britevex.customerarea.data.model.SaleDocumentJson
import it.britevex.customerarea.data.model.ServerResponse
import it.britevex.customerarea.enums.DataType
import it.britevex.customerarea.enums.SaleDocumentDetailMessages
import it.britevex.customerarea.ui.filters.FiltersPreferences
import it.britevex.customerarea.utility.DateUtils
import it.britevex.customerarea.utility.GenericUtils
import it.britevex.customerarea.utility.extensions.getTAG

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SaleDocumentsViewModel(val context: Application) : AndroidViewModel(context) {
    /**
     * Cache snapshot read by fetchSaleDocuments and hideIfListIsNotNull; as a lateinit it throws
     * if read before either of them has assigned it.
     */
    lateinit var list: List<SaleDocument>
    companion object {
        /** Page count from the last response; like SaleDocumentsFragment.currentPage it outlives this view model. */
        var maxPage: Int = 0
    }
    /**
     * Rows of the most recently loaded page with year headers mixed in; null until
     * getSaleDocuments or loadMoreData has handled a ServerResponse.
     */
    var pageList: ArrayList<SaleDocument>? = null
    /**
     * Set in the token listeners of fetchSaleDocuments and refreshAll; loadMoreData uses its own
     * listener result and leaves this untouched.
     */
    lateinit var token: GetTokenResult
    /**
     * Records which kind of error was last shown through showSneaker, alongside the message text
     * itself.
     */
    var stringMessage: SaleDocumentDetailMessages =
        SaleDocumentDetailMessages.NONE
    /**
     * Unlike the private flags below, these two are set both ways, so that only one of the error
     * cards is on after an empty page.
     */
    val showErrorCard = MutableLiveData(false)
    val showFilterErrorCard = MutableLiveData(false)

    /**
     * Serves both the local cache (read, insert, delete) and the remote paged list call.
     */
    val repository = CustomerAreaApplication().repository

    /**
     * Within this class each private flag below is only ever set to true; none is reset here.
     */
    private val _addArrayList = MutableLiveData(false)
    val addArrayList: LiveData<Boolean>
        get() = _addArrayList

    private val _refreshDone = MutableLiveData(false)
    val refreshDone: LiveData<Boolean>
        get() = _refreshDone

    private val _refreshUIStuff = MutableLiveData(false)
    val refreshUIStuff: LiveData<Boolean>
        get() = _refreshUIStuff

    private val _canLoadMoreData = MutableLiveData(false)
    val canLoadMoreData: LiveData<Boolean>
        get() = _canLoadMoreData

    private val _hideVeil = MutableLiveData(false)
    val hideVeil: LiveData<Boolean>
        get() = _hideVeil

    private val _adapterListsOnMainThread = MutableLiveData(false)
    val adapterListsOnMainThread: LiveData<Boolean>
        get() = _adapterListsOnMainThread

    private var _showSneaker = MutableLiveData("")
    val showSneaker: LiveData<String>
        get() = _showSneaker

    /**
     * Reads the cache on the IO dispatcher and switches to Main before touching LiveData. A
     * non-empty cache just raises addArrayList; an empty one asks for the current user's ID token,
     * passing false so Firebase may return its cached token unless it has expired, and does
     * nothing with no signed-in user. A loaded page 1 marks page 2 as the next to fetch, is
     * written to the cache, and only then raises adapterListsOnMainThread; a null page leaves
     * currentPage and the cache unchanged.
     */
    fun fetchSaleDocuments(filtersString: String) {
        viewModelScope.launch(Dispatchers.IO + GenericUtils.exceptionHandler) {
            list = repository.getAllSaleDocuments()

            withContext(Dispatchers.Main) {
                if (list.isNotEmpty())
                    _addArrayList.value = true
                else
                    FirebaseAuth.getInstance().currentUser?.getIdToken(false)
                        ?.addOnSuccessListener { result ->
                            token = result
                            viewModelScope.launch(Dispatchers.IO + GenericUtils.exceptionHandler) {
                                val page = getSaleDocuments(filtersString, 1, token.token!!)
                                    ?: return@launch

                                SaleDocumentsFragment.currentPage = 2
                                repository.insertSaleDocuments(page.toList())
                                withContext(Dispatchers.Main) {
                                    _adapterListsOnMainThread.value = true
                                }
                            }
                        }
            }
        }
    }

    /**
     * Raises hideVeil only when the cache holds rows; an empty cache leaves the veil as it is.
     */
    fun hideIfListIsNotNull() {
        viewModelScope.launch(Dispatchers.IO + GenericUtils.exceptionHandler) {
            list = repository.getAllSaleDocuments()
            withContext(Dispatchers.Main) {
                if (list.isNotEmpty())
                    _hideVeil.value = true
            }
        }
    }

    /**
     * Fetches one page on IO, then handles the response on Main because it writes LiveData values
     * directly. A ServerResponse becomes pageList with year headers; a String response raises the
     * server-error notice; anything else ends in null. For example, rows in years A, A, B give
     * [header A, row, row, header B, row] and leave currentYear at B.
     */
    private suspend fun getSaleDocuments(
        filtersString: String,
        page: Int,
        token: String
    ): ArrayList<SaleDocument>? {


        return withContext(Dispatchers.IO) {
            // The code below treats this value as either a ServerResponse or an error String.
            val response: Any? = repository.getSaleDocumentsList(
                "Bearer $token",
                filtersString,
                "-date",
                page,
                null
            )

            return@withContext withContext(Dispatchers.Main) {
                if (response is ServerResponse<*>) {
                    val responseData = response.data as SaleDocumentJson
                    val saleDocuments = responseData.saleDocuments
                    // A fresh list on each call, so a previous page's rows never carry over.
                    pageList = arrayListOf()

                    // An empty page makes this return null before maxPage or currentYear is
                    // touched. The filter card shows only when a filter is set, the error card
                    // otherwise, so a plain empty result and a filtered-out one are told apart.
                    when (saleDocuments!!.size) {
                        0 -> {
                            Log.i(getTAG(this), "getSaleDocuments : no data")
                            return@withContext if (FiltersPreferences.isFilterSet()) {
                                showFilterErrorCard.value = true
                                showErrorCard.value = false
                                null
                            } else {
                                showFilterErrorCard.value = false
                                showErrorCard.value = true
                                null
                            }


                        }
                    }

                    // loadMoreData checks against this to stop asking for pages past the last one.
                    maxPage = responseData.pages!!
                    // Seeding currentYear from the first row puts a header ahead of the first
                    // group, whatever year an earlier page ended on.
                    SaleDocumentsFragment.currentYear =
                        DateUtils.parseDate(saleDocuments[0].date!!, DataType.YYYY).toInt()

                    // An entry holding only the year in its number starts each year's group
                    val dataItem = SaleDocument()
                    dataItem.number = SaleDocumentsFragment.currentYear.toString()
                    pageList!!.add(dataItem)


                    // A row whose year differs from currentYear gets a new header first and moves
                    // currentYear to it; a year whose rows are not consecutive gets one header per
                    // run.
                    saleDocuments.forEach {
                        if (SaleDocumentsFragment.currentYear == DateUtils.parseDate(it.date!!, DataType.YYYY).toInt()) {
                            pageList!!.add(it)
                        } else {

                            val year = DateUtils.parseDate(it.date!!, DataType.YYYY).toInt()
                            val otherYearItem = SaleDocument()
                            otherYearItem.number = year.toString()
                            SaleDocumentsFragment.currentYear = year
                            pageList!!.add(otherYearItem)

                            pageList!!.add(it)
                        }
                    }

                    return@withContext pageList

                } else {
                    if (response is String) {
                        stringMessage = SaleDocumentDetailMessages.SERVER_ERROR
                        _showSneaker.value = SaleDocumentDetailMessages.SERVER_ERROR.messageValue
                    }
                }
                // Any response that is neither a ServerResponse nor a String, null included, ends
                // here with no notice shown.
                null
            }
        }

    }

    /**
     * The delete is launched as its own coroutine and not awaited, while the insert runs only
     * after the network round trip. refreshUIStuff is raised as soon as the token arrives, before
     * the fetch; on success the adapter and refreshDone flags are raised before the page is
     * written back to the cache.
     */
    fun refreshAll(filtersString: String) {
        Log.i(getTAG(this), "refreshAll started")
        try {
            deleteSaleDocAction()

            FirebaseAuth.getInstance().currentUser?.getIdToken(false)
                ?.addOnSuccessListener { result ->
                    token = result
                    _refreshUIStuff.value = true
                    viewModelScope.launch(Dispatchers.IO + GenericUtils.exceptionHandler) {
                        val page = getSaleDocuments(
                            filtersString,
                            1,
                            token.token!!
                        )
                        // On a null result the cache stays cleared and the error card is shown,
                        // unless the filters matched nothing and the filter card shows instead.
                        if (page==null) {
                            withContext(Dispatchers.Main) {
                                Log.i(getTAG(this), "refreshAll : no data")
                                if (showFilterErrorCard.value != true) showErrorCard.value = true
                            }
                            return@launch
                        }
                        pageList = page

                        withContext(Dispatchers.Main) {
                            _adapterListsOnMainThread.value = true
                            _refreshDone.value = true
                        }
                        repository.insertSaleDocuments(page.toList())
                    }
                }

        } catch (e: Exception) {
            // Only exceptions thrown synchronously while requesting the token reach here; errors
            // inside the listener's coroutine go to GenericUtils.exceptionHandler.
            stringMessage = SaleDocumentDetailMessages.GENERAL_ERROR
            _showSneaker.value = e.localizedMessage!!
        }
    }

    /**
     * Continues the year grouping from SaleDocumentsFragment.currentYear, so rows of the year the
     * previous page ended on get no second header. It neither advances currentPage nor writes the
     * cache, and raises canLoadMoreData even when the page was empty.
     */
    fun loadMoreData(currentPage: Int, filtersString: String) {
        Log.i(getTAG(this), "LoadMoreData started")
        try {
            // With maxPage 3, page 4 returns at once; while maxPage is still 0 because no response
            // has set it, every page from 1 up returns too.
            if (currentPage > maxPage) return
            FirebaseAuth.getInstance().currentUser?.getIdToken(false)
                ?.addOnSuccessListener { result ->
                    viewModelScope.launch(Dispatchers.IO + GenericUtils.exceptionHandler) {
                        val response = repository.getSaleDocumentsList(
                            "Bearer ${result.token}",
                            filtersString,
                            "-date",
                            currentPage,
                            null
                        )

                        if (response != null) {
                            if (response is ServerResponse<*>) {
                                val responseData = response.data as SaleDocumentJson
                                // Updated from every page, so this stop check always uses the
                                // latest count.
                                maxPage = responseData.pages!!
                                val saleDocuments = responseData.saleDocuments
                                // pageList is replaced with only this page's rows, so
                                // storeListData after this stores just the new page.
                                pageList = arrayListOf()

                                    saleDocuments!!.forEach {
                                        if (SaleDocumentsFragment.currentYear == DateUtils.parseDate(
                                                it.date!!, DataType.YYYY
                                            ).toInt()
                                        )
                                            pageList!!.add(it)
                                        else {
                                            val dataItem = SaleDocument()
                                            SaleDocumentsFragment.currentYear = DateUtils.parseDate(
                                                it.date!!, DataType.YYYY
                                            ).toInt()
                                            dataItem.number = SaleDocumentsFragment.currentYear.toString()
                                            pageList!!.add(dataItem)
                                            pageList!!.add(it)
                                        }
                                    }

                                withContext(Dispatchers.Main) {
                                    _canLoadMoreData.value = true
                                }

                            } else {
                                // A non-null response that is not a ServerResponse is shown as its
                                // message text.
                                withContext(Dispatchers.Main) {
                                    stringMessage = SaleDocumentDetailMessages.GENERAL_ERROR
                                    _showSneaker.value = response as String
                                }
                            }
                        } else {
                            // A null response shows a fixed message instead.
                            withContext(Dispatchers.Main) {
                                stringMessage = SaleDocumentDetailMessages.GENERAL_ERROR
                                _showSneaker.value = "Si è verificato un errore nell'accedere alle bollette, riprova!"
                            }
                        }
                    }
                }

        } catch (e: Exception) {
            // Same synchronous-only scope as the catch in refreshAll.
            stringMessage = SaleDocumentDetailMessages.GENERAL_ERROR
            _showSneaker.value = e.localizedMessage!!
        }
    }

    /**
     * The list is copied when the coroutine runs on IO, so the write holds the rows pageList had
     * at that moment.
     */
    fun storeListData() {
        viewModelScope.launch(Dispatchers.IO + GenericUtils.exceptionHandler) {
            // This requires a prior successful page load, since pageList is null until one has
            // run.
            repository.insertSaleDocuments(pageList!!.toList())
        }
    }

    /**
     * Fire-and-forget: callers get no signal of when the delete has finished.
     */
    private fun deleteSaleDocAction() {
        viewModelScope.launch(Dispatchers.IO + GenericUtils.exceptionHandler) {
            repository.deleteSaleDocuments()
        }
    }
}
