/*
 * Supplies the layouts and view holder for system messages in the chat list. The factory gives two
 * layouts, regular and removable, and both point at the same message_textview id, so the holder
 * can find the text the same way in either.
 */
package com.welrolix.convesationui.structure.providers

import android.content.Context
import android.view.View
import com.welrolix.convesationui.R
import com.welrolix.convesationui.viewholder.SystemMessageViewHolder
import com.welrolix.convesationui.viewholder.base.ChatElementViewHolder
import com.welrolix.convesationui.viewholder.controllers.UIElementController

class SystemElementUIProvider(context: Context): UIProvider<SystemElementUIProvider.SystemFactory, SystemElementAdapter, Unit>() {

    override var overrideFactory: SystemFactory = SystemFactory.Defaults()

    /**
     * Wraps an already inflated view and its controller in a SystemMessageViewHolder; it does not
     * inflate anything itself.
     */
    fun internal_getSystemViewHolder(view: View, controller: UIElementController): ChatElementViewHolder =
        SystemMessageViewHolder(view, controller)

    interface SystemFactory: UIInfoFactory{

        // Empty class that takes every default layout from the interface.
        class Defaults: SystemFactory

        override fun info(): ViewInfo = ViewInfo(R.layout.system_message_regular, R.id.message_textview)

        fun removableSystemInfo(): ViewInfo =
            ViewInfo(R.layout.system_message_removable, R.id.message_textview)

    }

}
