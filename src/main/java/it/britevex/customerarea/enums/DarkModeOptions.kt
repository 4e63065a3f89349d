/*
 * Maps each dark mode choice to a fixed integer, from zero to two.
 */
package it.britevex.customerarea.enums

enum class DarkModeOptions(val choice: Int) {

    LIGHT_MODE(0),
    DARK_MODE(1),
    SYSTEM_MODE(2)

}
