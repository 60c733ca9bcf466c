/*
 * Adds to the bubble content contract the hooks ExtendedBubbleContentHolder uses: a container for
 * option views, and read-more setup and toggling.
 */
package com.welrolix.convesationui.views.chatelement

import com.welrolix.convesationui.structure.elements.IncomingElementModel
import com.welrolix.convesationui.structure.providers.ReadmoreUIProvider
import com.welrolix.convesationui.views.adapters.ExtendedBubbleContentUIAdapter
import android.view.ViewGroup

interface ExtendedBubbleContentAdapter : BubbleContentAdapter, ExtendedBubbleContentUIAdapter {

    fun getOptionsContainer() : ViewGroup?

    fun updateReadmore(uiConfigurations: ReadmoreUIProvider? = null, model: IncomingElementModel? = null)

    /**
     * The holder passes a callback with true and null with false.
     */
    fun enableReadmore(visible: Boolean, onPressed: (() -> Unit)? = null)
}
