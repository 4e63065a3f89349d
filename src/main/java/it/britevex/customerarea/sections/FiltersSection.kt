/*
 * Drives one section of a sectioned RecyclerView: a header and one selectable card per filter
 * string. Each bind styles a card through FiltersViewHolder from filtersSelected. It also installs
 * a tap handler that first tells the listener which filter was tapped, along with this section's
 * tag. The handler then restyles the card from filtersSelected as it stands after that call. The
 * listener must be set before any tap, and filtersSelected must hold at least five lists for
 * isTagChecked.
 */
package it.britevex.customerarea.sections

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

import it.britevex.customerarea.R
import it.britevex.customerarea.ui.filters.FiltersListener
import it.britevex.customerarea.utility.extensions.getTAG

/**
 * Section showing a list of selectable filters under a header
 */
class FiltersSection(private val sectionTAG: String, private val filtersList: ArrayList<String>, private val filtersSelected: ArrayList<ArrayList<String>>, val context: Context, private val header: String) : Section(
    SectionParameters.builder()
        .itemResourceId(R.layout.filter_card)
        .headerResourceId(R.layout.filters_header)
        .build()){

    /**
     * Null until setFiltersListener runs; a tap before then throws at the !! call.
     */
    private var listener : FiltersListener? = null

    override fun getContentItemsTotal(): Int = filtersList.size

    /**
     * The holder gets the same filtersSelected lists, so the style set at bind time and the style
     * set on a tap read one selection.
     */
    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder =
        FiltersViewHolder(
            view,
            filtersList,
            context,
            filtersSelected
        )

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        val viewholder = holder as FiltersViewHolder
        viewholder.onBindViews(position)

        viewholder.v.setOnClickListener { 
            //check if the tag is selected after notifying the listener
            val tagText = filtersList[position]

            // The tap's style is computed after this call, so it reflects any change the listener
            // makes to the lists held in filtersSelected.
            listener!!.onFilterClicked(tagText, sectionTAG)

            // A tag found in the selection gets the filled blue background and the selected text
            // color; otherwise it gets the outlined background and the unselected text color.
            if(isTagChecked(tagText)){
                Log.d(getTAG(), "Tag not checked, check in blue")
                viewholder.v.findViewById<LinearLayout>(R.id.filter_card_linear_layout).background =
                    ResourcesCompat.getDrawable(viewholder.v.resources, R.drawable.rounded_rect_blue_filled, null)

                viewholder.v.findViewById<TextView>(R.id.filterText).setTextColor(ResourcesCompat.getColor(viewholder.v.resources, R.color.filter_selected_button_text, null))
            }else{
                Log.d(getTAG(), "Tag already checked, unckeck in white")
                viewholder.v.findViewById<LinearLayout>(R.id.filter_card_linear_layout).background =
                    ResourcesCompat.getDrawable(viewholder.v.resources, R.drawable.rounded_rect_blue, null)

                viewholder.v.findViewById<TextView>(R.id.filterText).setTextColor(ResourcesCompat.getColor(viewholder.v.resources, R.color.filter_unselected_button_text, null))
            }
        }
    }

    /**
     * Verify if user chose the same tag previously
     * @param tagText contains the text of the tag
     * @return true if user chose the same tag, false otherwise.
     */
    fun isTagChecked(tagText: String) : Boolean{

        // Only indices 0 to 4 are checked, so fewer than five lists throws
        // IndexOutOfBoundsException. For example, a tag held in filtersSelected[2] returns true on
        // the third pass.
        for(filter in 0..4){
            if(filtersSelected[filter].contains(tagText))
                return true
        }

        return false
    }

    fun setFiltersListener(listener: FiltersListener) {
        this.listener = listener
    }

    override fun getHeaderViewHolder(view: View?): RecyclerView.ViewHolder = FiltersHeaderViewHolder(view!!)

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?) {
        val viewholder = holder as FiltersHeaderViewHolder
        // FiltersHeaderViewHolder shows this header text in upper case.
        viewholder.onBindViews(header)
    }
}
