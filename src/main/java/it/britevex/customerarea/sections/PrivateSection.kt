/*
 * Supplies one section of a sectioned RecyclerView adapter that shows private sale offers as
 * preview cards under a header that carries no data. The row count is the size of the offer list.
 * PrivateViewHolder fills each row's views, then this section wires taps on the card and on its
 * more button to the listener given through setSaleOfferClickedListener. Both taps send the
 * domestic filter tag in lowercase with the row position, so the listener must resolve that
 * position against the same list.
 */
package it.britevex.customerarea.sections

import android.content.Context
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters
import io.github.luizgrp.sectionedrecyclerviewadapter.utils.EmptyViewHolder
import it.britevex.customerarea.R
import it.britevex.customerarea.data.model.SaleOffer
import it.britevex.customerarea.ui.offers.SaleOffersListener
import it.britevex.customerarea.utility.FilterTags
import java.util.Locale

class PrivateSection (private val offersList: List<SaleOffer>, val context: Context)
    : Section(
    SectionParameters.builder()
        .itemResourceId(R.layout.offer_preview_card)
        .headerResourceId(R.layout.private_header)
        .build()
) {

    private var listener: SaleOffersListener? = null


    override fun getContentItemsTotal(): Int = offersList.size

    /**
     * Each holder gets the whole list rather than one offer, because it picks its own row and
     * checks the first offer for the error case.
     */
    override fun getItemViewHolder(view: View) = PrivateViewHolder(view, offersList, context)

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val typedHolder = holder as PrivateViewHolder
        typedHolder.onBindViews(position)
        // Offers with an empty name get no click handlers, and a reused card drops the ones it had.
        // A listener must be set before any tap, or the `!!` throws.
        if(offersList[position].name != "") {
            typedHolder.v.setOnClickListener {
                // Locale.ROOT keeps the lowercased tag the same whatever the device language, for
                // example avoiding the Turkish dotless i.
                listener!!.onSaleOfferClicked(FilterTags.TAG_DOMESTIC.value.lowercase(Locale.ROOT), position)
            }
            typedHolder.v.findViewById<Button>(R.id.moreBtn).setOnClickListener {
                listener!!.onSaleOfferClicked(FilterTags.TAG_DOMESTIC.value.lowercase(Locale.ROOT), position)
            }
        } else {
            typedHolder.v.setOnClickListener(null)
            typedHolder.v.findViewById<Button>(R.id.moreBtn).setOnClickListener(null)
        }
    }

    fun setSaleOfferClickedListener(listener: SaleOffersListener) {
        this.listener = listener
    }
    /**
     * The header layout binds no data, so an EmptyViewHolder only holds the view.
     */
    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder {
        return EmptyViewHolder(view)
    }
}
