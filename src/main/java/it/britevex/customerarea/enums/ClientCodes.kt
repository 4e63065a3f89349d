/*
 * Pairs each client code name with the literal string it carries.
 */
package it.britevex.customerarea.enums

enum class ClientCodes(val codeType: String) {
    EVIL_NUMBER("666"), EASTER_EGG_CODE("63554")
}
