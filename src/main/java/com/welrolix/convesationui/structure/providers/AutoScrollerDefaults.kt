/*
 * Supplies the auto-scroller's view info, built from the scroll button layout resource.
 */
package com.welrolix.convesationui.structure.providers

import com.welrolix.convesationui.R

object AutoScrollerDefaults {

    fun autoScrollerInfo(factory: ChatUIProvider.ChatUIFactory): ViewInfo = ViewInfo(R.layout.scroll_button)

}
