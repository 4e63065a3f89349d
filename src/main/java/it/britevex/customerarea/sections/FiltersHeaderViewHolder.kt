/*
 * Holds a filters header view and shows the header text in upper case.
 */
package it.britevex.customerarea.sections

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import it.britevex.customerarea.R

import java.util.Locale

class FiltersHeaderViewHolder(val v: View): RecyclerView.ViewHolder(v) {
    fun onBindViews(header: String) {
        // Locale.ROOT keeps the case mapping the same whatever the device locale is.
        v.findViewById<TextView>(R.id.filterHeader).text = header.toUpperCase(Locale.ROOT)
    }
}
