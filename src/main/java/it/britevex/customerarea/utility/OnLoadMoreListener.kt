package it.britevex.customerarea.utility

/**
 * Callback invoked when more items should be loaded
 */
interface OnLoadMoreListener {
    /**
     * Implementers fetch and append the next batch of items here.
     */
    fun onLoadMore()
}
