/*
 * Holds a session id plus two string-keyed maps: extra data with non-null values and configuration
 * entries that may be null. Callers read entries through unchecked generic getters and copy state
 * between sessions either by replacing both maps (override) or by merging into them (update,
 * softUpdate); none of these touches id.
 */
package com.welrolix.nanoengine.model.conversation

import com.welrolix.sdkcore.utils.castOrNull

open class SessionInfo(var id: String = "") {

    val extraData = mutableMapOf<String,Any>()
    internal val configurations = mutableMapOf<String, Any?>()

    fun addConfigurations(vararg data:Pair<String, Any?>): SessionInfo {
        configurations.putAll(data.toMap())
        return this
    }

    fun addExtraData(vararg data: Pair<String, Any>) {
        extraData += data
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> getConfiguration(key: String): T? = configurations[key] as T?

    @Suppress("UNCHECKED_CAST")
    fun <T> getExtraData(dataKey: String): T? = extraData[dataKey] as T?

    fun override(info: SessionInfo) {
        // Without this check, overriding with the same object would clear its maps and then copy
        // from the now-empty maps.
        if (this == info) return
        this.extraData.clear()
        this.extraData.putAll(info.extraData)
        this.configurations.clear()
        this.configurations.putAll(info.configurations)
    }

    fun removeConfiguration(key: String) {
        this.configurations.remove(key)
    }

    fun removeExtraData(dataKey: String) {
        this.extraData.remove(dataKey)
    }

    fun softUpdate(info: SessionInfo) {
        this.update(info)
    }

    override fun toString(): String {
        return "SessionInfo: [id:$id], [extraData:${ extraData.entries.map { "[${it.key}, ${it.value}]" } }]"
    }

    /**
     * Keys from info overwrite matching keys here, and keys found only here are kept.
     */
    fun update(info: SessionInfo) {
        if (this == info) return
        this.extraData.putAll(info.extraData)
        this.configurations.putAll(info.configurations)
    }
}
