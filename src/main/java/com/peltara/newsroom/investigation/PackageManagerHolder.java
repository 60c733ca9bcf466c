/*
 * Immutable holder that carries one PackageManager reference as a public field.
 */
package com.peltara.newsroom.investigation;

import android.content.pm.PackageManager;

public final class PackageManagerHolder {
    public final PackageManager packageManager;

    public PackageManagerHolder(PackageManager packageManager) {
        this.packageManager = packageManager;
    }
}
