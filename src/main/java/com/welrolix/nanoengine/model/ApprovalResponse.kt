package com.welrolix.nanoengine.model

/**
 *Model holding the approval response details.
 *e.g. if the approval was consent true/false and the new event id
 *
 */
data class ApprovalResponse(var result: Boolean, val newEventId: String?)
