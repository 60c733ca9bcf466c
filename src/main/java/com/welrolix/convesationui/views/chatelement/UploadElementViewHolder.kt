/*
 * Renders an upload element's text as an icon line, the file name and its size in megabytes, with
 * the whole text made into a link when a file path exists. Elements that are not uploads, or have
 * no upload info, get the parent's rendering.
 */
package com.welrolix.convesationui.views.chatelement

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import androidx.core.content.ContextCompat
import com.welrolix.convesationui.R
import com.welrolix.convesationui.structure.elements.ContentChatElement
import com.welrolix.sdkcore.utils.UrlActionSpan

class UploadElementViewHolder(adapter: BubbleContentAdapter) : BubbleContentHolder(adapter) {

    private val adapter: BubbleContentAdapter = adapter

    /**
     * Unknown or null types fall back to the default icon.
     */
    private fun parseFileImage(context: Context, type: String?) : Drawable {

        val resource = when(type){

            "PICTURE" -> R.drawable.picture_ico
            "EXCEL" -> R.drawable.excel_ico
            "ARCHIVE" -> R.drawable.archive_ico
            else -> R.drawable.default_ico
        }
        return ContextCompat.getDrawable(context, resource)!!
    }

    override fun prepareTextContent(data: ContentChatElement): Spanned {

        val element = (data as? UploadChatElement) ?: return super.prepareTextContent(data)

        val uploadInfo = element.uploadInfo ?: return super.prepareTextContent(data)
        // Null when there is no view context, in which case no icon is drawn.
        val imageSpan = viewContext?.let { parseFileImage(it, uploadInfo.type) }

        // ImageSpan needs bounds set; the icon is drawn at its intrinsic size and "<icon>" marks
        // where it goes.
        val imageIdentifier = imageSpan?.let {
            it.setBounds(0, 0, imageSpan.intrinsicWidth, imageSpan.intrinsicHeight)

            "<icon>"
        } ?: ""

        // size in MB (1024 * 1024 bytes)
        val size = String.format("%.2f", uploadInfo.size.toFloat() / 1048576)
        // Without an icon the text starts with an empty line, because the marker is an empty
        // string.
        val newContent = "${imageIdentifier}\n${uploadInfo.name}\n(${size}MB)"

        return SpannableString(newContent).also { content ->

            imageSpan?.let { drawable ->
                val span = ImageSpan(drawable, ImageSpan.ALIGN_BASELINE)

                // The marker is at the start, so index is 0 and the span covers its six
                // characters.
                val index = content.indexOf(imageIdentifier)
                if (index > -1) {
                    content.setSpan(span, index, index + imageIdentifier.length, 0)
                }
            }

            uploadInfo.filePath?.let {
                // The link span covers the whole text, so tapping anywhere on the bubble text
                // opens the file path.
                content.setSpan(UrlActionSpan(it), 0, content.length, 0)
            }
        }
    }
}
