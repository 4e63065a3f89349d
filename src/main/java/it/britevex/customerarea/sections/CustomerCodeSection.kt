/*
 * Supplies one section of a sectioned RecyclerView adapter: a header showing the given string and
 * one card per entry of supplyList. The section reports the list size as its item count and hands
 * the same list and context to each item holder. On each bind it fills the card from the entry at
 * that position and installs a tap handler that passes the entry's number, alias and service type
 * to the listener. The listener must be set through setSupplyClickedListener before any card is
 * tapped. Card views are recycled, so onBindViews resets clickability, logo visibility and the
 * green badge before styling the card by service type.
 */
package it.britevex.customerarea.sections

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

import it.britevex.customerarea.R
import it.britevex.customerarea.data.model.GenericSupply
import it.britevex.customerarea.ui.supply.SupplyListener
import it.britevex.customerarea.utility.extensions.gone
import it.britevex.customerarea.utility.extensions.visible

import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * The item and header layouts are fixed in the section parameters, so every card inflates
 * supply_card and the header inflates customer_code_header.
 */
class CustomerCodeSection(val supplyList: ArrayList<GenericSupply>,
                          val context: Context,
                          val header: String) : Section(
    SectionParameters.builder()
        .itemResourceId(R.layout.supply_card)
        .headerResourceId(R.layout.customer_code_header)
        .build()) {

    /**
     * Stays null until setSupplyClickedListener runs; a card tap before then throws, because the
     * click handler uses !!.
     */
    private var listener : SupplyListener? = null

    override fun getContentItemsTotal(): Int = supplyList.size

    /**
     * Each holder keeps the same supplyList reference as the section, so it reads the current
     * entry at a position rather than a copy of it.
     */
    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder =
        CustomerCodeViewHolder(
            view,
            supplyList,
            context
        )

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        // The cast holds because getItemViewHolder creates only CustomerCodeViewHolder for this
        // section's items.
        val viewholder = holder as CustomerCodeViewHolder
        if (supplyList.isNotEmpty())
            viewholder.onBindViews(position)
        else
            viewholder.onBindEmptyView()

        // The handler is replaced on every bind and reads supplyList only when tapped, so a card
        // bound at position 1 sends supplyList[1]'s number, alias and serviceType to the listener.
        viewholder.v.setOnClickListener { listener!!.onSupplyClicked(
            supplyList[position].number,
            supplyList[position].alias,
            supplyList[position].serviceType)
        }
    }

    //allows setting the current listener
    fun setSupplyClickedListener(listener: SupplyListener) {
        this.listener = listener
    }

    override fun getHeaderViewHolder(view: View?): RecyclerView.ViewHolder =
        CustomerCodeHeaderViewHolder(view!!)

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?) {
        val viewholder = holder as CustomerCodeHeaderViewHolder
        viewholder.onBindViews(header)
    }


    /**
     * Binds one supply card; being inner, it can reach the section, but it reads data only from
     * the list and context passed in.
     */
    inner class CustomerCodeViewHolder(val v: View,
                                       val list: List<GenericSupply>,
                                       val context: Context) : RecyclerView.ViewHolder(v){

        /**
         * Properly sets/unsets data to the view
         */
        fun onBindViews(position: Int) {
            // position must be a valid index into list; the section reports the list size as its
            // item count, so adapter positions stay within it.
            val currentItem = this.list[position]
            // A null alias or address shows a dash and a null offer name shows an empty text,
            // while number is set as it is.
            v.findViewById<TextView>(R.id.alias).text = currentItem.alias ?: "-"
            v.findViewById<TextView>(R.id.address).text = currentItem.address?: "-"
            v.findViewById<TextView>(R.id.supplyOffer).text =currentItem.offerName?:""
            v.findViewById<TextView>(R.id.supplyNumber).text = currentItem.number

            // A reused view may come from a type 3 card: its background takes taps again only
            // through the card's listener, and its logo shows again.
            v.findViewById<ConstraintLayout>(R.id.CardBackground).setOnClickListener(null)
            v.findViewById<ConstraintLayout>(R.id.CardBackground).isClickable = false
            v.findViewById<ConstraintLayout>(R.id.CardBackground).isEnabled = true
            v.findViewById<ImageView>(R.id.logo).visible()

            // serviceType 1 binds an energy card with a POD label, 2 a gas card with a PDR label,
            // and 3 a placeholder card. Any other value leaves the other views as they were last
            // bound, since RecyclerView reuses them.
            when {
                currentItem.serviceType == 1 -> {
                    v.findViewById<ConstraintLayout>(R.id.CardBackground).background =
                        v.resources.getDrawable(R.drawable.ic_energy_background, context.theme)
                    v.findViewById<TextView>(R.id.supplyType).text = context.getString(R.string.utility_energy_category)
                    v.findViewById<TextView>(R.id.podPdrTextView).text = "POD"
                    val drawable = AppCompatResources.getDrawable(context, R.drawable.ic_lightning)
                    v.findViewById<ImageView>(R.id.logo).setImageDrawable(drawable)
                    // SRC_IN keeps the icon's shape and paints it in the white color resource.
                    v.findViewById<ImageView>(R.id.logo)
                        .setColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN)

                }
                currentItem.serviceType == 2 -> {
                    v.findViewById<ConstraintLayout>(R.id.CardBackground).background =
                        v.resources.getDrawable(R.drawable.ic_gas_background, context.theme)

                    v.findViewById<TextView>(R.id.supplyType).text = context.getString(R.string.utility_gas_category)
                    v.findViewById<ImageView>(R.id.logo)
                        .setImageDrawable(
                            AppCompatResources.getDrawable(context, R.drawable.ic_flame))
                    // Tints the flame with opaque white; this overload of setColorFilter uses the
                    // SRC_ATOP mode.
                    v.findViewById<ImageView>(R.id.logo)
                        .setColorFilter(Color.argb(255, 255, 255, 255))
                    v.findViewById<TextView>(R.id.podPdrTextView).text = "PDR"
                }
                currentItem.serviceType == 3 -> {
                    // The type 3 card disables its background and replaces the alias, type and
                    // offer texts with fixed strings, while the address and number still come from
                    // the entry.
                    v.findViewById<ConstraintLayout>(R.id.CardBackground).background =
                        v.resources.getDrawable(R.drawable.ic_nogas_pdr_background, context.theme)
                    //no click anymore!
                    v.findViewById<ConstraintLayout>(R.id.CardBackground).isClickable = false
                    v.findViewById<ConstraintLayout>(R.id.CardBackground).isEnabled = false
                    v.findViewById<ConstraintLayout>(R.id.CardBackground).onClick { }
                    v.findViewById<TextView>(R.id.supplyType).textSize = 18f
                    v.findViewById<TextView>(R.id.supplyType).text = context.getString(R.string.utility_no_items_card_company)
                    v.findViewById<TextView>(R.id.alias).text = context.getString(R.string.utility_no_items_card_title)
                    v.findViewById<TextView>(R.id.supplyType).textSize = 20f
                    v.findViewById<TextView>(R.id.supplyOffer).text = context.getString(R.string.utility_no_items_card_message)
                    v.findViewById<ImageView>(R.id.logo).gone()
                    v.findViewById<TextView>(R.id.podPdrTextView).text = ""
                }
            }

            // Only an explicit false hides the green badge. Any other value shows it, so a reused
            // view gets it back.
            if (currentItem.greenOption == false)
                v.findViewById<ImageView>(R.id.greenOption).gone()
            else
                v.findViewById<ImageView>(R.id.greenOption).visible()
        }

        fun onBindEmptyView() {
            // Paints the whole item view grey and writes fixed texts into the alias and address
            // fields; the other fields keep what they showed before.
            v.background = v.resources.getDrawable(R.color.grey, context.theme)

            v.findViewById<TextView>(R.id.alias).text = "Nessuna Fornitura disponibile"
            v.findViewById<TextView>(R.id.address).text = "Aggiungine qualcuna andando al sito di BriteVex!"
        }

    }

    /**
     * Shows the header string that onBindHeaderViewHolder passes in, in the customerHeader text
     * view.
     */
    inner class CustomerCodeHeaderViewHolder(val v: View): RecyclerView.ViewHolder(v) {
        fun onBindViews(customerCode: String) {
            v.findViewById<TextView>(R.id.customerHeader).text = customerCode
        }
    }

}
