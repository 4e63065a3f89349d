package it.britevex.customerarea.enums

/**
 * Outcome of sending a self reading. NONE and GENERAL_ERROR carry no text: the error text comes
 * from the server or the exception.
 */
enum class SelfReadingStringMessages(var messageValue: String = "") {
    NONE,
    GENERAL_ERROR,
    MULTIPLE_SELF_READING_ERROR("Si è verificato un errore nel ricevere i dati della fornitura, riprova!"),
    SELF_READING_ERROR("Si è verificato un errore nel ricevere i dati dell'autolettura, riprova!"),
    SELF_READING_DONE("Autolettura inviata con successo!")
}
