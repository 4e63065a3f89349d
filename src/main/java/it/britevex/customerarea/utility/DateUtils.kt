/*
 * Turns timestamps of the form yyyy-MM-dd'T'HH:mm:ss into display text with Italian month names,
 * and checks whether two such timestamps share a calendar month. Both methods parse with
 * SimpleDateFormat into a Calendar and then read its fields. Each call builds its own formatter
 * and calendar, so no state is shared.
 */
package it.britevex.customerarea.utility

import it.britevex.customerarea.enums.DataType
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.text.capitalize

class DateUtils {

    companion object {

        fun parseDate(date: String?, dataType: DataType): String {
            // Returned unchanged when date is null or the DataType has no branch below.
            var dataFormatted = "-"
            date?.let {
                val cal = Calendar.getInstance()
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ITALY)
                // Text that does not match the pattern throws ParseException; text after the
                // seconds is ignored.
                val dateTime: Date = simpleDateFormat.parse(it)!!
                cal.time = dateTime

                dataFormatted = when (dataType) {
                    // Gives the day without a leading zero, the short Italian month name
                    // capitalised, then the year.
                    DataType.DD_MONTH_YYYY -> {
                        "${cal.get(Calendar.DAY_OF_MONTH)} ${
                            cal.getDisplayName(
                                Calendar.MONTH,
                                Calendar.SHORT,
                                Locale.ITALY
                            )!!.capitalize(Locale.ITALY)
                        } ${cal.get(Calendar.YEAR)}"
                    }
                    // Yields only the full Italian month name, capitalised, with no day.
                    DataType.DD_MONTH -> {
                        "${
                            cal.getDisplayName(
                                Calendar.MONTH,
                                Calendar.LONG,
                                Locale.ITALY
                            )!!.capitalize(Locale.ITALY)
                        }"
                    }
                    // Same full month name, left as the locale returns it and not capitalised.
                    DataType.MM -> {
                        "${
                            cal.getDisplayName(
                                Calendar.MONTH,
                                Calendar.LONG,
                                Locale.ITALY
                            )!!
                        }"
                    }
                    // Calendar.MONTH counts from 0, hence the +1: March reads as 2 and prints as
                    // 3. Neither part is zero-padded.
                    DataType.DD_MM -> {
                        "${cal.get(Calendar.DAY_OF_MONTH)}/${cal.get(Calendar.MONTH) + 1}"
                    }
                    DataType.YYYY -> {
                        cal.get(Calendar.YEAR).toString()
                    }
                    DataType.DD_MM_YYYY_BY_SLASH -> {
                        "${cal.get(Calendar.DAY_OF_MONTH)}/${cal.get(Calendar.MONTH) + 1}/${cal.get(Calendar.YEAR)}"
                    }

                    else -> dataFormatted
                }
            }

            return dataFormatted

        }



        /**
         * True only when month and year both match, so the same month in different years is false.
         * Malformed input throws instead of returning false.
         */
        fun isSameMonth(from: String, to: String): Boolean {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ITALY)
            val dateTime1: Date = simpleDateFormat.parse(from)!!
            val dateTime2: Date = simpleDateFormat.parse(to)!!

            val cal1 = Calendar.getInstance()
            cal1.time = dateTime1

            val cal2 = Calendar.getInstance()
            cal2.time = dateTime2

            return cal1[Calendar.MONTH] == cal2[Calendar.MONTH] && cal1[Calendar.YEAR] == cal2[Calendar.YEAR]

        }



    }

}
