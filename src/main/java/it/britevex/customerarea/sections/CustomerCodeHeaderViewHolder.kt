/*
 * Holds a header row view and writes a given customer code string into its customerHeader text.
 */
package it.britevex.customerarea.sections

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import it.britevex.customerarea.R

class CustomerCodeHeaderViewHolder(val v: View): RecyclerView.ViewHolder(v) {

    fun onBindViews(customerCode: String){
        v.findViewById<TextView>(R.id.customerHeader)
            .text = customerCode
    }
}
