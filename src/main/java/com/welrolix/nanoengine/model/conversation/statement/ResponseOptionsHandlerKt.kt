/*
 * Gathers the non-null channels of a quick-option list, in order, into a new ChannelsList.
 */
@file:JvmName("ResponseOptionsHandlerKt")

package com.welrolix.nanoengine.model.conversation.statement

import com.welrolix.nanoengine.model.ChannelsList

fun List<QuickOption>.getChannels() = ChannelsList().also { list ->
    list.channels = filter {
        it.nRchannel != null
    }.map { it.nRchannel }.toMutableList()
}
