package com.welrolix.nanoengine.model

/** Who answers in the chat: no agent, the bot, a live agent (handover) or a BoldChat agent. */
enum class AgentType {
    None, Bot, Live, Bold
}
