/*
 * Names sale document outcomes; entries given no message default to an empty messageValue string.
 */
package it.britevex.customerarea.enums

/**
 * It is a var, so assigning it changes the text for every reader of that entry.
 */
enum class SaleDocumentDetailMessages(var messageValue: String = "") {
    NONE,
    GENERAL_ERROR,
    BILL_NOT_FOUND("Si è verificato un errore nel ricevere la bolletta, riprova!"),
    PDF_STORE_ERROR,
    BILL_ERROR("Si è verificato un problema nel ricevere il Pdf, riprova!"),
    SERVER_ERROR("Si è verificato un problema del server, riprova!")

}
