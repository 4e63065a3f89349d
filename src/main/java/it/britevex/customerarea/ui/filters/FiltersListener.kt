/*
 * Receives a chosen filter together with the tag of its section.
 */
package it.britevex.customerarea.ui.filters

interface FiltersListener {
    fun onFilterClicked(filter: String, sectionTag: String)
}
