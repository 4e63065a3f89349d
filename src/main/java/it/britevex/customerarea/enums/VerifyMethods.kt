package it.britevex.customerarea.enums

/**
 * mytype starts at 1, so it is one more than each entry's ordinal.
 */
enum class VerifyMethods(val mytype: Int) {
    EMAIL(1), SMS(2)
}
