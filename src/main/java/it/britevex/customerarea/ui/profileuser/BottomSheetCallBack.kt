/*
 * Single-method listener type passed into AppIconChangeBottomSheetFragment.newInstance.
 */
package it.britevex.customerarea.ui.profileuser

interface BottomSheetCallBack {
    fun onCLickStandard()
}
