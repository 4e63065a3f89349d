package it.britevex.customerarea.enums

/**
 * Rows of the profile settings list; optionName is the row label and the key its click is matched
 * by.
 */
enum class ProfileNavigation(val optionName: String) {
    GO_TO_USER_DATA("Dati utente"),
    GO_TO_CLIENT_CODES("Codici cliente")
}
