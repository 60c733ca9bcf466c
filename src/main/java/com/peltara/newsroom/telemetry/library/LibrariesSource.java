/*
 * Singleton change listener for the libraries scheme; the private constructor leaves INSTANCE as
 * the only object.
 */
package com.peltara.newsroom.telemetry.library;

import com.peltara.newsroom.telemetry.publish.base.ChangeListener;

public class LibrariesSource extends ChangeListener {
    public static final LibrariesSource INSTANCE = new LibrariesSource();

    private LibrariesSource() {
        // Singleton
    }

    @Override
    public String schemeName() {
        return "libraries";
    }
}
