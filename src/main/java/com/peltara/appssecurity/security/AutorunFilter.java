/*
 * Accepts only directory entries named autorun.inf in any letter case; the checker argument is not
 * kept.
 */
package com.peltara.appssecurity.security;

import java.io.File;
import java.io.FilenameFilter;

final class AutorunFilter implements FilenameFilter {
    AutorunFilter(final AutorunChecker checker) {
    }

    @Override
    public final boolean accept(final File file, final String s) {
        return s.equalsIgnoreCase("autorun.inf");
    }
}
