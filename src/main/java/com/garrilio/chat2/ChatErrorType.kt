package com.garrilio.chat2

/**
 * Why a live chat can't start or go on; fromString reads a reason the server sends into one of these.
 */
enum class ChatErrorType {
    Unknown, Error, NoConnection, NoOperators, answerTimeout, QueueFull, VisitorBlocked, Unsecure, OutsideHours,
    ServiceUnavailable
}
