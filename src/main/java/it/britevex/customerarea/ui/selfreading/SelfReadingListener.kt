/*
 * Callback for a self reading item click, passing its name and number.
 */
package it.britevex.customerarea.ui.selfreading

interface SelfReadingListener {
    fun onSelfReadingClicked(name: String, number: String)
}
