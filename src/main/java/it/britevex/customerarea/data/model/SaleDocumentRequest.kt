/*
 * Parameters for a paged document query; page and pageSize both default to 1.
 */
package it.britevex.customerarea.data.model

data class SaleDocumentRequest(
  var token: String?,
  var filters: String?,
  var sorts: String?,
  var page:Int = 1,
  var pageSize:Int = 1
)
