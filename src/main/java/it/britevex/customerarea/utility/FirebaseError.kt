package it.britevex.customerarea.utility

/**
 * Texts shown for Firebase sign-in failures.
 */
enum class FirebaseError(val value: String) {
    FIREBASE_WRONG_PASSWORD("E-mail o password errata, riprova!")
}
