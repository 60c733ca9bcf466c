/*
 * Wraps a message type string. checkValue and verifyValue return their argument unchanged, and
 * equality compares the wrapped strings. The static helpers let callers that hold plain strings,
 * as ChatMessage and MessageTypes do, compare type values with the same null-tolerant rule.
 */
package com.garrilio.chat.protocol;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MessageType {

    private final String value;

    public static final MessageType of(@NotNull String v) {
        return new MessageType(v);
    }

    public static String checkValue(@NotNull String type) {
        return type;
    }


    @NotNull
    public final String getValue() {
        return this.value;
    }


    private MessageType(String value) {
        this.value = value;
    }

    public boolean equals(Object other) {
        return MessageType.equalsImpl(this.value, other);
    }

    public static boolean equalsImpl(String value,Object other) {
        return other instanceof MessageType && Intrinsics.areEqual(value, ((MessageType)other).getValue());
    }

    public static final boolean equalsValue(String v1,@Nullable String v2) {
        // Intrinsics.areEqual treats two nulls as equal and null against a string as unequal, so
        // callers need no null check.
        return Intrinsics.areEqual(v1, v2);
    }

    public static int hashCodeImpl(String value) {
        return value != null ? value.hashCode() : 0;
    }

    public int hashCode() {
        return value != null ? value.hashCode() : 0;
    }

    public @NotNull String toString() {
        return verifyValue(this.value);
    }

    public static @NotNull String verifyValue(@NotNull String value) {
        return value;
    }
}
