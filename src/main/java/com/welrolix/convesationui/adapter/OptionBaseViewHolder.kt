/*
 * Shared base for option rows: on Android R and later it makes long presses do nothing visible,
 * and applyOptionIcon puts an icon on a TextView, preferring a bitmap fetched through DataCache
 * and otherwise using a drawable from a supplied function.
 */
package com.welrolix.convesationui.adapter

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welrolix.convesationui.structure.placeDrawable
import com.welrolix.sdkcore.utils.cache.DataCache
import com.welrolix.sdkcore.utils.dpToPx
import com.welrolix.sdkcore.utils.response.HttpRequest

abstract class OptionBaseViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The long-press handler goes on the first child when the row is a ViewGroup with
            // children, otherwise on the row itself.
            clearLongPress(if (itemView is ViewGroup) itemView.getChildAt(0) ?: itemView else itemView)
        }
    }

    // Long press only resets the pressed state and consumes the event.
    private fun clearLongPress(view: View?) {
        view?.setOnLongClickListener {
            it.apply {
                isPressed = false
            }
            // Returning true marks the long click as handled.
            true
        }
    }

    private fun setOptionIcon(drawable: Drawable, container: TextView) {
        container.placeDrawable(drawable, 0, arrayOf<Int?>(0, 0, 30.dpToPx(), 30.dpToPx()))
        // Asks the row to remeasure so the newly placed icon's size is taken into account.
        itemView.requestLayout()
    }

    /**
     * Loads the icon from [iconUrl]; if there is no url, the fetch is not started or it yields no bitmap,
     * the drawable from [getDrawableFun] is used instead.
     */
    protected fun applyOptionIcon(getDrawableFun: ((Context, Int) -> Drawable?)? = null, channelType : Int, iconUrl : String?, container: TextView) {
        // fetchResult is null only when iconUrl is null or fetchBitmap returns null; otherwise the
        // icon arrives later through the callback.
        val fetchResult = iconUrl?.let {
            DataCache.getInstance().run {
                fetchBitmap(HttpRequest(it, it, null, true)) { response  ->
                    response?.data?.let { data ->
                        setOptionIcon(BitmapDrawable(itemView.resources, data), (container.parent as ViewGroup).findViewWithTag(iconUrl))
                    } ?: run {
                        response?.error
                        getDrawableFun?.invoke(itemView.context, channelType)?.let {
                            setOptionIcon(it, (container.parent as ViewGroup).findViewWithTag(iconUrl))
                        }
                    }
                }
            }
        }

        // Without a fetch, the fallback drawable is applied to container at once; if
        // getDrawableFun is null or returns null, no icon is set.
        if (fetchResult == null) {
            getDrawableFun?.invoke(itemView.context, channelType)?.let {
                setOptionIcon(it, container)
            }

        }
    }
}
