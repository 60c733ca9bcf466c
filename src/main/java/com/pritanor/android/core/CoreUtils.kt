package com.pritanor.android.core

import android.app.PendingIntent
import android.content.Context
import android.os.Build
import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Random
import com.pritanor.android.database.DatabaseHelper
import com.pritanor.android.frequencycap.PreferenceHelper
import java.lang.ref.WeakReference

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

    /** Whether the user lets the SDK track ("opt_in_out_tracking", on unless turned off). */
    fun isOptedIn(context: Context): Boolean =
        PreferenceHelper.getInstance(context, null).getBoolean("opt_in_out_tracking", true)

    /**
     * The notification id that the notifications of one collapse key share: the one already
     * stored for the key, else a new one.
     */
    fun getCollapseId(context: Context, collapseKey: String): Int {
        val stored = DatabaseHelper.getInstance(WeakReference(context)).getNotificationIdByCollapseKey(collapseKey)
        return if (stored > 0) stored else Random().nextInt(Int.MAX_VALUE - 1) + 1
    }

    /** The keys as a comma separated list, each quoted ('a','b'; a quote inside is doubled). */
    fun toIdString(ids: Collection<String>): String =
        ids.joinToString(",") { "'" + it.replace("'", "''") + "'" }
}
