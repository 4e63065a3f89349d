package it.britevex.customerarea.ui.salesdocuments

/**
 * Interfaccia che notifica una implementazione
 * quando un user clicca su una sale document card della lista.
 */

interface SaleDocumentListener {
    /**
     * Receives the number of the sale document whose card was clicked.
     */
    fun onSaleDocumentClicked(number:String)
}
