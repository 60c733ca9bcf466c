package com.pritanor.android.core

import android.app.PendingIntent
import android.os.Build
import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The SDK's shared helpers: dates of the payload ("yyyy-MM-dd HH:mm:ss"), pending-intent flags and
 * media files.
 */
object CoreUtils {

    private const val DATE_FORMAT = "yyyy-MM-dd HH:mm:ss"

    fun getCurrentDate(): Date = Date()

    fun parseDate(date: String): Date = SimpleDateFormat(DATE_FORMAT, Locale.US).parse(date)!!

    /** Milliseconds of a payload date; null when it is missing or unreadable. */
    fun parseDateToMillis(date: String?): Long? {
        if (date.isNullOrEmpty()) return null
        return try {
            parseDate(date).time
        } catch (e: ParseException) {
            null
        }
    }

    /** From Android 12 every PendingIntent must say whether it is mutable: the SDK's are not. */
    fun getPendingIntentFlag(flag: Int): Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) flag or PendingIntent.FLAG_IMMUTABLE else flag

    fun deleteFile(path: String): Boolean = File(path).delete()
}
