/*
 * Turns a close code and source into one of four reason strings through Factory.create and keeps
 * that string. toDisconnectType then maps it to an EndedReason for callers that track how a chat
 * ended.
 */
package com.garrilio.chat.protocol;

import com.garrilio.cache.key.EndedReason;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DisconnectReason {
    @NotNull private final String reason;

    public DisconnectReason(int code, @NotNull String reason, @Nullable String source) {
        this.reason = reason;
    }

    // Applies the default source when it is flagged in mask.
    public DisconnectReason(int code, String reason, String source, int mask, DefaultConstructorMarker marker) {
        this(code, reason, (mask & 4) != 0 ? null : source);
    }

    public final EndedReason toDisconnectType() {
        // Example: create(1000, null) gives "EndpointDisconnected", which maps to Operator.
        // "Unknown" or any other string falls through to EndedReason.Unknown.
        switch (this.reason){
            case "Error":
                return EndedReason.Disconnected;
            case "EndpointDisconnected":
                return EndedReason.Operator;
            case "UserDisconnected":
                return EndedReason.Visitor;
        }
        return EndedReason.Unknown;
    }

    @NotNull
    public final String getReason() {
        return reason;
    }

    /**
     * Single shared instance used to build reasons from close codes.
     */
    public static final Factory FACTORY = new Factory();

    public static final class Factory {
        public final DisconnectReason create(int code, @Nullable String source) {
            String reason;
            // Codes 1002 and 11001 both give "Error", 1000 splits on the source, and every other
            // code gives "Unknown".
            switch (code) {
                case 1002:
                    reason = "Error";
                    break;
                case 1000:
                    // The hash comparison is only a quick pre-check and equals decides, so only
                    // the exact string "user" yields UserDisconnected. A null or any other source
                    // counts as the endpoint closing.
                    if (source != null && source.hashCode() == 3599307 && source.equals("user")) {
                        reason = "UserDisconnected";
                    } else {
                        reason = "EndpointDisconnected";
                    }
                    break;

                case 11001:
                    reason = "Error";
                    break;

                default:
                    reason = "Unknown";
            }


            return new DisconnectReason(code, reason, source);
        }

        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
