package com.welrolix.convesationui.structure.providers

import com.welrolix.convesationui.R

/**
 * Names the layout a UI provider inflates and the view in it that it works on (written from its callers);
 * by default the persistent option's layout.
 */
interface UIInfoFactory {
    fun info(): ViewInfo = ViewInfo(R.layout.viewholder_persistent_option)
}
