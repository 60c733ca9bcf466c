/*
 * Scrolls the options sideways at full width and content height. Setting and clearing items pass
 * through to the QuickOptionsAdapter only when that is the installed adapter.
 */
package com.welrolix.convesationui.views.chatelement

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welrolix.convesationui.adapter.QuickOptionsAdapter
import com.welrolix.nanoengine.model.conversation.statement.QuickOption

/** A horizontal list of quick options, shown through the QuickOptionsAdapter it is given. */
open class ChatElementOptionsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                               defStyleAttr: Int = 0)
    : RecyclerView(context, attrs, defStyleAttr), ChatElementOptionsAdapter {

    init {
        // A horizontal layout that is not reversed, so options run from the start edge.
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun setOptionsAdapter(adapter: QuickOptionsAdapter) {
        this.adapter = adapter
    }

    override fun setItems(dataItems: List<QuickOption?>?) {
        (adapter as? QuickOptionsAdapter)?.setItems(dataItems?.filterNotNull())
    }

    /**
     * Turns the array into a list so it goes through the same null filtering.
     */
    override fun setItems(dataItems: Array<QuickOption?>?) = setItems(dataItems?.asList())

    override fun clear() {
        (adapter as? QuickOptionsAdapter)?.clear()
        // Redraws even when the adapter is not a QuickOptionsAdapter and so was not cleared.
        adapter?.notifyDataSetChanged()
    }
}
