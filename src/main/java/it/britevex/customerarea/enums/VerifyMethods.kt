package it.britevex.customerarea.enums

/**
 * type starts at 1, so it is one more than each entry's ordinal.
 */
enum class VerifyMethods(val type: Int) {
    EMAIL(1), SMS(2)
}
