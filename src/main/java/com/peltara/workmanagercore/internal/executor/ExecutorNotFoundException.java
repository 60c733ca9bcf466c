/*
 * Thrown when a class name yields no TaskExecutorFactory with a usable public constructor.
 */
package com.peltara.workmanagercore.internal.executor;

import com.peltara.androidcommons.AndroidCommonsException;

public final class ExecutorNotFoundException extends AndroidCommonsException {
    public ExecutorNotFoundException(String message) {
		super(message);
	}
}
