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
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.core.text.HtmlCompat
import com.pritanor.android.notification.SMTNotificationOptions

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

    /** A new notification / request id (positive). */
    fun generateRandomId(): Int = Random().nextInt(Int.MAX_VALUE - 1) + 1

    /** The notification options the app gave Smartech.setNotificationOptions (kept in the SDK's preferences). */
    fun getNotificationOptions(context: Context): SMTNotificationOptions {
        val options = SMTNotificationOptions(context)
        options.setSmallIconTransparent(
            context.getSharedPreferences("smt_preferences", Context.MODE_PRIVATE).getString("smt_small_icon_transparent", null))
        return options
    }

    /** The id of the app's drawable of that name; 0 when there is none. */
    fun getDrawableResId(name: String?, context: Context): Int =
        if (name.isNullOrEmpty()) 0 else context.resources.getIdentifier(name, "drawable", context.packageName)

    /** A payload text as shown: its HTML markup applied. */
    fun formatText(text: String?): CharSequence = HtmlCompat.fromHtml(text ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)

    fun getAppName(context: Context): String = context.applicationInfo.loadLabel(context.packageManager).toString()

    fun getBitmapFromResource(context: Context, resId: Int): Bitmap? =
        if (resId == 0) null else BitmapFactory.decodeResource(context.resources, resId)

    /** The downloaded image at that path; null when it is missing or unreadable. */
    fun getImageBitmap(path: String): Bitmap? = BitmapFactory.decodeFile(path)

    /**
     * Opens a notification's deep link in the app (the app itself when it has none), handing it
     * the notification's custom payload.
     */
    fun openDeepLink(context: Context, deepLink: String, customPayload: String?) {
        val intent = if (deepLink.isNotEmpty()) {
            Intent(Intent.ACTION_VIEW, Uri.parse(deepLink)).setPackage(context.packageName)
        } else {
            context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        }
        customPayload?.let { intent.putExtra("customPayload", it) }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
