/*
 * Supplies one section of a sectioned RecyclerView list, showing business offers as cards under a
 * header. Each item is first bound by a BusinessViewHolder that reads the same offers list. The
 * section then attaches click handlers that report the business tag and the item's position to a
 * SaleOffersListener. That listener must be registered through setSaleOfferClickedListener before
 * any card is clicked, because the handlers read it with !! and would throw while it is still
 * null.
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

class BusinessSection(

    private val offersList: List<SaleOffer>,
    val context: Context

) : Section(
    SectionParameters.builder()
        .itemResourceId(R.layout.offer_preview_card)
        .headerResourceId(R.layout.business_header)
        .build()
) {

    private var listener: SaleOffersListener? = null


    /**
     * There is one item per offer, so an empty list yields no cards at all.
     */
    override fun getContentItemsTotal(): Int {
        return offersList.size
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return BusinessViewHolder(view, offersList, context)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        val typedHolder = holder as BusinessViewHolder
        typedHolder.onBindViews(position)

        // Offers with an empty name get no click handlers on the card or its button, and a reused
        // card drops the ones it had.
        if (offersList[position].name != "") {
            holder.v.setOnClickListener {
                // Lowercasing with Locale.ROOT gives the same tag whatever the device language;
                // position indexes offersList.
                listener!!.onSaleOfferClicked(
                    FilterTags.TAG_BUSINESS.value.lowercase(Locale.ROOT),
                    position
                )
            }

            holder.v.findViewById<Button>(R.id.moreBtn)
                .setOnClickListener {
                    listener!!.onSaleOfferClicked(
                        FilterTags.TAG_BUSINESS.value.lowercase(Locale.ROOT),
                        position
                    )
                }
        } else {
            holder.v.setOnClickListener(null)
            holder.v.findViewById<Button>(R.id.moreBtn).setOnClickListener(null)
        }


    }


    fun setSaleOfferClickedListener(listener: SaleOffersListener) {
        this.listener = listener
    }


    /**
     * The header layout is shown as it is; EmptyViewHolder binds nothing into it.
     */
    override fun getHeaderViewHolder(view: View?): RecyclerView.ViewHolder {
        return EmptyViewHolder(view)
    }


}
