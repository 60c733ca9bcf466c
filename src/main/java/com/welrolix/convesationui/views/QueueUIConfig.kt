package com.welrolix.convesationui.views

/**
 * Settings of the queue position strip (written from its callers): whether the visitor is offered to cancel
 * waiting.
 */
class QueueUIConfig {
    var enableCancel: Boolean = true
}
