/*
 * Formats datestamp milliseconds with a SimpleDateFormat in the default locale; a subclass changes
 * dateFormatPattern, and the setter rebuilds the formatter.
 */
package com.welrolix.nanoengine.model.configuration

import java.text.SimpleDateFormat
import java.util.Locale

open class SimpleDatestampFormatFactory : DatestampFormatFactory {

    /**
     * The initial value does not go through the setter; the formatter below is built from it in
     * declaration order.
     */
    protected var dateFormatPattern: String = "EEE, d MMM, yyyy"
        set(value) {
            field = value
            datestampDateFormat = SimpleDateFormat(field, Locale.getDefault())
        }

    protected var datestampDateFormat: SimpleDateFormat = SimpleDateFormat(dateFormatPattern, Locale.getDefault())


    override fun formatDate(datestamp: Long): String {
        return datestampDateFormat.format(datestamp)
    }
}
