/*
 * Maps the bot, handover and Bold scopes to agent types; every other scope maps to None.
 */
package com.welrolix.convesationui.structure.elements

import com.welrolix.nanoengine.model.AgentType
import com.welrolix.sdkcore.model.Scope

internal fun Scope.agentType() = when (this) {
    Scope.NanoBotScope -> AgentType.Bot
    Scope.HandoverScope -> AgentType.Live
    Scope.BoldScope -> AgentType.Bold
    else -> AgentType.None
}
