package it.britevex.customerarea.sections

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import it.britevex.customerarea.R
import it.britevex.customerarea.ui.filters.FiltersPreferences
import it.britevex.customerarea.utility.GenericUtils

/**
 * Shows one filter label and marks it as selected if it was chosen before.
 */
class FiltersViewHolder(val v: View, val list: List<String>, val context: Context) : RecyclerView.ViewHolder(v){
    fun onBindViews(position: Int) {

        val currentItem = list[position]
        val textView = v.findViewById<TextView>(R.id.filterText)
        textView.text = currentItem

        // Only the selected style is applied here. An unchecked filter keeps the style its reused
        // view already had.
        if(FiltersPreferences.isPreviouslyChecked(currentItem)){
            //set previously chosen
            v.findViewById<LinearLayout>(R.id.filter_card_linear_layout).background =
                GenericUtils.retrieveDrawable(R.drawable.rounded_rect_blue_filled)

            v.findViewById<TextView>(R.id.filterText).setTextColor(ResourcesCompat.getColor(v.resources, R.color.filter_selected_button_text, null))
        }
    }
}
