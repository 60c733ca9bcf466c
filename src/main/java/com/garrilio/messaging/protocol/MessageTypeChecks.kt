package com.garrilio.messaging.protocol

import com.garrilio.chat2.NamedItem
import com.garrilio.chat.protocol.MessageType

/*
 * The async session's checks on message types and operators (written from their callers): a type is a
 * MessageType's value.
 */

/** Checks that this is a message type's value, and returns it. */
fun String.verify(): String = MessageType.verifyValue(this)

/** Whether this message type is the other one. */
fun String.typesEqual(other: String?): Boolean = MessageType.equalsValue(this, other)

/** Whether both name the same operator: same name and same image (its id). */
fun areOperatorsEqual(first: NamedItem?, second: NamedItem?): Boolean =
    first?.id == second?.id && first?.name == second?.name
