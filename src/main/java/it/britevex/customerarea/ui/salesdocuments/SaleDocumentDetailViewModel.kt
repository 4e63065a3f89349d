/*
 * Loads one sale document and its PDF for the signed-in Firebase user and reports the results to
 * the screen through LiveData. Both fetch methods get an ID token, call the repository on the IO
 * dispatcher, then switch to the main thread to set LiveData. For the PDF, the Base64 content is
 * decoded, written under the app's external documents folder and handed to a PDF viewer through
 * FileProvider. Each error sets stringMessage to its category and sends the message text through
 * showSneaker.
 */
package it.britevex.customerarea.ui.salesdocuments

import android.annotation.SuppressLint
import android.app.Application
import android.content.Intent
import android.os.Environment
import android.util.Base64

import androidx.core.content.FileProvider
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.firebase.auth.FirebaseAuth

import it.britevex.customerarea.CustomerAreaApplication
import it.britevex.customerarea.data.model.SaleDocument
import it.britevex.customerarea.data.model.SaleDocumentPdf
import it.britevex.customerarea.data.model.ServerError
import it.britevex.customerarea.data.model.ServerResponse
import it.britevex.customerarea.data.repository.CustomerAreaRepository
import it.britevex.customerarea.enums.SaleDocumentDetailMessages
import it.britevex.customerarea.enums.SaleDocumentDetailMessages.*
import it.britevex.customerarea.utility.GenericUtils

import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SaleDocumentDetailViewModel(@SuppressLint("StaticFieldLeak") val context:Application) : AndroidViewModel(context) {

    /**
     * Assigned only in the ServerResponse branch of fetchAllData, just before fillPage turns true;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var saleDoc: SaleDocument
    val repository: CustomerAreaRepository = CustomerAreaApplication().repository
    /**
     * Starts as NONE and afterwards only takes error categories; it is always set together with
     * the showSneaker text.
     */
    var stringMessage: SaleDocumentDetailMessages = NONE
    private var _showSneaker: MutableLiveData<String> = MutableLiveData("")
    val showSneaker: LiveData<String> = _showSneaker
    private var _fillPage: MutableLiveData<Boolean> = MutableLiveData(false)
    val fillPage: LiveData<Boolean> = _fillPage
    private var _saleDocRetrieved: MutableLiveData<Boolean> = MutableLiveData(false)
    val saleDocRetrieved: LiveData<Boolean> = _saleDocRetrieved
    /**
     * Set true at the end of every response branch of fetchSaleDocPdf, whether the call succeeded
     * or failed.
     */
    private var _revertAnimation: MutableLiveData<Boolean> = MutableLiveData(false)
    val revertAnimation: LiveData<Boolean> = _revertAnimation



    /**
     * The authority must match a FileProvider declared for this package, otherwise getUriForFile
     * throws; NEW_TASK is needed because the activity is started from an application context.
     */
    private fun openFile(file: File) {
        val uri = FileProvider.getUriForFile(context, context.applicationContext.packageName + ".provider", file)
        val openFileIntent = Intent(Intent.ACTION_VIEW)
        openFileIntent.setDataAndType(uri, "application/pdf")
        openFileIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        openFileIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(openFileIntent)
        file.deleteOnExit()
    }


    /**
     * If there is no signed-in user, nothing is posted. The try only covers the synchronous setup;
     * code in the listener and coroutine runs later, and its exceptions, such as number!! on null,
     * go to GenericUtils.exceptionHandler.
     */
    fun fetchAllData(number:String?){
        try {
            val mAuth = FirebaseAuth.getInstance()
            val mUser = mAuth.currentUser
            if (mUser != null){
                // With false, the cached token is reused unless it has expired. Only success is
                // handled, so a token failure shows no message.
                mUser.getIdToken(false)?.addOnSuccessListener { task ->
                    viewModelScope.launch (Dispatchers.IO + GenericUtils.exceptionHandler){
                        val response = repository.getSaleDocument("Bearer ${task.token}", number!!)
                        // LiveData.value may only be set on the main thread, hence the switch.
                        withContext(Dispatchers.Main){
                            when (response) {
                                null -> {
                                    stringMessage = BILL_NOT_FOUND
                                    _showSneaker.value = BILL_NOT_FOUND.messageValue
                                }
                                is ServerResponse<*> -> {
                                    // If data is not a SaleDocument, the cast throws
                                    // ClassCastException, which goes to the coroutine's exception
                                    // handler.
                                    saleDoc = response.data as SaleDocument
                                    _fillPage.value = true
                                }
                                is ServerError -> {
                                    stringMessage = GENERAL_ERROR
                                    _showSneaker.value = response.error?.message
                                }
                                else -> {
                                    stringMessage = GENERAL_ERROR
                                    // Any response that is not null, ServerResponse, ServerError
                                    // or a String fails this cast.
                                    _showSneaker.value = response as String
                                }
                            }
                        }
                    }
                }
            }
        } catch (e:Exception){
            stringMessage = GENERAL_ERROR
            _showSneaker.value = e.localizedMessage!!
        }

    }


    /**
     * Any failure in decoding, the path check or writing is caught below and reported as
     * PDF_STORE_ERROR.
     */
    fun storeToPdfAndOpen(base:String?,filename:String){
        val path = "${context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)!!.path}/Bollette_BriteVex/"
        try {
            val dirAb=File(path)
            if (!dirAb.exists()){
                dirAb.mkdirs()
            }
            // Flag 0 is Base64.DEFAULT; malformed input throws IllegalArgumentException.
            val pdfAsBytes: ByteArray = Base64.decode(base,0)
            val filePdf = File(path,filename)
            // Canonical paths resolve ".." and links. For example, "../a.pdf" resolves to the
            // Documents folder itself, which fails startsWith and is rejected. A name such as "."
            // resolves to the folder itself and is also rejected. Path.startsWith compares whole
            // path elements, so a sibling folder like Bollette_BriteVexX does not match.
            val dirCanonical = dirAb.canonicalFile.toPath()
            val fileCanonical = filePdf.canonicalFile.toPath()
            if (!fileCanonical.startsWith(dirCanonical) || fileCanonical == dirCanonical) {
                throw IllegalArgumentException("Invalid file name: $filename")
            }
            // Deleting first means a document with the same name is replaced, not appended to.
            if(filePdf.exists()){
                filePdf.delete()
            }
            filePdf.createNewFile()
            val os: OutputStream = FileOutputStream(filePdf)
            os.write(pdfAsBytes)
            os.flush()
            os.close()
            openFile(filePdf)
        } catch (e:Exception){
            stringMessage = PDF_STORE_ERROR
            _showSneaker.value = e.localizedMessage!!
        }

    }


    /**
     * type is passed unchanged to the repository.
     */
    fun fetchSaleDocPdf(number:String?,type:Int){
        try {
            val mAuth = FirebaseAuth.getInstance()
            val mUser = mAuth.currentUser
            if (mUser != null){
                mUser.getIdToken(false)?.addOnSuccessListener { task ->
                    viewModelScope.launch (Dispatchers.IO + GenericUtils.exceptionHandler){
                        val response = repository.getSaleDocumentPdf("Bearer ${task.token}", number!!,type)
                        withContext(Dispatchers.Main + GenericUtils.exceptionHandler){
                            when (response) {
                                null -> {
                                    stringMessage = BILL_ERROR
                                    _showSneaker.value = BILL_ERROR.messageValue
                                    _revertAnimation.value = true
                                }
                                is ServerResponse<*> -> {
                                    // Observers see saleDocRetrieved before the 300 ms suspending
                                    // delay, which does not block the main thread. Only after the
                                    // delay is the file written and the viewer launched.
                                    _saleDocRetrieved.value = true
                                    delay(300)
                                    val pdf = response.data as SaleDocumentPdf
                                    val fileName = pdf.filename
                                    val file = pdf.file
                                    // storeToPdfAndOpen catches its own errors, so revertAnimation
                                    // is still set after a failed write.
                                    storeToPdfAndOpen(file,fileName)
                                    _revertAnimation.value = true
                                }
                                is ServerError -> {
                                    stringMessage = GENERAL_ERROR
                                    _showSneaker.value = response.error?.message
                                    _revertAnimation.value = true
                                }
                                else -> {
                                    stringMessage = GENERAL_ERROR
                                    _showSneaker.value = response as String
                                    _revertAnimation.value = true
                                }
                            }
                        }
                    }
                }
            }
        } catch (e:Exception){
            // Only reached for failures in the synchronous token setup, not for anything inside
            // the listener.
            stringMessage = GENERAL_ERROR
            _showSneaker.value = e.localizedMessage!!
        }

    }

}
