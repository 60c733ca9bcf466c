/*
 * A StateRequest with state "in_queue" that records a queue position and a priority flag. The
 * priority flag is fixed at construction, while position, queue id and queue name can be changed
 * through setters.
 */
package com.garrilio.chat2;

import com.welrolix.sdkcore.model.Scope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InQueueState extends StateRequest {
    @Nullable
    private String queueId;
    private int position;
    @Nullable
    private String queueName;
    private final boolean priority;

    @Nullable
    public final String getQueueId() {
        return this.queueId;
    }

    public final int getPosition() {
        return this.position;
    }

    @Nullable
    public final String getQueueName() {
        return this.queueName;
    }

    public final boolean getPriority() {
        return this.priority;
    }

    public final void setQueueId(@Nullable String queueId) {
        this.queueId = queueId;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    public final void setQueueName(@Nullable String queueName) {
        this.queueName = queueName;
    }

    public InQueueState(int position, boolean priority, @NotNull Scope scope) {
        // Mask 12 sets bits 4 and 8, so data and callback are null while the given scope is kept.
        super("in_queue", scope, (Object) null, (Function0) null, 12, (DefaultConstructorMarker) null);
        this.position = position;
        this.priority = priority;
    }
}
