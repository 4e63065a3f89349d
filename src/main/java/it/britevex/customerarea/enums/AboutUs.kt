package it.britevex.customerarea.enums

/**
 * Rows of the "about us" list in the profile; supportName is the row label and the key its click
 * is matched by, so each must be distinct.
 */
enum class AboutUs(val supportName: String) {
    GO_TO_AB_CONTACTS("Contattaci"),
    GO_TO_AB_FACEBOOK("Facebook"),
    GO_TO_AB_INSTAGRAM("Instagram"),
    GO_TO_AB_WEB_SITE("Sito web")
}
