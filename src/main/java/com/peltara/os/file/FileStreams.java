package com.peltara.os.file;

import com.peltara.commonplatform.Components;
import com.peltara.os.FeatureFlag;
import com.peltara.os.OsComponent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * A class for opening files for reading, will return streams from
 * native (JNI) calls to the underlying OS if the feature flag is
 * enabled, otherwise will use Java's default file streams.
 *
 */
public class FileStreams {
    /**
     * The flag is asked on every open, not once here, so a change applies to the next stream
     * opened.
     */
    private final FeatureFlag featureFlag;

    public FileStreams() {
        // This constructor needs an OsComponent registered in Components.
        this(Components.get(OsComponent.class).getFeatureFlag());
    }

    public FileStreams(final FeatureFlag featureFlag) {
        this.featureFlag = featureFlag;
    }

    /**
     * Opens a stream on the specified file object
     *
     * @param file The file to be read
     * @return The stream object
     * @throws FileNotFoundException If the file does not exist, is a directory rather than a regular
     * file, or for some other reason cannot be opened for reading.
     */
    public InputStream openFile(final File file) throws FileNotFoundException {
        // Both branches throw FileNotFoundException when the file cannot be opened.
        if (featureFlag.isEnabled()) {
            return new FdInputStream(file);
        } else {
            return new FileInputStream(file);
        }
    }

    /**
     * Opens a stream on the specified file path
     *
     * @param path Path to the file to be read
     * @return The stream object
     * @throws FileNotFoundException If the file does not exist, is a directory rather than a regular
     * file, or for some other reason cannot be opened for reading.
     */
    public InputStream openPath(final String path) throws FileNotFoundException {
        if (featureFlag.isEnabled()) {
            return new FdInputStream(path);
        } else {
            return new FileInputStream(path);
        }
    }

    /**
     * Opens a reader on the specified file object
     *
     * @param file The file to be read
     * @return The stream object
     * @throws FileNotFoundException If the file does not exist, is a directory rather than a regular
     * file, or for some other reason cannot be opened for reading.
     */
    public InputStreamReader openReader(final File file) throws FileNotFoundException {
        // Both readers decode with the platform default charset.
        if (featureFlag.isEnabled()) {
            return new FileStreamReader(file);
        } else {
            return new FileReader(file);
        }
    }
}
