package it.britevex.customerarea.utility

/**
 * Row types of the sale documents list.
 */
enum class ViewType(val value: Int) {
    VIEW_TYPE_ITEM(0),
    VIEW_TYPE_HEADING(1),
    VIEW_TYPE_LOADING(2)
}
