/*
 * Names the conversation scopes, each flagged by whether it is live.
 */
package com.welrolix.sdkcore.model

enum class Scope(val isLive: Boolean) {
    NanoBotScope(false), BoldScope(true),
    AsyncScope(true), HandoverScope(true),
    UnknownScope(false);
    companion object {
        /**
         * Matches exact constant names only; "UnknownScope" and any other string give
         * fallbackScope.
         */
        fun fromName(name: String, fallbackScope: Scope): Scope {
            return when(name){
                "NanoBotScope" -> return NanoBotScope
                "AsyncScope" -> return AsyncScope
                "HandoverScope" -> return HandoverScope
                "BoldScope" -> return BoldScope
                else -> fallbackScope
            }
        }
    }
}
