/*
 * Callback for a tap on a sale offer, giving its type and position.
 */
package it.britevex.customerarea.ui.offers

interface SaleOffersListener {
    fun onSaleOfferClicked(type: String, position: Int)
}
