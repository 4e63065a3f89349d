/*
 * Gson-mapped file reply: a file name and the file content as a string, both empty by default.
 */
package it.britevex.customerarea.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SaleDocumentPdf {
    @SerializedName("filename")
    @Expose
    var filename: String = ""

    @SerializedName("file")
    @Expose
    var file: String = ""
}
