package it.britevex.customerarea.utility

/**
 * Labels of the filter chips and of the offer customer types. They are stored as the chosen
 * filters, so they must differ from each other and from any customer code.
 */
enum class FilterTags(val value: String) {
    TAG_LUCE("Luce"),
    TAG_GAS("Gas"),
    TAG_PAG("Pagato"),
    TAG_IN_AGG("In aggiornamento"),
    TAG_DA_PAG("Da pagare"),
    TAG_FATT("Fattura"),
    TAG_NOTE_DC("Nota di credito"),
    TAG_MONOSITE("Monosito"),
    TAG_MULTISITE("Multisito"),
    TAG_BUSINESS("Business"),
    TAG_DOMESTIC("Domestico")
}
