package com.welrolix.nanoengine.model.configuration

/**
 * Formats the date shown above each day's chat elements.
 */
interface DatestampFormatFactory {
    fun formatDate(datestamp: Long): String
}
