/*
 * Builds dotted, lowercased metric keys, so prefix "workmanager.task", category "Sync" and key
 * "Start" give "workmanager.task.sync.start".
 */
package com.peltara.workmanagercore.internal;

import java.util.Locale;

public final class TaskNameFormatter {
    private final String prefix;
    private final String category;

    public TaskNameFormatter(String prefix, String category) {
        this.prefix = prefix;
        this.category = category;
    }

    public final String formatKey(String str) {
        return (this.prefix + '.' + this.category + '.' + str).toLowerCase(Locale.ROOT);
    }
}
