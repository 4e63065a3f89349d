/*
 * Callback for a clicked supply, given its number, alias and service type.
 */
package it.britevex.customerarea.ui.supply

interface SupplyListener {
	fun onSupplyClicked(
		number: String?,
		alias:String?,
		serviceType: Int?
	)
}
