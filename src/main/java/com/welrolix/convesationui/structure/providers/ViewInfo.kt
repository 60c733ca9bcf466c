package com.welrolix.convesationui.structure.providers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Class to be used for inflating inner views
 *
 *  @param layoutRes - R.layout.[id] instance representing the id of the layout resource to be inflated
 *  @param innerActiveViewId - R.id.[id] - optional for dynamic case, the id of the interactive sub view if exists
 */
open class ViewInfo(val layoutRes: Int, val innerActiveViewId: Int = -1) {

    /**
     * Returns an inflated instance from the layout resource using the given @parent
     *
     * @param context - Android Context instance
     * @param parent - ViewGroup parent instance for the returned inflated view
     * @param attachToRoot - Boolean, whether to attach the new view to the parent instance
     *
     * @return View instance
     */
    fun inflate(context: Context, parent: ViewGroup, attachToRoot: Boolean = false): View {
        // With attachToRoot false, parent only supplies layout params and the inflated view is
        // returned unattached. With true, the returned view is parent itself.
        return LayoutInflater.from(context).inflate(layoutRes, parent, attachToRoot)
    }
}
