/*
 * Base channel model whose type is parsed from the channel code string; display text and
 * enablement rules both key off that type, and extra data is a string map rendered as a flat
 * JSON-like object.
 */
package com.welrolix.nanoengine.model

import android.text.TextUtils
import com.welrolix.nanoengine.model.coremodel.ChannelsBase
import com.welrolix.sdkcore.utils.getMapValueOrDefault

open class NRChannel : ChannelsBase() {

    var icon : String? = null

    val name : String? = null
    val channel : String? = null
    val description : String? = null

    var linkUrl: String? = null
    val thankYouMessage: String? = null
    val contactForms: String? = null
    val actionEsc: String? = null
    val scriptContent: String? = null
    val showInArticle: String? = null

    /**
     * A null or non-numeric code such as "abc" throws NumberFormatException and yields None; "4"
     * yields the URL code, and "2" yields None.
     */
    open val channelType: Int
        get() {
            try {
                val channelId = Integer.valueOf(channel)
                return when (channelId) {
                    1-> Channels.Ticket
                    3 -> Channels.Chat
                    5 -> Channels.PhoneNumber
                    4-> channelId
                    else -> return Channels.None
                }
            } catch (e: NumberFormatException) {
                return Channels.None
            }
        }

    open val channelTypeName: String
        get() {
            try {
                return if (channelType == Channels.Ticket) "Ticket" else ""
            } catch (e: NumberFormatException) {
                return ""
            }
        }

    private var extraData: Map<String, String>? = null
    val buttonText = ""

    /**
     * Each entry is written as "key": "value" followed by a comma; a null map gives an empty
     * string and an empty map gives {}, while {a=1} gives {"a": "1"}.
     */
    fun getExtraData(): String {
        if (extraData == null) return ""

        val extraDataSb = StringBuilder("{")

        for ((key, value) in extraData!!) {
            extraDataSb.append(String.format("\"%s\": \"%s\",", key, value))
        }
        // drop the trailing comma, if any entry was written
        if (extraData!!.isNotEmpty()) {
            extraDataSb.deleteCharAt(extraDataSb.length - 1)
        }
        extraDataSb.append("}")

        return extraDataSb.toString()
    }

    /**
     * When buttonText is empty, text is channelTypeName, for example "Ticket" for code 1.
     */
    override val text: String
        get() = if (TextUtils.isEmpty(buttonText)) channelTypeName!! else buttonText!!

    /**
     * Types missing from channelRules count as enabled.
     */
    override fun isEnabled(channelRules: Map<Int, Boolean>): Boolean {
        return channelRules.getMapValueOrDefault(channelType, true)
    }

    fun setExtraData(extraData: Map<String, String>) {
        this.extraData = extraData
    }
}
