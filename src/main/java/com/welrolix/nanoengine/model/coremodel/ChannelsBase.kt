package com.welrolix.nanoengine.model.coremodel

private fun <T: ChannelsBase> filterChannels(channels: List<T>, channelRules: Map<Int, Boolean>? = null): List<T> =
        channels.toMutableList().apply {

            // A null rules map keeps every channel. Removal works on a copy, so the caller's list
            // is never changed.
            channelRules?.let { rules ->
                listIterator().apply {
                    while (hasNext()) {
                        if (!next().isEnabled(rules)) {
                            remove()
                        }
                    }
                }
            }
        }

/**
 * An option or channel that the chat shows by its text; channel rules (keyed by channel type) may
 * disable it.
 */
abstract class ChannelsBase {
    abstract val text: String

    open fun isEnabled(channelRules: Map<Int, Boolean>): Boolean = true
}
