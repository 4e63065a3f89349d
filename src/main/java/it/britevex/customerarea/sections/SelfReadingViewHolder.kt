/*
 * Draws one self-reading card for a supply point, or a placeholder card when the supply's alias is
 * noPdr. onBindViews first caches the reading at the same position in selfReading. It then either
 * shows the placeholder or fills in the last reading, its date, and the supply's name and address.
 * The lookup expects selfList to line up index for index with the supply list. When selfList is
 * empty, selfReading keeps whatever an earlier bind left, and on a fresh holder it stays null.
 */
package it.britevex.customerarea.sections

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.LightingColorFilter
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import it.britevex.customerarea.R
import it.britevex.customerarea.data.model.Pdr
import it.britevex.customerarea.data.model.SelfMeterReading
import it.britevex.customerarea.enums.DataType
import it.britevex.customerarea.utility.DateUtils
import it.britevex.customerarea.utility.extensions.gone
import it.britevex.customerarea.utility.extensions.visible

class SelfReadingViewHolder(val v: View, val list: ArrayList<Pdr>, val selfList: ArrayList<SelfMeterReading>, val context: Context, val activity: Activity): RecyclerView.ViewHolder(v) {

    /**
     * This is held across binds and is replaced only when selfList has entries.
     */
    var selfReading: SelfMeterReading? = null

    fun onBindViews(position: Int) {
        val supply = list[position]
        if(selfList.isNotEmpty()){
            selfReading = selfList[position]
        }
        // With ignoreCase set to false, only the exact text noPdr matches, so a differently cased
        // alias is drawn as a normal supply.
        if(supply.alias.equals("noPdr", false)) {
            showNoPdrCard()
        } else {
            showSelfReadings(supply)
        }
    }


    private fun showSelfReadings(supply: Pdr) {
        // The last reading has three layouts. No value shows "-". A value without a unit shows the
        // value followed by "-". A value with a unit, for example 120 with "m3", shows "120 m3"
        // and also sets the title label.
        if(selfReading!!.last!=null){
            if(selfReading!!.last?.value==null){
                v.findViewById<TextView>(R.id.lastReading).text = "-"
            }else{
                if(selfReading!!.last?.unitOfMeasure==null){
                    v.findViewById<TextView>(R.id.lastReading).text = "${selfReading!!.last?.value} -"
                }else {
                    v.findViewById<TextView>(R.id.textView8).text = context.getString(R.string.self_reading_details_last_reading_title)
                    v.findViewById<TextView>(R.id.lastReading).text = "${selfReading!!.last?.value} ${selfReading!!.last?.unitOfMeasure}"
                }
            }

            // DateUtils.parseDate renders the date in the slash-separated day-month-year form. A
            // missing date leaves the field empty rather than showing "-".
            if(selfReading!!.last?.date!=null){
                v.findViewById<TextView>(R.id.lastReadingDate).text = DateUtils.parseDate(selfReading!!.last?.date!!, DataType.DD_MM_YYYY_BY_SLASH)
            }else{
                v.findViewById<TextView>(R.id.lastReadingDate).text = ""
            }
        }else{
            // With no last reading at all, both the reading and its date show "-".
            v.findViewById<TextView>(R.id.lastReading).text = "-"
            v.findViewById<TextView>(R.id.textView8).text = context.getString(R.string.self_reading_details_last_reading_title)
            v.findViewById<TextView>(R.id.lastReadingDate).text = "-"
        }
        showPdrInfo(supply)
    }

    private fun showPdrInfo(supply: Pdr) {
        v.findViewById<TextView>(R.id.name).text = supply.alias ?: "-"
        // Each missing part of the address becomes "-", so a supply with no delivery shows "-, -".
        v.findViewById<TextView>(R.id.supplyAddress).text = "${supply.delivery?.address ?: "-"}, ${supply.delivery?.city ?: "-"}"
        v.findViewById<ImageView>(R.id.CardBackground).setImageDrawable(
            v.resources.getDrawable(R.drawable.ic_gas_background, context.theme)
        )
        // Multiplying by white and then adding white pushes every colour channel to full, so the
        // flame icon is drawn solid white.
        val filter = LightingColorFilter(Color.WHITE, Color.WHITE)
        val flameIcon = v.resources.getDrawable(R.drawable.ic_flame, context.theme)
        flameIcon.colorFilter = filter
        v.findViewById<ImageView>(R.id.supplyIcon).setImageDrawable(flameIcon)
    }

    /**
     * Hides the regular card and shows the placeholder card. It also makes the activity's recycler
     * visible, so binding this row changes a view outside the card.
     */
    private fun showNoPdrCard() {
        v.findViewById<CardView>(R.id.usersCard).gone()
        v.findViewById<CardView>(R.id.noPdrCard).visible()
        activity.findViewById<View>(R.id.selfReadingRecycler).visible()
    }
}
