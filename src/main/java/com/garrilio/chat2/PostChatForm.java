/*
 * A FormRequest of type "PostChatForm" that adds an optional message and a required flag. Both can
 * be set after construction; they start as null and false.
 */
package com.garrilio.chat2;

import com.welrolix.sdkcore.utils.ErrorInfo;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.Nullable;

public final class PostChatForm extends FormRequest {
    @Nullable
    private String message;
    private boolean required;

    @Nullable
    public final String getMessage() {
        return this.message;
    }

    public final boolean isRequired() {
        return this.required;
    }

    public final void setMessage(@Nullable String message) {
        this.message = message;
    }

    public final void setRequired(boolean required) {
        this.required = required;
    }

    public PostChatForm(@Nullable ErrorInfo error) {
        super("PostChatForm", error);
    }

    // Fills in defaults for the arguments flagged in mask
    public PostChatForm(ErrorInfo error, int mask, DefaultConstructorMarker marker) {
        // Bit 1 drops the error, so the no-argument constructor, passing mask 1, builds a form
        // whose error is null.
        this((mask & 1) != 0 ? null : error);
    }

    public PostChatForm() {
        this((ErrorInfo) null, 1, (DefaultConstructorMarker) null);
    }
}
