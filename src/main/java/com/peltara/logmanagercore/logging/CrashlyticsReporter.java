package com.peltara.logmanagercore.logging;

import java.lang.reflect.Method;

/**
 * A simple utility that will send an unexpected exception to Crashlytics.
 * If crashlytics is not found on the classpath, the messages will be filtered out.
 */
public class CrashlyticsReporter
{
    private static final h.m.l.a.b logger = h.m.l.a.c.g(CrashlyticsReporter.class);
    private static Method getInstanceMethod;
    private static Method recordExceptionMethod;
    private static boolean available = false;
    private static boolean disabled = false;

    /**
     * The lookup runs once, at class load. Any failure leaves available false, so
     * reportToCrashlytics does nothing for the rest of the process.
     */
    static
    {
        try
        {
            // Initialize using reflection so crashlytics is not a required dependency
            Class<?> crashlyticsClass = Class.forName("com.google.firebase.crashlytics.FirebaseCrashlytics");
            getInstanceMethod = crashlyticsClass.getDeclaredMethod("getInstance");
            recordExceptionMethod = crashlyticsClass.getDeclaredMethod("recordException", Throwable.class);
            recordExceptionMethod.setAccessible(true);
            available = true;
        } catch (Exception e)
        {
            available = false;
            new StringBuilder("Class/Method not found: ").append(e.getMessage());
        }
    }

    public static void reportToCrashlytics(Throwable throwable)
    {
        // When Crashlytics is unavailable or reporting is turned off, the call returns without
        // doing anything.
        if (!available || disabled)
        {
            return;
        }

        try
        {
            // getInstance is static, so it is invoked with a null receiver. Any exception from
            // either call is caught, so reporting never throws to the caller.
            Object crashlyticsInstance = getInstanceMethod.invoke(null);
            recordExceptionMethod.invoke(crashlyticsInstance, throwable);
        } catch (Exception e)
        {
            new StringBuilder("Failed to log to Crashlytics: ").append(e.getMessage());
        }
    }
}
