/*
 * Formats datestamps as friendly labels, resolving string resources by name through the optional
 * context. When daysBetween reports 0 to 7 days between now and the datestamp, the result is
 * today, yesterday or a weekday name. Any other distance falls back to the parent factory's
 * format.
 */
package com.welrolix.convesationui.structure

import android.content.Context
import com.welrolix.nanoengine.model.configuration.SimpleDatestampFormatFactory
import com.welrolix.sdkcore.utils.daysBetween
import com.welrolix.sdkcore.utils.getStringResource
import java.util.Calendar

class FriendlyDatestampFormatFactory(var context : Context? = null) : SimpleDatestampFormatFactory() {

    private fun getDateString(resourceName: String) : String {
        // Returns an empty string when no context is set or the resource lookup gives null.
        return context?.getStringResource(resourceName)?.toString() ?: ""
    }

    override fun formatDate(datestamp: Long): String {
        val dateCalendar = Calendar.getInstance()
        val nowCalendar = Calendar.getInstance()
        dateCalendar.timeInMillis = datestamp

        // Both calendars use the default time zone and locale, so the day count and the weekday
        // come from the same clock.
        val days = daysBetween(nowCalendar.timeInMillis, dateCalendar.timeInMillis)

        return when {
            days in 0..7 -> {
                when (days) {
                    0L -> getDateString("R.string.datestamp_today")
                    1L -> getDateString("R.string.datestamp_yesterday")
                    in 2..7 -> getDateString(getDayOfWeek(dateCalendar.get(Calendar.DAY_OF_WEEK)))

                    else -> ""
                }
            }

            else -> super.formatDate(datestamp)
        }
    }

    /**
     * Maps a Calendar weekday constant to a resource name and gives an empty string for any other
     * value.
     */
    private fun getDayOfWeek(dayOfWeek: Int): String {
        return when (dayOfWeek) {
            Calendar.SUNDAY -> "R.string.datestamp_sunday"
            Calendar.MONDAY -> "R.string.datestamp_monday"
            Calendar.TUESDAY -> "R.string.datestamp_tuesday"
            Calendar.WEDNESDAY -> "R.string.datestamp_wednesday"
            Calendar.THURSDAY -> "R.string.datestamp_thursday"
            Calendar.FRIDAY -> "R.string.datestamp_friday"
            Calendar.SATURDAY -> "R.string.datestamp_saturday"
            else -> ""
        }
    }
}
