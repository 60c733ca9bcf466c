/*
 * Outgoing statement subtype built from text, timestamp and scope, leaving source null.
 */
package com.welrolix.nanoengine.model.conversation.statement

import com.welrolix.sdkcore.model.Scope

class AutoOutgoingStatement(text: String, timestamp: Long, scope: Scope = Scope.UnknownScope): OutgoingStatement(text, timestamp, scope)
