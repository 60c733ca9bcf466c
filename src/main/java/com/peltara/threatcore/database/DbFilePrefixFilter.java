/*
 * Accepts a file exactly when its name starts with the prefix given at construction, so it can be
 * passed to File.listFiles; accept reads only the file name and never the stored ThreatDatabase.
 */
package com.peltara.threatcore.database;

import java.io.File;
import java.io.FileFilter;

/**
 * File filter that matches files based on a prefix.
 */
public final class DbFilePrefixFilter implements FileFilter {

    final ThreatDatabase threatDatabase;
    final String prefix;

    public DbFilePrefixFilter(ThreatDatabase threatDatabase, String prefix) {
        this.threatDatabase = threatDatabase;
        this.prefix = prefix;
    }

    @Override
    public final boolean accept(File file) {
        return file.getName().startsWith(this.prefix);
    }
}
