/*
 * Adds a component's view to this layout at a slot chosen from positionInChat when the component
 * is a PortableCmpAdapter. A value of 0 puts it first, and 2 puts it just ahead of the last
 * ChatInputViewProvider child. Any other value, and any component of another type, goes through
 * plain addView. A component without a view adds nothing.
 */
package com.welrolix.convesationui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import com.welrolix.convesationui.structure.components.ChatComponent
import com.welrolix.convesationui.views.autocomplete.ChatInputViewProvider

class ChatLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {


    fun addCmpView(adapter: ChatComponent<*>) {

        adapter.view?.apply {
            when ((adapter as? PortableCmpAdapter<*>)?.positionInChat) {
                3      -> super.addView(this, childCount)
                0      -> super.addView(this, 0)
                2      -> {
                    // inserts the view at the position of the last chat input view
                    var lastTextInputComponent : Int? = null
                    // Scans from the end and breaks on the first match, so the input view nearest
                    // the bottom wins.
                    for (position in (childCount - 1) downTo 0) {
                        val child = getChildAt(position)

                        if (child is ChatInputViewProvider) {
                            lastTextInputComponent = position
                            break
                        }
                    }

                    lastTextInputComponent?.let {
                        if (it > 0)
                            super.addView(this, it)
                    }

                }
                else -> super.addView(this)
            }
        }
    }

}
