/*
 * Converts chat elements into spoken readout messages, setting the ReadoutMessage defaults from
 * the context first.
 */
package com.welrolix.convesationui.bot

import android.content.Context
import com.welrolix.convesationui.structure.elements.ChatElement
import com.welrolix.sdkcore.model.Parser2

class ChatTTSParser(context: Context) : Parser2<ChatElement, ReadoutMessage?> {

    init {
        ReadoutMessage.setDefaults(context)
    }

    override fun parse(data: ChatElement): ReadoutMessage? = data.toReadoutElement()
}
