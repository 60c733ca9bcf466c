/*
 * Wraps a reflection failure from loading or constructing a TaskExecutorFactory class as its
 * cause.
 */
package com.peltara.workmanagercore.internal.executor;

import com.peltara.androidcommons.AndroidCommonsException;

public final class ExecutorLoadException extends AndroidCommonsException {
    public ExecutorLoadException(Throwable cause) {
		super(cause);
	}
}
