package it.britevex.customerarea.sections

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import it.britevex.customerarea.R
import it.britevex.customerarea.utility.GenericUtils

/**
 * Shows one filter label and marks it as selected if it is in the current selection, which starts
 * as the stored choice.
 */
class FiltersViewHolder(val v: View, val list: List<String>, val context: Context, val selected: List<List<String>>) : RecyclerView.ViewHolder(v){
    fun onBindViews(position: Int) {

        val currentItem = list[position]
        val textView = v.findViewById<TextView>(R.id.filterText)
        textView.text = currentItem

        // Both styles are applied here, from the selection as tapped so far, so a reused view
        // never keeps the style of the filter it showed before.
        if(selected.any { it.contains(currentItem) }){
            //set previously chosen
            v.findViewById<LinearLayout>(R.id.filter_card_linear_layout).background =
                GenericUtils.retrieveDrawable(R.drawable.rounded_rect_blue_filled)

            v.findViewById<TextView>(R.id.filterText).setTextColor(ResourcesCompat.getColor(v.resources, R.color.filter_selected_button_text, null))
        } else {
            v.findViewById<LinearLayout>(R.id.filter_card_linear_layout).background =
                GenericUtils.retrieveDrawable(R.drawable.rounded_rect_blue)

            v.findViewById<TextView>(R.id.filterText).setTextColor(ResourcesCompat.getColor(v.resources, R.color.filter_unselected_button_text, null))
        }
    }
}
