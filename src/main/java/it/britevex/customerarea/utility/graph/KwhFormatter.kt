package it.britevex.customerarea.utility.graph

import com.github.mikephil.charting.formatter.ValueFormatter
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Labels the electricity consumption axis with the value and its unit, e.g. "1.250,5 kWh".
 */
class KwhFormatter : ValueFormatter() {
    private val format = DecimalFormat("#,##0.##", DecimalFormatSymbols(Locale.ITALY))

    override fun getFormattedValue(value: Float): String = "${format.format(value)} kWh"
}
