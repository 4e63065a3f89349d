package it.britevex.customerarea.ui.selfreading

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.auth.FirebaseAuth
import it.britevex.customerarea.CustomerAreaApplication
import it.britevex.customerarea.data.model.SelfReadingValue
import it.britevex.customerarea.data.model.ServerError
import it.britevex.customerarea.data.model.ServerResponse
import it.britevex.customerarea.data.repository.CustomerAreaRepository
import it.britevex.customerarea.enums.SelfReadingStringMessages
import it.britevex.customerarea.utility.GenericUtils
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SelfReadingDetailViewModel : ViewModel() {

    val repository: CustomerAreaRepository = CustomerAreaApplication().repository

    /**
     * Day/month text with no zero padding; MONTH is zero-based, so 5 March gives "5/3".
     */
    var currentDate = Calendar.getInstance()[Calendar.DAY_OF_MONTH].toString()+"/"+(Calendar.getInstance()[Calendar.MONTH] + 1)
    var flashlight = true

    /**
     * Set by both fetch results, the meter-reading result last. setValue notifies active observers
     * at once, so an observer of setResponse sees the first result. After both arrive it holds
     * the meter-reading result.
     */
    lateinit var responseReadingValue: ServerResponse<*>
    var number: String = ""
    var stringMessages: SelfReadingStringMessages = SelfReadingStringMessages.NONE
    private var _showSentOK: MutableLiveData<String> = MutableLiveData("")
    val showSentOK: LiveData<String> = _showSentOK
    private var _setResponse = MutableLiveData(false)
    val setResponse: LiveData<Boolean> = _setResponse
    private var _flameResponse = MutableLiveData(false)
    val flameResponse: LiveData<Boolean> = _flameResponse

    /** This method retrieve Self Meter Reading data from APIs.
     * 1) Retrieve the user's token for the resource;
     * 2) Retrieve the Reading data using the user's token;
     * 3) Fill up the LiveData which user Self Reading Fragment is observing.
     */
    fun fetchFirebaseAuthData() {
        // Only covers starting the token request. A failed token request is shown through its
        // failure listener; failures inside the coroutine go to GenericUtils.exceptionHandler.
        try {
            //Retrieve the user's token
            val user = FirebaseAuth.getInstance().currentUser
            // With no signed-in user nothing is requested and no LiveData changes. Passing false
            // lets Firebase reuse a cached, unexpired token.
            user?.getIdToken(false)
                ?.addOnSuccessListener { getTokenResult ->
                    viewModelScope.launch(Dispatchers.IO + GenericUtils.exceptionHandler) {
                        val pdrResponse = repository.getPdr("Bearer " + getTokenResult.token, number)
                        // Runs only after getPdr returns, since both calls are sequential on IO.
                        val readingResponse = repository.getSelfMeterReading("Bearer " + getTokenResult.token, number)
                        // LiveData.value must be set on the main thread.
                        withContext(Dispatchers.Main + GenericUtils.exceptionHandler) {
                            //Fill up the LiveData which user Self Reading Fragment is observing.
                            if (pdrResponse != null) {
                                if (pdrResponse is ServerResponse<*>){
                                        responseReadingValue = pdrResponse
                                        _setResponse.value = true
                                    }
                                    else {
                                        //If data retrieving fail at first step, continue with second if.
                                        stringMessages = SelfReadingStringMessages.GENERAL_ERROR
                                        // Any other non-null result is a ServerError or a message
                                        // string.
                                        _showSentOK.value = (pdrResponse as? ServerError)?.error?.message ?: (pdrResponse as? String)
                                    }
                            } else {
                                // A null first result maps to this message.
                                stringMessages = SelfReadingStringMessages.MULTIPLE_SELF_READING_ERROR
                                _showSentOK.value = SelfReadingStringMessages.MULTIPLE_SELF_READING_ERROR.messageValue
                            }
                            // Checked whatever the first result was. Any message set here
                            // overwrites the one from the first block.
                            if (readingResponse != null) {
                                when (readingResponse) {
                                    is ServerResponse<*> -> {
                                        responseReadingValue = readingResponse
                                        _flameResponse.value = true
                                    }
                                    is ServerError -> {
                                        stringMessages = SelfReadingStringMessages.GENERAL_ERROR
                                        _showSentOK.value = readingResponse.error?.message
                                    }
                                    else -> {
                                        stringMessages = SelfReadingStringMessages.GENERAL_ERROR
                                        _showSentOK.value = (readingResponse as String)
                                    }
                                }
                            } else {
                                stringMessages = SelfReadingStringMessages.SELF_READING_ERROR
                                _showSentOK.value = SelfReadingStringMessages.SELF_READING_ERROR.messageValue
                            }
                        }
                    }
                }
                ?.addOnFailureListener { e ->
                    stringMessages = SelfReadingStringMessages.GENERAL_ERROR
                    _showSentOK.value = e.localizedMessage
                }
        }
        catch (e: Exception){
            stringMessages = SelfReadingStringMessages.GENERAL_ERROR
            _showSentOK.value = e.localizedMessage!!
        }
    }

    /**
     * This method is used to send self reading data to APIs.
     * 1) Retrieve the user's token for the resource;
     * 2) Send the data using the user's token;
     * 3) Fill up the LiveData which user Self Reading Fragment is observing.
     */
    fun doFirebaseCheck(value: SelfReadingValue) {
        try {
            //Retrieve user's token for send self reading data to APIs.
            val user = FirebaseAuth.getInstance().currentUser
            user?.getIdToken(false)
                ?.addOnSuccessListener { getTokenResult ->
                    viewModelScope.launch(Dispatchers.IO + GenericUtils.exceptionHandler) {
                        // Here a null result means the reading was accepted.
                        val output =
                            repository.setLastSelfMeterReading("Bearer " + getTokenResult.token, number, value)
                        withContext(Dispatchers.Main + GenericUtils.exceptionHandler) {
                            //Fill up the LiveData which user Self Reading Fragment is observing.
                            if (output != null) {
                                // Only String and ServerError results update the LiveData. Any
                                // other non-null type leaves them unchanged.
                                when(output){
                                    is String -> {
                                        stringMessages = SelfReadingStringMessages.GENERAL_ERROR
                                        _showSentOK.value = output
                                    }
                                    is ServerError -> {
                                        stringMessages = SelfReadingStringMessages.GENERAL_ERROR
                                        _showSentOK.value = output.error?.message
                                    }
                                }
                            } else {
                                // Success is reported through the same showSentOK channel as
                                // errors. stringMessages tells them apart.
                                stringMessages = SelfReadingStringMessages.SELF_READING_DONE
                                _showSentOK.value = SelfReadingStringMessages.SELF_READING_DONE.messageValue
                            }
                        }
                    }
                }
                ?.addOnFailureListener { e ->
                    stringMessages = SelfReadingStringMessages.GENERAL_ERROR
                    _showSentOK.value = e.localizedMessage
                }
        }
        catch (e: Exception){
            stringMessages = SelfReadingStringMessages.GENERAL_ERROR
            _showSentOK.value = e.localizedMessage!!
        }
    }
}
