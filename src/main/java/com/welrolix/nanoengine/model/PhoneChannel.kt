package com.welrolix.nanoengine.model

/**
 * A channel that offers a phone number to call.
 */
class PhoneChannel : NRChannel() {

    val phoneNumber: String? = null

    override val channelType: Int
        get() = Channels.PhoneNumber

    override val channelTypeName: String
        get() = "Phone"
}
