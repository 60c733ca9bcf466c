/*
 * Wraps one TextView in a FrameLayout so it can act as an ElementContentAdapter for text. Text,
 * alignment and link color go to the inner view, while background and padding apply to the frame.
 * The inner view takes its text appearance from the inflating XML's style attribute, if there is
 * one, and is centered horizontally. Time is not tracked: reads return zero and writes are
 * dropped.
 */
package com.welrolix.convesationui.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.welrolix.convesationui.structure.ElementContentAdapter

internal typealias TextContentHandler = ElementContentAdapter

internal class ContentTextView
 @JvmOverloads constructor(
     context: Context,
     attrs: AttributeSet? = null,
     defStyleAttr: Int = 0
 ) : FrameLayout(context, attrs, defStyleAttr), ElementContentAdapter {

     private val textView = TextView(context)

     init {
         if (textView.layoutParams == null) {
             textView.layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                 gravity = Gravity.CENTER_HORIZONTAL
             }
         }

         // apply style
         TextViewCompat.setTextAppearance(textView, attrs?.styleAttribute ?: 0)
         addView(textView)
     }

     override var adaptSelectableText: Boolean = true
     override fun getTime(): Long = 0
     override fun setTime(time: Long) {}
     // The selectable flag is read on each assignment, so adaptSelectableText must be set before
     // the text for it to take effect. The text is stored as spannable.
     override var text: CharSequence?
     get() = textView.text
     set(value) {
         textView.setTextIsSelectable(adaptSelectableText)
         textView.setText(value, TextView.BufferType.SPANNABLE)
     }

     override fun setTextAlignment(alignment: Int) {
         textView.gravity = alignment
     }

     override var textBackground: Drawable?
         get() = background
         set(value) {
             background = value
         }

     override fun setLinkTextColor(color: Int) {
         textView.setLinkTextColor(color)
     }

     override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
         super<FrameLayout>.setPadding(left, top, right, bottom)
     }

     // After the adapter's default clear, selection and any movement method are removed from the
     // inner view.
     override fun clear() {
         super<ElementContentAdapter>.clear()
         textView.setTextIsSelectable(false)
         textView.movementMethod = null
     }
}
