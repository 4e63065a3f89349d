/*
 * Keeps API version strings as compile-time constants.
 */
package it.britevex.customerarea.utility

object Constants {
    const val API_VERSION_1_0 = "1.0"
    const val API_VERSION_1_1 = "1.1"
    const val API_VERSION_2_0 = "2.0"
}
