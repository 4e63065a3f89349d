/*
 * Lists date layouts by name only; the entries carry no pattern string.
 */
package it.britevex.customerarea.enums

enum class DataType {
    DD_MONTH_YYYY, DD_MM_YYYY_BY_SLASH, DD_MONTH, YYYY, DD_MM, MM
}
