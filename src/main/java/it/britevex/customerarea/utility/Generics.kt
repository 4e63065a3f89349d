package it.britevex.customerarea.utility

/**
 * Generic string keys
 */
enum class Generics(val value:String) {
    /**
     * Use value, not the enum name, where the key string is expected.
     */
    KEY_EMAIL("email")
}
