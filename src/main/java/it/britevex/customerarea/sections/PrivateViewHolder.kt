/*
 * Fills one offer preview card according to the state of the shared offer list. An empty list
 * shows a red empty-state card. A list whose first offer has an empty code shows a red error card.
 * Otherwise the card shows the offer at the given position, styled by its service type. Each
 * branch looks up its views by id on every bind, and the two message branches hide the more
 * button.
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

class PrivateViewHolder(val v: View, val list: List<SaleOffer>, val context: Context): RecyclerView.ViewHolder(v) {

    fun onBindViews(position: Int) {
        if (list.isEmpty()) {
            v.findViewById<TextView>(R.id.saleOfferName).text = context.getString(R.string.offerts_empty_card_title)
            v.findViewById<TextView>(R.id.saleOfferSubtitle).text = context.getString(R.string.offerts_empty_card_message)
            // The empty and error cards share the red background, which is fetched through
            // GenericUtils rather than through this holder's context.
            v.findViewById<ImageView>(R.id.cardBackground).setImageDrawable(GenericUtils.retrieveDrawable(R.drawable.ic_red_background))
            v.findViewById<Button>(R.id.moreBtn).gone()
        } else if (list[0].code == ""){
            // an offer without code marks a loading error
            v.findViewById<TextView>(R.id.saleOfferName).text = context.getString(R.string.offerts_error_card_title)
            v.findViewById<TextView>(R.id.saleOfferSubtitle).text = context.getString(R.string.offerts_error_card_message)
            v.findViewById<ImageView>(R.id.cardBackground).setImageDrawable(GenericUtils.retrieveDrawable(R.drawable.ic_red_background))
            v.findViewById<Button>(R.id.moreBtn).gone()
        } else {
            // The position indexes the list directly, so it must stay below the size the section
            // reports.
            val item = list[position]
            v.findViewById<TextView>(R.id.saleOfferName).text = item.name
            v.findViewById<TextView>(R.id.saleOfferSubtitle).text = item.subtitle
            // A serviceType of 1 gets the energy background and the light button. Any other value,
            // for example 0 or 2, gets the gas styling.
            if (item.serviceType == 1) {
                v.findViewById<ImageView>(R.id.cardBackground).setImageDrawable(GenericUtils.retrieveDrawable(R.drawable.ic_energy_background))
                v.findViewById<Button>(R.id.moreBtn).setBackgroundResource(R.drawable.light_discover_btn_background)
            }
            else {
                v.findViewById<ImageView>(R.id.cardBackground).setImageDrawable(GenericUtils.retrieveDrawable(R.drawable.ic_gas_background))
                v.findViewById<Button>(R.id.moreBtn).setBackgroundResource(R.drawable.gas_discover_btn_background)
            }
        }

    }

}
