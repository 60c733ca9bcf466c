package com.welrolix.convesationui.structure.providers

/**
 * The chat's configuration as the controller hands it out (written from its callers, which read no
 * member of it).
 */
interface ChatConfiguration
