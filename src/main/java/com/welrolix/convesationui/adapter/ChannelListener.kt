package com.welrolix.convesationui.adapter

import com.welrolix.nanoengine.model.NRChannel

/** Told which channel of a channels list was tapped. */
interface ChannelListener {
    fun onChannelSelected(channel: NRChannel)
}
