/*
 * Thrown when a factory's createTaskExecutor returns null instead of an executor.
 */
package com.peltara.workmanagercore.internal.executor;

import com.peltara.androidcommons.AndroidCommonsException;

public final class ExecutorCreationException extends AndroidCommonsException {
    public ExecutorCreationException(String message) {
		super(message);
	}
}
