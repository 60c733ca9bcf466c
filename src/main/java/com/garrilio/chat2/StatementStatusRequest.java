/*
 * A "statement_status" event carrying an integer status and, as its data, an object expected to be
 * a Statement.
 */
package com.garrilio.chat2;

import com.welrolix.sdkcore.model.Statement;
import com.welrolix.sdkcore.utils.Event2;
import com.welrolix.sdkcore.utils.UtilityMethodsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StatementStatusRequest extends Event2 {
    private final int status;

    @Nullable
    public final Statement getStatement() {
        // The instanceof check makes null or data of any other type yield null instead of
        // throwing.
        return this.getData() instanceof Statement ? (Statement) this.getData() : null;
    }

    public final int getStatus() {
        return this.status;
    }

    public StatementStatusRequest(@NotNull String id, int status, @Nullable Object statement) {
        super("statement_status", statement, null);
        this.status = status;
    }
}
