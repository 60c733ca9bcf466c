/*
 * Chat channel whose type and name are fixed instead of parsed from the channel code, plus
 * provider settings.
 */
package com.welrolix.nanoengine.model

class ChatChannel : NRChannel() {


    val apiKey: String? = null

    var providerName: String? = null
    var chatProvider: String? = null
    var providerConfig: String? = null

    override val channelType: Int
        get() {
            return Channels.Chat
        }

    override val channelTypeName: String
        get() {
            return "Chat"
        }
}
