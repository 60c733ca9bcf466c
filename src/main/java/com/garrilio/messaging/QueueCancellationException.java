/*
 * A CancellationException that carries a message and an optional Integer code, which may be null
 * and is returned as given.
 */
package com.garrilio.messaging;

import java.util.concurrent.CancellationException;

import kotlin.g0.d.l_2;

public final class QueueCancellationException extends CancellationException {
    private final Integer code;

    public QueueCancellationException(Integer code, String msg) {
        super(msg);
        l_2.f(msg, "msg");
        this.code = code;
    }

    public final Integer getCode() {
        return this.code;
    }
}
