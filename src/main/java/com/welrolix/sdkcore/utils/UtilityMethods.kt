/*
 * Stateless Android helpers, mostly extension functions, for reflection dumps, view-tree lookup,
 * calendar-day arithmetic, bitmap compositing, JSON encoding, resource lookup by dotted name,
 * coroutine dispatch, and keyboard and accessibility handling. The resource helpers share one
 * path: splitResourceName turns a string like "R.drawable.icon" into a name and a type,
 * getResourceId resolves that pair with 0 meaning not found, and the string, drawable and
 * typed-value getters all stop on that 0. The day helpers read dates in the default Calendar time
 * zone. asByteArray pairs Gson with ByteArrayDoubleSerializer, while toJson and toJson2 use a
 * plain Gson. hideKeyboard builds an event with obtainAccessibilityEvent and then hands it to
 * sendAccessibilityEvent.
 */
package com.welrolix.sdkcore.utils

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Looper
import android.os.Parcel
import android.text.Spanned
import android.text.SpannedString
import android.util.Patterns
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import java.lang.ref.Reference
import java.lang.ref.SoftReference
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Covers only fields declared on the runtime class, not inherited ones, and joins them with the
 * default ", " separator, giving output like "a: 1 , b: 2 ". Any reflection failure is printed and
 * yields an empty string.
 */
fun <T : Any> T.stringFields(): String = try {
    this::class.java.declaredFields.joinToString { field ->
        field.apply {
            isAccessible = true
        }
        "${field.name}: ${field.get(this)} "
    }
} catch (e: Throwable) {
    e.printStackTrace()
    ""
}

// Runs the block unless a non-null value fails the predicate
fun <T> T?.returnIfMatching(predicate: (T) -> Boolean, block: () -> Unit): T? {
    if (this != null && !predicate(this)) return null
    block.invoke()
    // A null receiver skips the predicate, still runs the block, and returns null.
    return this
}

inline fun <reified T> Any?.castOrNull(): T? = this as? T

/**
 * A null string is never a phone number, and the same holds for email below.
 */
fun String?.isPhoneNumber(): Boolean = this?.let { Patterns.PHONE.matcher(it).matches() } ?: false

fun String?.isEmail(): Boolean = this?.let { Patterns.EMAIL_ADDRESS.matcher(it).matches() } ?: false

/**
 * A null context compares null with the portrait constant, so it yields false.
 */
val Context?.isPortrait get() = this?.resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT

inline fun <reified T> Reference<T>?.getReferent(): T? = this?.get()

fun <T : View> View.findOptionalViewIncSelf(viewId: Int): T? {
    if (id == viewId) return this as T
    // Searches depth-first through the children and returns the first match, including matches on
    // nested groups themselves.
    return (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.findOptionalViewIncSelf<View>(viewId) } as? T
}

// Looks for the view by id in this view, its parent and up the hierarchy
fun View.searchForView(viewId: Int): View? {
    if (id == viewId) return this
    // A ViewGroup starts with its own subtree, while a plain view starts from its parent, so
    // findViewById there also covers its siblings.
    val parent: ViewParent? = if (this is ViewGroup) this else this.parent
    if (parent is ViewGroup) {
        parent.findViewById<View>(viewId)?.let { return it }
        // Each miss climbs one level and repeats, widening the search until a group with no parent
        // ends it.
        if (parent.parent != null) {
            return (parent.parent as ViewGroup).searchForView(viewId)
        }
    }
    return null
}

val View.children get(): List<View> = when (this) {
    is ViewGroup -> (0 until childCount).map { getChildAt(it) }.toList()
    else -> emptyList()
}

/**
 * Both timestamps are read in the default time zone, so the same two instants can differ in result
 * across zones.
 */
fun isSameDay(firstTs: Long, secondTs: Long): Boolean {
    val calendar1 = Calendar.getInstance()
    val calendar2 = Calendar.getInstance()
    calendar1.apply { timeInMillis = firstTs }
    calendar2.apply { timeInMillis = secondTs }

    return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) &&
            calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR)
}


fun startOfDay(ts: Long): Long = Calendar.getInstance().apply {
    timeInMillis = ts
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}.timeInMillis

/**
 * The difference of the two local midnights is converted to whole days, and it is positive when
 * firstTs is later. For example, 10 Jan 23:00 against 8 Jan 01:00 gives 2.
 */
fun daysBetween(firstTs: Long, secondTs: Long): Long {
    val diff = startOfDay(firstTs) - startOfDay(secondTs)
    return TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS)
}

fun overlayDrawable(backBpm: Bitmap, drawable: Drawable?): Bitmap {
    // A null drawable returns the original bitmap instance untouched.
    if (drawable == null) return backBpm

    val bitmap = Bitmap.createBitmap(
        backBpm.width,
        backBpm.height,
        backBpm.config ?: Bitmap.Config.ARGB_8888
    )

    // createBitmap rejects non-positive sizes, so the drawable must report a positive intrinsic
    // width and height.
    val bitmapFront = Bitmap.createBitmap(
        drawable.intrinsicWidth,
        drawable.intrinsicHeight,
        Bitmap.Config.ARGB_8888
    )


    val canvasFront = Canvas(bitmapFront)
    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    drawable.draw(canvasFront)

    val canvas = Canvas(bitmap)
    // Centres the overlay. A 200x100 background with a 40x40 drawable gives destLeft 80 and
    // destTop 30.
    val destLeft: Float = (canvas.width - bitmapFront.width) / 2f
    val destTop: Float = (canvas.height - bitmapFront.height) / 2f


    val shader = BitmapShader(backBpm, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
    val paint = Paint().apply {
        isAntiAlias = true
        this.shader = shader
    }

    val rect = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
    // Painting the background through a shader onto a rounded rect with 24px radii leaves the
    // corners transparent, and the overlay is drawn over it afterwards.
    canvas.drawRoundRect(rect, 24f, 24f, paint)

    canvas.drawBitmap(bitmapFront, destLeft, destTop, null)

    return bitmap
}

fun View.applyVisibility(visible: Boolean, hiddenVisibility: Int = View.GONE) {
    visibility = if (visible) View.VISIBLE else hiddenVisibility
}

fun Any.asByteArray(): ByteArray = try {
    val gson = GsonBuilder().apply {
        // Double::class.javaPrimitiveType is the primitive double, so only non-null Kotlin Double
        // properties get whole-number output, while boxed nullable ones keep Gson's default.
        this.registerTypeAdapter(Double::class.javaPrimitiveType, ByteArrayDoubleSerializer)
    }.create()
    gson.toJson(this)
        .toByteArray()
} catch (e: Exception) {
    // Any serialization failure yields an empty array rather than an exception.
    ByteArray(0)
}

inline fun <T> ifNotNull(value: T?, f: (T) -> Unit) {
    if (value != null) {
        f.invoke(value)
    }
}

/**
 * A key that maps to null also returns the default.
 */
inline fun <K, V> Map<K, V>?.getMapValueOrDefault(key: K, default: V): V = this?.get(key) ?: default

/**
 * Uses the system display density and truncates. At density 2.75, 10 dp gives 27 px.
 */
fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()
fun Int.pxToDp(): Int = (this / Resources.getSystem().displayMetrics.density).toInt()

inline fun <T> T.runOnMain(scope: CoroutineScope? = null, crossinline run: (T) -> Unit) {
    // On the main thread the block runs immediately. Otherwise it is launched on Dispatchers.Main
    // and runs later, so the caller never waits for it.
    if (Thread.currentThread() == Looper.getMainLooper().thread) {
        run(this)
    } else {
        (scope ?: GlobalScope).launch { withContext(Dispatchers.Main) { run(this@runOnMain) } }
    }
}

fun runIfNotNull(value: Any?, block: () -> Unit) {
    if (value != null) {
        block.invoke()
    }
}

fun String?.truncate(size: Int = 200): String = this?.take(size) ?: ""

/**
 * The first segment is dropped, the second is the type, and the rest is rejoined as the name.
 * "a.string.b.c" gives ("b.c", "string"), and fewer than three segments give null.
 */
fun String.splitResourceName(): Pair<String, String>? = split(".").takeIf { it.size >= 3 }?.let {
    it.subList(2, it.size).joinToString(".") to it[1]
}

fun String.toSpanned(): Spanned = SpannedString(this)

fun Context.getDrawableResource(resId: Int): Drawable? = try {
    ContextCompat.getDrawable(this, resId)
} catch (e: Resources.NotFoundException) {
    null
}

fun Context.getDrawableByName(resourceName: String?): Drawable? {
    return resourceName?.let { getResourceId(this, it).takeIf { res -> res != 0 }?.run { getDrawableResource(this) } }
}

/**
 * The Long literal makes the product a Long, so 3_000_000 seconds gives 3_000_000_000 without Int
 * overflow.
 */
inline fun Int.secondsToMillis() = 1000L * this

fun getTypedValue(context: Context, resourceName: String): TypedValue? = getResourceId(context, resourceName).takeIf { it != 0 }?.run {
    // The third argument, true, resolves references, so the TypedValue holds the final value.
    TypedValue().also { context.resources.getValue(this, it, true) }
}

/**
 * getIdentifier also returns 0 for unknown names, so 0 covers both a bad format and a missing
 * resource.
 */
fun getResourceId(context: Context, resourceName: String): Int = resourceName.splitResourceName()?.let {
    context.resources.getIdentifier(it.first, it.second, context.packageName)
} ?: 0

fun Context.getStringResource(resourceName: String): CharSequence? = getTypedValue(this, resourceName)?.string

fun Context.getFormattedStringResource(resourceName: String, vararg formatArgs: String?): String? =
    getResourceId(this, resourceName).takeIf { it != 0 }?.run { resources.getString(this, *formatArgs) }

fun Context.getTypeface(fontPath: String) : Typeface = try {
    Typeface.createFromAsset(assets, fontPath)
} catch (re: RuntimeException){
    Typeface.DEFAULT
}

/**
 * A non-blank string wins. Otherwise the resource's text is used, and if that is missing the
 * resource name itself is returned.
 */
fun stringOrResource(string:String?, context: Context?, resourceName: String): String = string?.takeIf { it.isNotBlank() } ?: (context?.getStringResource(resourceName) ?: resourceName).toString()

fun Long.formatDate(pattern: String, locale: Locale = Locale.getDefault()): String {
    val simpleDateFormat = SimpleDateFormat(pattern, locale)
    // A new formatter is built on every call, using the given locale and the default time zone.
    return simpleDateFormat.format(this)
}

/**
 * The scope runs on Dispatchers.IO, and cancelling the passed job cancels everything launched in
 * it.
 */
fun scopeOf(job: Job = Job()): CoroutineScope = CoroutineScope(job + Dispatchers.IO)

fun <T : Any?> weak(ref : T) = WeakReference(ref)

fun <T :Any?> soft(ref : T) = SoftReference(ref)

/**
 * Returns the new value only when it is not equal to the receiver, and null otherwise.
 */
inline fun <T> T.valueIfChanged(other: () -> T): T? = other().takeIf { it != this }

/**
 * An empty list gives "" rather than "[]".
 */
fun <T> List<T>.toJson() = if (isNotEmpty()) Gson().toJson(this) else ""

fun String.endsWithNewLine() = endsWith(System.lineSeparator() ?: "\n")

fun View.inflateView(layoutRes: Int, root: ViewGroup?, attachToRoot: Boolean): View {
    return LayoutInflater.from(context).inflate(layoutRes, root, attachToRoot)
}

fun Parcel.readSafeString() : String = readString() ?: ""

fun Context.obtainAccessibilityEvent(eventType: Int, text: String? = null): AccessibilityEvent {

    return AccessibilityEvent.obtain().apply {
        this.eventType = eventType

        className = javaClass.name
        // Qualified because inside apply the bare packageName would be the event's own property.
        packageName = this@obtainAccessibilityEvent.packageName
        text?.let { this.text.add(it) }
    }
}

fun Context.sendAccessibilityEvent(event: AccessibilityEvent) {
    with(getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager) {
        // The event is sent only while accessibility is enabled, since AccessibilityManager
        // rejects events otherwise.
        if (isEnabled)
            sendAccessibilityEvent(event)
    }
}

fun Context?.hideKeyboard(view: View?) {
    val imm: InputMethodManager? = this?.getSystemService(Context.INPUT_METHOD_SERVICE).castOrNull()
    imm?.let {
        // Without a view, the token falls back to the decor view of an Activity context.
        val token = view?.windowToken ?: this.castOrNull<Activity>()?.window?.decorView?.windowToken
        it.hideSoftInputFromWindow(token, 0)
    }
    // After hiding the keyboard, announces that accessibility focus was cleared.
    this?.let { it.sendAccessibilityEvent(it.obtainAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED)) }
}

fun showToast(context: Context, string: String, duration: Int = Toast.LENGTH_LONG, background: Drawable? = null) {
    val toast = Toast.makeText(context, string, duration)
    background?.let {
        toast.view!!.background = it
    }
    toast.show()
}

fun <T> T.weakReference(): java.lang.ref.WeakReference<T> = java.lang.ref.WeakReference(this)

fun <T> T.softReference(): java.lang.ref.SoftReference<T> = java.lang.ref.SoftReference(this)

/**
 * Uses a plain Gson without ByteArrayDoubleSerializer, so 3.0 is written as 3.0.
 */
fun toJson2(src: Any?): String = com.google.gson.Gson().toJson(src)
