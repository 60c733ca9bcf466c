/*
 * Enables or disables classes declared as components in the app's manifest through PackageManager,
 * either one class at a time or for a whole collection. Each change uses DONT_KILL_APP, so the app
 * process keeps running. An IllegalArgumentException from PackageManager is logged as a warning
 * and swallowed, so one failing class does not stop the rest of a collection.
 */
package com.peltara.androidcommons.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Collection;

/**
 * Util class to provide common functionality for enabling or disabling some component in the manifest
 */
public class ComponentToggler {

    private final h.m.l.a.b LOG = h.m.l.a.c.g(ComponentToggler.class);

    private final Context context;

    public ComponentToggler(Context context) {
        this.context = context;
    }

    public void setComponentEnabled(Class<?> classToDisabled, boolean enabled) {
        new StringBuilder("setting class ").append(classToDisabled.getSimpleName())
                                           .append(enabled ? " as enabled" : " as disabled");

        PackageManager pm = context.getPackageManager();
        try {
            // The ComponentName combines the context's package with the given class.
            pm.setComponentEnabledSetting(new ComponentName(context, classToDisabled),
                                          enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                                                  : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                                          PackageManager.DONT_KILL_APP);
        } catch (IllegalArgumentException e) {
            LOG.warn(new StringBuilder("Failed to ").append(enabled ? "enable" : "disable")
                                                    .append(" class: ")
                                                    .append(classToDisabled.getSimpleName())
                                                    .append(" with: ")
                                                    .append(e.getMessage()).toString(), e);
        }
    }

    public void setComponentsEnabled(Collection<Class<?>> classesToDisabled, boolean enabled) {
        // Classes are processed in the collection's iteration order, and a duplicate is simply set
        // again.
        for (Class<?> classToDisabled : classesToDisabled) {
            setComponentEnabled(classToDisabled, enabled);
        }
    }
}
