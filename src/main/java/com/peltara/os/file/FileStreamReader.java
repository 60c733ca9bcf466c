package com.peltara.os.file;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;

/**
 * A class for creating InputStreamReader using the native file descriptor calls from
 * {@link com.peltara.os.Os}.
 *
 */
public class FileStreamReader extends InputStreamReader {
    /**
     * Decodes with the platform default charset, like FileReader on the fallback path.
     */
    public FileStreamReader(final File file) throws FileNotFoundException {
        super(new FdInputStream(file));
    }
}
