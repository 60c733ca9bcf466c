/*
 * Statement built with its arguments ordered text, scope, timestamp. A default-arguments
 * constructor fills in any omitted field before delegating to Statement.
 */
package com.welrolix.sdkcore.model;

import com.welrolix.sdkcore.utils.Clock;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class TimedStatement  extends Statement {

    public TimedStatement(String text, Scope scope, long timestamp) {
        super(text, timestamp, scope);
        String message = "init: type = " + this.getClass().getSimpleName() + ", timestamp = " + this.getTimestamp();
    }

    // Default-arguments constructor: each set bit of defaultsMask selects that argument's default
    public TimedStatement(String text, Scope scope, long timestamp, int defaultsMask, DefaultConstructorMarker marker) {
        // The bits follow this class's argument order. Bit 1 defaults text to "", bit 2 sets scope
        // to UnknownScope, and bit 4 sets timestamp to Clock's current time.
        this((defaultsMask & 1) != 0 ? "" : text,
                (defaultsMask & 2) != 0 ? Scope.UnknownScope : scope,
                (defaultsMask & 4) != 0 ? Clock.INSTANCE.now() : timestamp);
    }

    public TimedStatement(String text) {
        // Mask 6 keeps the text and defaults both the scope and the timestamp.
        this(text, null, 0L, 6, null);
    }
}
