/*
 * Turns a class name into a TaskExecutor. It loads the class as a TaskExecutorFactory, builds it
 * reflectively with the Context given at construction, and asks the factory for an executor.
 * Reflection failures are wrapped in ExecutorLoadException. Static helpers copy WorkManager Data
 * into a TaskExtra of string values and choose which name in a set to load, passing over
 * WorkManagerWorker's own name.
 */
package com.peltara.workmanagercore.internal.executor;

import android.content.Context;

import androidx.work.Data;

import com.peltara.acron.scheduler.TaskExecutor;
import com.peltara.acron.scheduler.TaskExecutorFactory;
import com.peltara.acron.scheduler.task.TaskExtra;
import com.peltara.workmanagercore.internal.WorkManagerWorker;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class TaskExecutorLoader {
	private final Context context;

	public TaskExecutorLoader(Context context) {
		this.context = context;
	}

	public final TaskExecutor createExecutor(String className)
			throws ExecutorCreationException, ExecutorNotFoundException,
			ExecutorLoadException {
		try {
			Class<TaskExecutorFactory> clazz1 = TaskExecutorFactory.class;
			// asSubclass throws ClassCastException for a class that is not a TaskExecutorFactory,
			// so such a name surfaces as that exception rather than as one of the loader's
			// exceptions.
			Class<?> clazz2 = Class.forName(className).asSubclass(
					TaskExecutorFactory.class);
			if (!clazz1.isAssignableFrom(clazz2))
				throw (new ExecutorNotFoundException(String.format(
						"Could not find a factory assignable for %s",
						new Object[] { className })));
			// getConstructors lists only public constructors, in no guaranteed order, so a factory
			// with both a no-arg and a Context constructor may be built through either one.
			Constructor<?>[] constructors = clazz2.getConstructors();
			int count = constructors.length;
			// Uses the first constructor taking either no arguments or a single Context
			for (int index = 0; index < count; index++) {
                Constructor<?> constructor = constructors[index];
                Class<?>[] types = constructor.getParameterTypes();
                TaskExecutorFactory factory;
                if (types.length == 0)
                    factory = (TaskExecutorFactory)constructor.newInstance();
                else if (types.length == 1 && types[0] == Context.class)
                    factory = (TaskExecutorFactory)constructor.newInstance(context);
                else {
                    continue;
                }
                // A null executor ends the search with ExecutorCreationException; any other
                // matching constructors are not tried.
                TaskExecutor taskExecutor = factory.createTaskExecutor(context);
                if (taskExecutor != null)
                    return taskExecutor;
                throw new ExecutorCreationException(String.format("%s factory was unable to create an instance of %s", factory.getClass().toString(), className));
            }
            // Reached when no public constructor has a suitable signature, including when the
            // class has none.
            throw new ExecutorNotFoundException(String.format("Could not find factory %s", clazz2.toString()));
		} catch (ClassNotFoundException classNotFound) {
			throw new ExecutorLoadException(classNotFound);
		} catch (IllegalAccessException illegalAccess) {
			throw new ExecutorLoadException(illegalAccess);
		} catch (InstantiationException instantiation) {
			throw new ExecutorLoadException(instantiation);
		} catch (InvocationTargetException invocationTarget) {
			throw new ExecutorLoadException(invocationTarget);
		}
	}

	/**
	 * Each entry is stored as String.valueOf text, so an Integer 3 becomes "3" and a null value
	 * becomes "null"; empty Data gives an empty TaskExtra.
	 */
	public static TaskExtra toTaskExtra(Data data) {
		TaskExtra taskExtra = new TaskExtra();
		Map<String, Object> keyValueMap = data.getKeyValueMap();
		boolean notEmpty = !keyValueMap.isEmpty();
		if (notEmpty) {
			Iterator<String> keys = keyValueMap.keySet().iterator();
			while (keys.hasNext()) {
            	String key = keys.next();
            	Object object = keyValueMap.get(key);
            	taskExtra.putString(key, String.valueOf(object));
        	}
		}
		return taskExtra;
	}

	/**
	 * True for any non-empty name other than WorkManagerWorker's; a null name throws
	 * NullPointerException from isEmpty.
	 */
	public static boolean isEligibleClassName(String className) {
		boolean bool = false;
		if (!className.isEmpty()) {
			if (!WorkManagerWorker.class.getName().equals(className))
				bool = true;
		}
		return bool;
	}

	// Prefers a name other than WorkManagerWorker, otherwise falls back to the first one
	public static String pickClassName(Set<String> classNames) {
		if ((classNames == null) || (classNames.isEmpty()))
			return "";
		Iterator<String> iterator = classNames.iterator();
		while (iterator.hasNext()) {
			String className = iterator.next();
			if (isEligibleClassName(className))
				return className;
		}
		// Reached only when no name qualifies, e.g. {"", WorkManagerWorker's name}; the first name
		// in the set's iteration order is returned, which may be empty or the worker's own name.
		return classNames.iterator().next();
	}
}
