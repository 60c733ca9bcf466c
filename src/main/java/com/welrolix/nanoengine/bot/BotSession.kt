/*
 * Keeps the welcome message in the session's configuration under the "welcomeMessage" key, read
 * back as a nullable String.
 */
package com.welrolix.nanoengine.bot

import com.welrolix.nanoengine.model.conversation.SessionInfo

var SessionInfo.welcomeMessage: String?
    get() = getConfiguration("welcomeMessage") as String?
    set(value) { addConfigurations("welcomeMessage" to value) }
