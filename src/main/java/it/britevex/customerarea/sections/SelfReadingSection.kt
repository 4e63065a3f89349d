/*
 * Supplies one sectioned RecyclerView section that lists supply points as self-reading cards under
 * a header showing the header string. The row count follows supplyList. SelfReadingViewHolder
 * receives both lists and the activity so it can draw each row. A tap on a card passes the
 * supply's alias and number to the listener set through setSelfReadingClickedListener.
 */
package it.britevex.customerarea.sections

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters
import it.britevex.customerarea.R
import it.britevex.customerarea.data.model.Pdr
import it.britevex.customerarea.data.model.SelfMeterReading
import it.britevex.customerarea.ui.selfreading.SelfReadingListener

/**
 * supplyList and selfList are read at the same position, so the reading for a supply must sit at
 * the same index as that supply.
 */
class SelfReadingSection(val supplyList: ArrayList<Pdr>, val selfList: ArrayList<SelfMeterReading>, val context: Context, val header: String, val activity: Activity)
    : Section(
    SectionParameters.builder()
        .itemResourceId(R.layout.selfreading_preview_card)
        .headerResourceId(R.layout.customer_code_header)
        .build()
) {

    private var listener: SelfReadingListener? = null


    /**
     * Only supplyList sets the row count, and selfList has no effect on it.
     */
    override fun getContentItemsTotal(): Int = supplyList.size

    override fun getItemViewHolder(view: View) = SelfReadingViewHolder(view, supplyList, selfList, context, activity)

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val typedHolder = holder as SelfReadingViewHolder
        typedHolder.onBindViews(position)
        // A new click listener is set on every bind and replaces the one left from the card's
        // previous position.
        typedHolder.v.setOnClickListener{
            // The "noPdr" placeholder row opens no meter. A null alias is sent as "-". The listener
            // must be set before a tap, or the `!!` throws.
            if (supplyList[position].alias != "noPdr")
                listener!!.onSelfReadingClicked(supplyList[position].alias?:"-", supplyList[position].number)
        }
    }


    fun setSelfReadingClickedListener(listener: SelfReadingListener) {
        this.listener = listener
    }
    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder {
        return CustomerCodeHeaderViewHolder(view)
    }

    /**
     * The header receives the same header string on every bind.
     */
    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?) {
        val typedHolder = holder as CustomerCodeHeaderViewHolder
        typedHolder.onBindViews(header)
    }
}
