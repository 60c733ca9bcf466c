/*
 * Receives chat events. Every method except operatorChanged has an empty default body, so an
 * implementer need only supply that one. The nested Defaults class holds static helpers that take
 * the listener as an explicit argument.
 */
package com.garrilio.chat.protocol;

import com.garrilio.chat2.NamedItem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ChatListener {
    default void chatStarted() {}
    default void chatCreated() {}
    void operatorChanged(NamedItem operator);
    default void messageArrived(@NotNull String messageId, @NotNull String message, long timestamp, @NotNull String type) {}
    default void messageReceived(@NotNull String messageId, @NotNull String message, long timestamp, @NotNull String type) {}
    default void error(int code, @Nullable String message, @Nullable Object sourceMessage) {}

    final class Defaults {
        // Calls error with the default value for each argument flagged in mask.
        public static void errorWithDefaults(ChatListener listener, int code, String message, Object sourceMessage, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: error");
            }
            listener.error((mask & 1) != 0 ? 0 : code, (mask & 2) != 0 ? null : message, (mask & 4) != 0 ? null : sourceMessage);
        }

        public static void apply(ChatListener listener){}
        public static void chatStarted(ChatListener listener){};
        public static void chatCreated(ChatListener listener){};
        public static void messageArrived(ChatListener listener, @NotNull String messageId, @NotNull String message, long timestamp, @NotNull String type){}
        public static void messageReceived(ChatListener listener, @NotNull String messageId, @NotNull String message, long timestamp, @NotNull String type){}
        public static void error(ChatListener listener, int code, @Nullable String message, @Nullable Object sourceMessage){}
    }
}
