/*
 * Declares a hook for carousel item option listeners whose default ignores the listener and
 * returns null.
 */
package com.welrolix.convesationui.views.carousel

import com.welrolix.convesationui.views.OptionActionListener
import com.welrolix.convesationui.views.chatelement.ChatElementComponentHolder

interface CarouselViewHolder: ChatElementComponentHolder{

    fun setCarouselItemOptionListener(listener: OptionActionListener?): Any? {
        return null
    }
}
