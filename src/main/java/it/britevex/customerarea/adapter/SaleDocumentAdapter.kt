/*
 * Shows sale documents in a RecyclerView list that holds three kinds of rows: document cards, year
 * headings and a trailing loading placeholder. The kind of each row is worked out from the list
 * entry itself: a null entry is the placeholder, an entry whose number has four characters is a
 * heading, and anything else is a card. onCreateViewHolder inflates a layout for that kind, and
 * onBindViewHolder fills it. Card taps go to the SaleDocumentListener, which must be set before
 * any card is tapped. Paging callers add rows with addData and show or hide the placeholder with
 * addLoadingView and removeLoadingView.
 */
package it.britevex.customerarea.adapter

import android.content.Context
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView

import it.britevex.customerarea.R
import it.britevex.customerarea.data.model.SaleDocument
import it.britevex.customerarea.enums.DarkModeOptions
import it.britevex.customerarea.enums.DataType
import it.britevex.customerarea.ui.salesdocuments.SaleDocumentListener
import it.britevex.customerarea.utility.AppPreferences
import it.britevex.customerarea.utility.DateUtils
import it.britevex.customerarea.utility.ViewType

import java.util.Locale

@Suppress("DEPRECATION")
class SaleDocumentAdapter(
    var saleDocumentsList: ArrayList<SaleDocument?>,
    val context: Context
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var listener : SaleDocumentListener? = null


    override fun getItemCount(): Int {
        return saleDocumentsList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Loading rows match neither branch, so they are shown as inflated with no data bound.
        if (holder.itemViewType == ViewType.VIEW_TYPE_ITEM.value) {
            val saleViewHolder = holder as SaleDocumentViewHolder
            val invoice = saleDocumentsList[position]!!
            val number = invoice.normalizedNumber

            // The whole card and its next icon both report the document's normalizedNumber, not
            // its displayed number.
            saleViewHolder.v.setOnClickListener {
                listener!!.onSaleDocumentClicked(number!!)
            }

            saleViewHolder.v.findViewById<ImageView>(R.id.next).setOnClickListener {
                listener!!.onSaleDocumentClicked(number!!)
            }

            saleViewHolder.onBindViews(position)


        } else if (holder.itemViewType == ViewType.VIEW_TYPE_HEADING.value) {
            val headingViewHolder = holder as YearViewHolder
            (headingViewHolder.headerTitle).text = saleDocumentsList[position]!!.number

            // Dark and light settings fix the heading colour; the system setting reads the current
            // night mask, and an undefined mode falls back to black like day mode.
            when (AppPreferences.darkmodeFlag) {
                DarkModeOptions.DARK_MODE.choice -> {
                    (headingViewHolder.headerTitle).setTextColor(context.resources.getColor(R.color.white, context.theme))
                }
                DarkModeOptions.LIGHT_MODE.choice -> {
                    (headingViewHolder.headerTitle).setTextColor(context.resources.getColor(R.color.black, context.theme))
                }
                DarkModeOptions.SYSTEM_MODE.choice -> {
                    when(context.resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)) {
                        Configuration.UI_MODE_NIGHT_YES -> (headingViewHolder.headerTitle).setTextColor(context.resources.getColor(R.color.white, context.theme))
                        Configuration.UI_MODE_NIGHT_NO -> (headingViewHolder.headerTitle).setTextColor(context.resources.getColor(R.color.black, context.theme))
                        Configuration.UI_MODE_NIGHT_UNDEFINED -> (headingViewHolder.headerTitle).setTextColor(context.resources.getColor(R.color.black, context.theme))
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ViewType.VIEW_TYPE_ITEM.value) {
            val cardForm =
                LayoutInflater.from(parent.context).inflate(R.layout.sale_document_card, parent, false)
            SaleDocumentViewHolder(cardForm, saleDocumentsList, context)

        } else if (viewType == ViewType.VIEW_TYPE_LOADING.value) {
            // The placeholder reuses SaleDocumentViewHolder only as a holder for the progress
            // layout; onBindViews is never called for it.
            val loadingForm = LayoutInflater.from(context).inflate(R.layout.progress_loading, parent, false)
            SaleDocumentViewHolder(loadingForm, saleDocumentsList, context)

        } else {
            val yearForm = LayoutInflater.from(context).inflate(R.layout.year_header, parent, false)
            YearViewHolder(yearForm)
        }
    }

    fun setSaleDocumentClickedListener(listener: SaleDocumentListener) {
        this.listener = listener
    }

    /**
     * True while a null placeholder has been appended by addLoadingView and not yet removed.
     */
    var addedLoadView: Boolean = false

    override fun getItemViewType(position: Int): Int {
        return if (saleDocumentsList[position] == null) {
            ViewType.VIEW_TYPE_LOADING.value
        } else if (saleDocumentsList[position]!!.number.length == 4){
            ViewType.VIEW_TYPE_HEADING.value
        } else {
            ViewType.VIEW_TYPE_ITEM.value
        }
    }

    inner class SaleDocumentViewHolder(val v: View, val list: ArrayList<SaleDocument?>, val context: Context) : RecyclerView.ViewHolder(v) {

        fun onBindViews(position: Int) {

            if (list[0]!!.number == "Errore") {
            }

            val params = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(0, 0, 0, -10)
            v.layoutParams = params

            val document = list[position]


            val invoiceNumber = v.findViewById<TextView>(R.id.saleDocumentNumber)
            // Each missing field shows "-" rather than an empty view.
            invoiceNumber.text = (document?.number) ?: "-"


            val address = v.findViewById<TextView>(R.id.saleDocumentAddress)
            address.text = (document?.billing?.address) ?: "-"


            val date = v.findViewById<TextView>(R.id.endDate)
            // capitalize(Locale.ROOT) upper-cases only the first character of whatever text
            // DateUtils.parseDate returns.
            date.text = (DateUtils.parseDate(document?.date, DataType.DD_MONTH_YYYY)).capitalize(Locale.ROOT)


            val amount = v.findViewById<TextView>(R.id.amount)
            if (document?.amount != null) {
                // Formats with two decimals and the default locale's separator, so 12.5 shows as
                // "12.50€", or as "12,50€" under an Italian locale.
                amount.text = "${String.format("%.2f", document.amount)}€"
            } else amount.text = "-"

            // Only serviceType 1 gets the green icon; every other value, including null, gets the
            // blue flame.
            if (document?.serviceType == 1) {
                val saleDocumentIcon = v.findViewById<ImageView>(R.id.saleDocumentIcon)
                val drawable =
                    AppCompatResources.getDrawable(context, R.drawable.ic_light_green)!!
                val wrappedDrawable = DrawableCompat.wrap(drawable)
                saleDocumentIcon.setImageDrawable(wrappedDrawable)
            } else {
                val saleDocumentIcon = v.findViewById<ImageView>(R.id.saleDocumentIcon)
                val drawable =
                    AppCompatResources.getDrawable(context, R.drawable.ic_flame_blue)!!
                val wrappedDrawable = DrawableCompat.wrap(drawable)
                saleDocumentIcon.setImageDrawable(wrappedDrawable)
            }

            // Statuses 1, 2 and 3 map to green, yellow and red backgrounds; any other value,
            // including null, sets no background here.
            if (document?.paymentStatus ==  1) {
                amount.setBackgroundResource(R.drawable.green_amount)
            } else if (document?.paymentStatus == 2) {
                amount.setBackgroundResource(R.drawable.yellow_amount)
            } else if (document?.paymentStatus == 3) amount.setBackgroundResource(R.drawable.red_amount)
        }
    }

    class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class YearViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var headerTitle: TextView = itemView.findViewById(R.id.yearHeader)
    }


    /**
     * Appends after any rows already present and redraws the whole list, not just the new range.
     */
    fun addData(saleDocuments: ArrayList<SaleDocument>) {
        saleDocumentsList.addAll(saleDocuments)
        notifyDataSetChanged()
    }

    fun getItemAtPosition(position: Int): SaleDocument? {
        return saleDocumentsList[position]
    }

    /**
     * A list of 10 grows to 11, and position 10 is reported as inserted.
     */
    fun addLoadingView() {
        //Add loading item
        addedLoadView = true
        saleDocumentsList.add(null)
        notifyItemInserted(saleDocumentsList.size - 1)
    }

    /**
     * Removes the last entry whatever it holds, so it relies on the placeholder being last.
     */
    fun removeLoadingView() {
        //Remove loading item
        if (saleDocumentsList.size != 0) {
            addedLoadView = false
            saleDocumentsList.removeAt(saleDocumentsList.size - 1)
            // Read after removal, so for a list that shrank from 11 to 10 this reports position
            // 10, where the placeholder was.
            notifyItemRemoved(saleDocumentsList.size)
        }
    }


}
