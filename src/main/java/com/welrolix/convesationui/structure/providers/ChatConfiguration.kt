package com.welrolix.convesationui.structure.providers

import com.welrolix.convesationui.structure.components.TTSConfig

/**
 * The chat's configuration as the controller hands it out (written from its callers: the app's
 * chat screens set the voice readout's language and volume).
 */
interface ChatConfiguration {
    val ttsConfig: TTSConfig
}
