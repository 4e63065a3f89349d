/*
 * Fills one offer preview card from a list of offers and a position in it. The state of the list
 * picks one of three layouts. An empty list gives a placeholder card, and a list whose first offer
 * has an empty code gives an error card. Otherwise the card shows the offer at the given position.
 * Placeholder and error cards both hide the more button and use a red background.
 */
package it.britevex.customerarea.sections

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import it.britevex.customerarea.R
import it.britevex.customerarea.data.model.SaleOffer
import it.britevex.customerarea.utility.GenericUtils
import it.britevex.customerarea.utility.extensions.gone

class BusinessViewHolder(val v: View, val list: List<SaleOffer>, val context: Context) :
    RecyclerView.ViewHolder(v) {


    fun onBindViews(position: Int) {

        if (list.size == 0) {
            v.findViewById<TextView>(R.id.saleOfferName)
                .text = context.getString(R.string.offerts_empty_card_title)

            v.findViewById<TextView>(R.id.saleOfferSubtitle)
                .text = context.getString(R.string.offerts_empty_card_message)

            v.findViewById<ImageView>(R.id.cardBackground)
                .setImageDrawable(GenericUtils.retrieveDrawable(R.drawable.ic_red_background))

            v.findViewById<Button>(R.id.moreBtn)
                .gone()
        } else if (list[0].code == "") {
            v.findViewById<TextView>(R.id.saleOfferName)
                .text = context.getString(R.string.offerts_error_card_title)

            v.findViewById<TextView>(R.id.saleOfferSubtitle)
                .text = context.getString(R.string.offerts_error_card_message)

            v.findViewById<ImageView>(R.id.cardBackground)
                .setImageDrawable(GenericUtils.retrieveDrawable(R.drawable.ic_red_background))

            v.findViewById<Button>(R.id.moreBtn)
                .gone()


        } else {
            // Position must be inside the list here; the two branches above never index by it.
            val offer = list[position]

            v.findViewById<TextView>(R.id.saleOfferName)
                .text = offer.name
            v.findViewById<TextView>(R.id.saleOfferSubtitle)
                .text = offer.subtitle
            // A serviceType of 1 picks the energy background and the light button; any other
            // value, for example 2 or 0, picks the gas style.
            if (offer.serviceType == 1)
                offer.run {
                    v.findViewById<ImageView>(R.id.cardBackground)
                        .setImageDrawable(GenericUtils.retrieveDrawable(R.drawable.ic_energy_background))
                    v.findViewById<Button>(R.id.moreBtn)
                        .setBackgroundResource(R.drawable.light_discover_btn_background)
                }
            else
                offer.run {
                    v.findViewById<ImageView>(R.id.cardBackground)
                        .setImageDrawable(GenericUtils.retrieveDrawable(R.drawable.ic_gas_background))
                    v.findViewById<Button>(R.id.moreBtn)
                        .setBackgroundResource(R.drawable.gas_discover_btn_background)
                }

        }


    }

}
