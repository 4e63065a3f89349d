package it.britevex.customerarea.utility.graph

import com.github.mikephil.charting.formatter.ValueFormatter
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Labels the gas consumption axis with the value and its unit (standard cubic metres), e.g. "120 Smc".
 */
class SmcFormatter : ValueFormatter() {
    private val format = DecimalFormat("#,##0.##", DecimalFormatSymbols(Locale.ITALY))

    override fun getFormattedValue(value: Float): String = "${format.format(value)} Smc"
}
