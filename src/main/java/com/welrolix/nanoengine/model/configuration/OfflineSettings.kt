/*
 * Offline multi-request switch, null until set; ConversationSettings parcels it itself.
 */
package com.welrolix.nanoengine.model.configuration

internal class OfflineSettings(
    var enableMultiRequest: Boolean? = null)
