/*
 * A UserAction tied to a Statement, taking its scope from that statement so both report the same
 * Scope.
 */
package com.garrilio.chat2;

import com.welrolix.sdkcore.model.Statement;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StatementAction extends UserAction {
    @NotNull
    private final Statement statement;

    @NotNull
    public final Statement getStatement() {
        return this.statement;
    }

    public StatementAction(@NotNull Statement statement, @NotNull String action, @Nullable Object data, @Nullable Function0<Unit> callback) {
        super(action, data, callback);
        this.statement = statement;
        // Runs after the UserAction constructor has set UnknownScope, overriding it with the
        // statement's scope.
        this.setScope(statement.getScope());
    }

    public StatementAction(@NotNull Statement statement, @NotNull String action, @Nullable Object data) {
        this(statement, action, data, null);
    }

    public StatementAction(@NotNull Statement statement, @NotNull String action) {
        this(statement, action, null, null);
    }

    // Fills in defaults for the arguments flagged in mask
    public StatementAction(Statement statement, String action, Object data, Function0 callback, int mask, DefaultConstructorMarker marker) {
        // Bits 4 and 8 null out data and callback; statement and action are always kept.
        this(statement, action, (mask & 4) != 0 ? null : data, (mask & 8) != 0 ? null : callback);
    }
}
