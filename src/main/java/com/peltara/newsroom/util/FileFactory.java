package com.peltara.newsroom.util;

import java.io.File;

/**
 * Factory that uses convention to create Files from strings.
 */
public final class FileFactory {
    /**
     * Constructs a new instance of {@link File} for the specified path.
     *
     * @param file absolute file path
     * @return new File instance
     */
    public static File toFile(String file) {
        // No normalization or existence check; a relative path resolves against the working
        // directory.
        return new File(file);
    }
}
