/*
 * Holds the string keys for registration fields and the sign-in provider identifiers.
 */
package it.britevex.customerarea.utility

/**
 * Keys for registration data transmission
 */
enum class RegistrationKeys(val value: String){
    NEW_USER_NAME("userName"),
    NEW_USER_SURNAME("userSurname"),
    NEW_USER_EMAIL("userEmail"),
    /**
     * These provider strings match Firebase Auth provider IDs, with "password" for email sign-in.
     */
    APPLE_PROVIDER("apple.com"),
    GOOGLE_PROVIDER("google.com"),
    FACEBOOK_PROVIDER("facebook.com"),
    EMAIL_PROVIDER("password")
}
