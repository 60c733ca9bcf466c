/*
 * Exposes the application context, fetched from the component registry when each holder is
 * constructed.
 */
package com.peltara.deviceconfig.model;

import android.content.Context;

import com.peltara.commonplatform.Component;
import com.peltara.commonplatform.Components;

/**
 * Holds the application context.
 */
public final class ContextHolder {
  public final Context context = Components.get(Component.class).application();
}
