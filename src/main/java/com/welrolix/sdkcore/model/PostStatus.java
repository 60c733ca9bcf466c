/*
 * Immutable pair of a numeric post status and a timestamp with value equality. It has a
 * default-arguments constructor that can fill in either field.
 */
package com.welrolix.sdkcore.model;

import com.welrolix.sdkcore.utils.Clock;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PostStatus {

    private int status;
    private long timestamp;

    public PostStatus(int status, long timestamp) {
        this.status = status;
        this.timestamp = timestamp;
    }

    public PostStatus() {
        // Mask 3 sets both bits, so the no-arg form gives status -1 and a unique timestamp from
        // Clock.
        this(0, 0, 3, null);
    }

    // Default-arguments constructor: each set bit of defaultsMask selects that argument's default
    public PostStatus(int status, long timestamp, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? -1 : status,
                (defaultsMask & 2) != 0 ? Clock.INSTANCE.uniqueTimestamp() : timestamp);
    }

    @Override
    public boolean equals(Object other) {
        // Two statuses are equal when they are the same object, or when both status and timestamp
        // match.
        if (this != other) {
            if(other instanceof PostStatus) {
                PostStatus otherStatus = (PostStatus)other;
                if(this.status == otherStatus.status && this.timestamp == otherStatus.timestamp) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal statuses always hash alike.
        return this.status * 31 + Long.hashCode(this.timestamp);
    }

    @Override
    public String toString() {
        return "StatementPostStatus(status=" + this.status + ", timestamp=" + this.timestamp + ")";
    }

}
