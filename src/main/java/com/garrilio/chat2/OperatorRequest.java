/*
 * An "operator" event with an action string whose data is read back as the ChatParticipant
 * operator.
 */
package com.garrilio.chat2;

import com.garrilio.ChatParticipant;
import com.welrolix.sdkcore.model.Scope;
import com.welrolix.sdkcore.utils.Event2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OperatorRequest extends Event2 {
    @NotNull
    private final String action;

    @Nullable
    public final ChatParticipant getOperator() {
        // A plain cast: null data returns null, but data of another type throws
        // ClassCastException.
        return (ChatParticipant) this.getData();
    }

    @NotNull
    public final String getAction() {
        return this.action;
    }

    public OperatorRequest(@NotNull String action, @Nullable Scope scope, @Nullable Object data) {
        super("operator", data, null);
        this.action = action;
    }
}
