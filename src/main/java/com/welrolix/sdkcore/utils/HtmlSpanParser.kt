/*
 * Converts an HTML string into a Spanned for Android text views, with list markers, links, inline
 * CSS colours and sizes, and remote images. The companion's fromHtml first rewrites p, li, span
 * and a tags into private names, so that Html.fromHtml hands them to handleTag instead of handling
 * them itself. handleTag marks the start of spans and links with zero-length marker spans and
 * resolves them into real styling spans when the closing tag arrives. HtmlImageGetter returns a
 * placeholder drawable at once and fills it in later from the cache or a network fetch.
 */
package com.welrolix.sdkcore.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LevelListDrawable
import android.net.Uri
import android.os.Build
import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import com.welrolix.sdkcore.utils.cache.DataCache
import com.welrolix.sdkcore.utils.cache.ScaledBitmapDecoder
import com.welrolix.sdkcore.utils.response.HttpRequest
import com.welrolix.sdkcore.utils.response.HttpResponse2
import com.welrolix.sdkcore.utils.response.ResponseCallback
import java.io.ByteArrayOutputStream
import org.xml.sax.XMLReader

/**
 * Each fromHtml call builds a new instance, so the ordered-list state below only lives for one
 * conversion.
 */
internal class HtmlSpanParser: Html.TagHandler {

    /**
     * getDrawable must return synchronously, so it hands back a LevelListDrawable: level 0 holds
     * the fallback and level 1 the loaded bitmap once it is available.
     */
    class HtmlImageGetter(context: Context?, private val fallbackDrawable: Drawable?): Html.ImageGetter {

        /**
         * Read later through get(), which may give null, so every use below copes with a missing
         * context.
         */
        private val contextRef = if (context != null) context.weakReference() else null

        /**
         * Returns a play-button drawable only for hosts containing "youtube", and null for every
         * other source.
         */
        private fun getPlayOverlay(drawableSrc: Uri?): Drawable? {
            return if (drawableSrc?.isYoutubeUri() == true) {
                contextRef?.get()?.getDrawableByName("R.drawable.youtube_play")
            } else {
                null
            }
        }

        /**
         * Puts the bitmap into the container's level 1 and switches to it, resizing the bounds to
         * the new image so the text layout uses its size instead of the fallback's.
         */
        private fun buildLevelDrawable(src: String, resource: Bitmap, levelContainer: LevelListDrawable) {
            val drawableSrc = Uri.parse(src)
            val yt = if (drawableSrc.isYoutubeUri()) {
                overlayDrawable(resource, getPlayOverlay(drawableSrc))
            } else {
                resource
            }

            // The bitmap is round-tripped through lossless PNG bytes so it can go through
            // ScaledBitmapDecoder, which works on a byte array.
            val bitmap = ByteArrayOutputStream().also {
                yt.compress(Bitmap.CompressFormat.PNG, 100, it)
            }.toByteArray().run {
                ScaledBitmapDecoder().decode(this)
            }

            // With no live context the resources argument is null.
            val drawable = BitmapDrawable(contextRef?.get()?.resources, bitmap)
            levelContainer.apply {
                addLevel(1, 1, drawable)
                setBounds(
                    0,
                    0,
                    drawable.intrinsicWidth,
                    drawable.intrinsicHeight
                )
                level = 1
            }
        }

        private fun Uri.isYoutubeUri() = this.host?.contains("youtube") == true

        /**
         * A cached bitmap is used straight away; otherwise the fallback is shown and a fetch
         * updates the same drawable when it completes.
         */
        override fun getDrawable(source: String?): Drawable {

            val drawable = LevelListDrawable()

            source?.let {
                DataCache.getInstance().getCachedBitmap(source)?.let {
                    buildLevelDrawable(source, it, drawable)
                    return drawable
                }
            }

            // No level change is needed here because a new LevelListDrawable starts at level 0,
            // which is where the fallback is added.
            fallbackDrawable?.let { fallback ->
                drawable.apply {
                    addLevel(0,0,fallback)
                    setBounds(
                        0,
                        0,
                        fallback.intrinsicWidth,
                        fallback.intrinsicHeight
                    )
                }
            }

            source?.let {
                val call = HttpRequest(source, source, null, true)
                // Errors are ignored, so a failed fetch leaves the fallback (or an empty drawable)
                // in place.
                DataCache.getInstance().fetchData(call, object: ResponseCallback.CallbackAdapter<Bitmap>(){

                    override fun onError(error: ErrorInfo) {
                    }

                    override fun onResponse(response: HttpResponse2<Bitmap>) {
                        // The response is only used when its tag ends with this source, which
                        // keeps a reply for another image from filling this drawable.
                        response.data?.takeIf {
                            response.tag?.endsWith(source) == true
                        }?.let {
                            buildLevelDrawable(source, it, drawable)
                            // The broadcast carries the source so listeners can tell which image
                            // has finished loading.
                            contextRef?.get()?.let { context ->
                                NRBroadcaster.instance.send(context, "welrolix.action.ImageLoaded", mapOf("source" to source))
                            }
                        }
                    }
                })
            }

            return drawable
        }
    }

    /**
     * Set by ol tags. Nesting is not tracked, so closing an inner ol also ends numbering for an
     * outer one.
     */
    private var inOrderedList = false
    /**
     * Numbering restarts at 1 each time an ol closes.
     */
    private var orderedIndex = 1

    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) {

        // Newlines are only added when some non-blank text already exists, so the result never
        // starts with blank lines.
        val enabled = output.isNotBlank()
        when (tag) {
            "u" -> {
                val spanStart = output.getSpanStart(tag)
                val spanEnd = output.getSpanEnd(tag)
                output.setSpan(UnderlineSpan(), spanStart, spanEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            "em" -> {
                val spanStart = output.getSpanStart(tag)
                val spanEnd = output.getSpanEnd(tag)
                output.setSpan(StyleSpan(Typeface.ITALIC), spanStart, spanEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            "strong" -> {
                val spanStart = output.getSpanStart(tag)
                val spanEnd = output.getSpanEnd(tag)
                output.setSpan(StyleSpan(Typeface.BOLD), spanStart, spanEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            "h1", "h2", "h3", "h4", "h5", "h6" -> {
                val spanFlag = if (tag === "h1") Spanned.SPAN_INCLUSIVE_INCLUSIVE else Spanned.SPAN_INCLUSIVE_EXCLUSIVE

                output.setSpan(RelativeSizeSpan(headingScale(tag)), output.getSpanStart(tag), output.getSpanEnd(tag), spanFlag)
                output.setSpan(StyleSpan(Typeface.BOLD), output.getSpanStart(tag), output.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            "ol" -> {
                // On close the newline separates the list from the text that follows.
                inOrderedList = opening
                if (enabled) output.append("\n")
                if (!opening) orderedIndex = 1
            }
            "ul" -> {
                // On N and later no newline is added here for ul.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N && enabled) {
                    output.append('\n')
                }
            }
            "nli" -> {
                if (opening) {
                    if (enabled) output.append("\n")
                    // Each item starts with two tabs, then "3. " for the third item of an ordered
                    // list or a bullet and a space otherwise.
                    output.append("\t\t")
                    if (inOrderedList) {
                        output.append("${orderedIndex++}").append(". ")
                    } else {
                        val chars = "\u2022".toCharArray()
                        output.append(String(chars)).append(" ")
                    }
                }
            }
            "nspan" -> {
                applyInlineStyle(opening, xmlReader, output)
            }
            "nna" -> {
                if (opening) {
                    // Attributes are not passed to a TagHandler, so the href is read from the
                    // parser by reflection and kept in a zero-length marker at the current end.
                    val href = HtmlSpanHelper.getHtmlAttribute("nhref", xmlReader)
                    output.setSpan(
                        DestinationOrBuilder(href),
                        output.length,
                        output.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                } else {
                    // The marker's start and the current length bound the link text.
                    val last =
                        HtmlSpanHelper.findSpanOfType(output, DestinationOrBuilder::class.java)
                    last?.let {
                        val startPos = output.getSpanStart(it)
                        val endPos = output.length

                        // Spaces are stripped and embed links become watch links, e.g.
                        // "youtube.com/embed/abc" turns into "youtube.com/watch?v=abc".
                        it.href?.replace(" ", "")?.replace("/embed/", "/watch?v=")?.let { url ->
                            output.setSpan(
                                UrlActionSpan(url),
                                startPos,
                                endPos,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                    // Removing the marker lets the next closing tag find the next pending marker
                    // and not this one.
                    output.removeSpan(last)
                }

                // Anchors are not renamed to carry nstyle, so this call goes down
                // applyInlineStyle's closing path and applies and removes whichever inline-style
                // marker findSpanOfType finds.
                applyInlineStyle(opening, xmlReader, output)
            }
            "nnp" -> {
                if (opening) {
                    if (enabled) output.append('\n')
                }
            }
            else -> {}
        }
    }

    companion object HtmlSpanHelper {

        /**
         * Turns a matched "<span style" prefix into "<nspan nstyle", e.g. `<span style="` becomes
         * `<nspan nstyle="`, so the style reaches handleTag under its own name.
         */
        private object SpanStyleReplacer: Function1<MatchResult, CharSequence> {
            override fun invoke(match: MatchResult): CharSequence {
                return match.value.replace(" style", " nstyle").replace("<span", "<nspan")
            }
        }

        /**
         * Renames the anchor and its href together, e.g. `<a href=` becomes `<nna nhref=`.
         */
        private object AnchorTagReplacer : Function1<MatchResult, CharSequence> {
            override fun invoke(match: MatchResult): CharSequence {
                return match.value.replace("<a ", "<nna ").replace(" href", " nhref")
            }
        }

        /**
         * Keeps only the first three characters, "<a ", which drops a leading target="_blank"
         * attribute, e.g. `<a target="_blank" href="x">` becomes `<a href="x">`, ready for the
         * href rewrite.
         */
        private object TagPrefixRemover : Function1<MatchResult, CharSequence> {
            override fun invoke(match: MatchResult): CharSequence {
                return match.value.slice(0..2)
            }
        }

        /**
         * Returns null when sanitizing or parsing throws.
         */
        fun fromHtml(text: CharSequence, imageGetter: HtmlImageGetter? = null): Spanned? {

            val spanRegex = Regex("<span\\s*>|<span\\s+style\\s*=\\s*['\"]")
            val targetRegex = Regex("<a\\s+(target\\s*=\\s*(_blank|\"_blank\"|'_blank')\\s+)")
            val hrefRegex = Regex("<a\\s+href\\s*=\\s*")

            // Escaped angle brackets are decoded first so escaped markup is parsed as tags. The
            // target rewrite has to run before the href rewrite because the href regex only
            // matches when href directly follows "<a".
            fun sanitize(text: CharSequence): CharSequence = text.replace(Regex("&lt;"), "<")
                .replace(Regex("&gt;"), ">")
                .replace(Regex("<p>"), "<nnp>")
                .replace(Regex("</p>"), "</nnp>")
                .replace(Regex("li>"), "nli>")
                .replace(spanRegex, SpanStyleReplacer)
                .replace(Regex("span>"),"nspan>")
                .replace(targetRegex, TagPrefixRemover)
                .replace(hrefRegex, AnchorTagReplacer)
                .replace(Regex("</a>"), "</nna>")

            try {
                val sanitized = sanitize(text)

                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // COMPACT mode avoids the extra blank lines between block elements, and the
                    // CSS colour option enables CSS colour names.
                    Html.fromHtml(sanitized.toString(), Html.FROM_HTML_MODE_COMPACT or Html.FROM_HTML_OPTION_USE_CSS_COLORS, imageGetter, HtmlSpanParser())
                } else {
                        @Suppress("DEPRECATION")
                        Html.fromHtml(sanitized.toString(), imageGetter, HtmlSpanParser())
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        // Reads an attribute of the element being parsed through reflection on the reader's internals
        private fun getHtmlAttribute(name: String, reader: XMLReader): String? {

            // The attributes are stored flat, five strings per attribute as in SAX AttributesImpl,
            // with the local name at offset 1 and the value at offset 4. Any reflection failure is
            // swallowed and gives null.
            try {
                val elementField = reader.javaClass.getDeclaredField("theNewElement")
                elementField.isAccessible = true
                val element = elementField[reader]
                val attributesField = element.javaClass.getDeclaredField("theAtts")
                attributesField.isAccessible = true
                val attributes = attributesField[element]
                val dataField = attributes.javaClass.getDeclaredField("data")
                dataField.isAccessible = true
                val data = dataField[attributes] as Array<String>
                val lengthField = attributes.javaClass.getDeclaredField("length")
                lengthField.isAccessible = true
                val len = lengthField[attributes] as Int
                // For the third attribute, i = 2 reads the name at data[11] and the value at
                // data[14].
                for (i in 0 until len) {
                    val na = i * 5
                    if (name == data[na + 1]) {
                        return data[na + 4]
                    }
                }
            } catch (e: Exception) {
                e.message
            }

            return null
        }

        /**
         * Returns the first span of the type whose flags are exactly SPAN_INCLUSIVE_EXCLUSIVE, the
         * flag every marker is given, or null if none is found.
         */
        private fun <T>findSpanOfType(spannable: Editable, type: Class<T>): T? {
            val spans = spannable.getSpans(0, spannable.length, type)
            if (spans.isNotEmpty())
                for (span in spans) {
                    if (spannable.getSpanFlags(span) == Spanned.SPAN_INCLUSIVE_EXCLUSIVE) {
                        return span
                    }
                }

            return null
        }

        /**
         * Same as fromHtml, but with images loaded through an HtmlImageGetter that shows the given
         * drawable until each image arrives.
         */
        fun fromHtmlWithDrawable(text: CharSequence, context: Context?, drawable: Drawable?):Spanned? {
            return fromHtml(text, HtmlImageGetter(context, drawable))
        }
    }

    private fun applyInlineStyle(opening: Boolean, reader: XMLReader, output: Editable) {
        // Any call other than an opening tag that has an nstyle attribute takes the closing path
        // below, including an opening tag without that attribute.
        if (opening && HtmlSpanHelper.getHtmlAttribute("nstyle", reader) != null) {
            val startPos = output.length
            val span =
                InlineStyleSpan(HtmlSpanHelper.getHtmlAttribute("nstyle", reader))
            output.setSpan(span, startPos, startPos, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        } else {
            val last =
                HtmlSpanHelper.findSpanOfType(output, InlineStyleSpan::class.java)
            val style = last?.style
            if (last != null && style != null) {
                // Spaces are removed so "color: red" and "color:red" are parsed the same way.
                style.replace(" ", "").run {
                    val spanStart = output.getSpanStart(last)
                    val spanEnd = output.length
                    val styleProperties = this.split(";")
                    applyFontSizeSpan(styleProperties, output, spanStart, spanEnd)
                    applyColorSpans(styleProperties, output, spanStart, spanEnd)
                }
                output.removeSpan(last)
            }
        }
    }

    private fun applyColorSpans(style: List<String>, output: Editable, spanStart: Int, spanEnd: Int) {
        try {
            (style.lastOrNull { it.contains("background-color") } to style.lastOrNull { it.contains(Regex("^\\s*color\\s*:")) }).run {
                listOf(first, second).forEachIndexed { idx, color ->

                    color?.run{
                        // Takes the value after the first colon, e.g. "color:#ff0000" gives
                        // "#ff0000".
                        val spannableColor = this.substring(this.indexOf(":") + 1).let {

                            // Colour names and other formats match neither pattern and produce no
                            // span.
                            if (Regex("rgb(a?)\\((\\s*\\d{1,3})\\s*,\\s*(\\d{1,3})\\s*,\\s*(\\d{1,3})\\s*(,\\s*(0(\\.\\d+)?|1(\\.0+)?)\\s*)?\\)").matches(it)) {
                                parseColor(it)
                            } else if (Regex("#([0-9a-fA-F]{8}|[0-9a-fA-F]{6})").matches(it)) {
                                // #RRGGBBAA is reordered to #AARRGGBB for Color.parseColor
                                it.run {
                                    // "#11223344" becomes "#44112233". Six-digit values pass
                                    // through unchanged.
                                    if (this.length > 7) "#".plus(this.takeLast(2)).plus(this.substring(1,7)) else this
                                }
                                    .run{
                                        Color.parseColor(this)
                                    }
                            } else null
                        }
                        // Index 0 in the pair is the background colour and index 1 the text
                        // colour.
                        spannableColor?.run {
                            output.setSpan(
                                if (idx == 0) BackgroundColorSpan(this) else ForegroundColorSpan(this),
                                spanStart,
                                spanEnd,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                }
            }
        } catch (e: Exception){
            e.printStackTrace()
        }
    }

    private fun applyFontSizeSpan(
        style: List<String>,
        output: Editable,
        spanStart: Int,
        spanEnd: Int
    ) {
        // "font-size:14px" becomes "14px". The last digit is at index 1, so the number is "14" and
        // the unit is "px".
        val size = style.lastOrNull { it.contains("font-size") }?.dropWhile { !it.isDigit() }
        val index = size?.indexOfLast { it.isDigit() } ?: -1
        if (index > -1) {
            val figures = size?.substring(0..index)?.toFloatOrNull() ?: -1f
            val measure = size?.substring(startIndex = index + 1) ?: ""
            // Only px sizes are applied. "1.5em" gives measure "em" and no span, and "12.5px"
            // gives a 12 dip span after truncation.
            val measuredSize = figures.takeIf { measure == "px" } ?: 0F

            if (measuredSize > 0) {
                // The true flag makes the size be read as dip, not pixels.
                output.setSpan(AbsoluteSizeSpan(measuredSize.toInt(), true),
                    spanStart,
                    spanEnd,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    private fun parseColor(string: String): Int? {
        // Every character except digits and commas is dropped, e.g. "rgb(10,20,30)" gives [10, 20,
        // 30] and Color.rgb(10, 20, 30).
        val rgba = Regex("[^0-9,]").replace(string, "").split(",").map { it.toIntOrNull() }.filterNotNull()
        return when (rgba.size) {
            3 -> Color.rgb(rgba[0], rgba[1], rgba[2])
            // For "rgba(0,0,0,1)" the alpha 1 becomes 255, fully opaque.
            4-> Color.argb(rgba[3] * 255, rgba[0], rgba[1], rgba[2])
            else -> null
        }
    }

    /**
     * h1, h4 and any other tag fall to 1F, so their size is left unchanged.
     */
    private fun headingScale(name: String): Float = when(name) {
        "h2" -> 1.5F
        "h3" -> 1.17F
        "h5" -> 0.38F
        "h6" -> 0.67F
        else -> 1F
    }

}
