/*
 * A "state" event naming a state string and a Scope, passing optional data and a callback to
 * Event2. Scope can be replaced through setScope and defaults to UnknownScope in the shorter
 * constructors. The convenience constructors route through the mask constructor.
 */
package com.garrilio.chat2;

import com.welrolix.sdkcore.model.Scope;
import com.welrolix.sdkcore.utils.Event2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class StateRequest extends Event2 {
    @NotNull
    private final String state;
    @NotNull
    private Scope scope;

    @NotNull
    public final Scope getScope() {
        return this.scope;
    }

    @NotNull
    public final String getState() {
        return this.state;
    }

    public final void setScope(@NotNull Scope scope) {
        this.scope = scope;
    }

    public StateRequest(@NotNull String state, @NotNull Scope scope, @Nullable Object data, @Nullable Function0<Unit> callback) {
        super("state", data, callback);
        this.state = state;
        this.scope = scope;
    }

    // Fills in defaults for the arguments flagged in mask
    public StateRequest(String state, Scope scope, Object data, Function0 callback, int mask, DefaultConstructorMarker marker) {
        // Bit 2 replaces scope with UnknownScope, bit 4 nulls data and bit 8 nulls callback.
        this(state, (mask & 2) != 0 ? Scope.UnknownScope : scope, (mask & 4) != 0 ? null : data, (mask & 8) != 0 ? null : callback);
    }

    public StateRequest(@NotNull String state, @Nullable Object data) {
        // Mask 8 clears only the callback; scope is passed as UnknownScope explicitly.
        this(state, Scope.UnknownScope, data, (Function0) null, 8, (DefaultConstructorMarker) null);
    }

    public StateRequest(@NotNull String state) {
        // Mask 14 is 2+4+8, so the null scope becomes UnknownScope and data and callback are null.
        this(state, (Scope) null, (Object) null, (Function0) null, 14, (DefaultConstructorMarker) null);
    }

    public StateRequest(@NotNull String state, @NotNull Scope scope) {
        // Mask 12 keeps the given scope and nulls data and callback.
        this(state, scope, (Object) null, (Function0) null, 12, (DefaultConstructorMarker) null);
    }
}
