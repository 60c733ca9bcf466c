/*
 * Encrypts log files in place across a directory tree using the commons-io DirectoryWalker. Each
 * directory's entries are filtered to names ending in the configured suffix. Each remaining file
 * that has no lock file beside it and does not yet start with the encrypted-file marker is
 * streamed through LogEncryptor into a temporary sibling, which then takes the original's place.
 * An I/O error while encrypting one file is logged and the walk goes on; an error from the lock or
 * marker checks ends the walk and is logged by encryptLogs.
 */
package com.peltara.logmanagercore.internal.encryption;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.io.DirectoryWalker;
import org.apache.commons.io.IOUtils;

public final class EncryptionWalker extends DirectoryWalker<File> {

    private final static h.m.l.a.b logger = h.m.l.a.c.g(LogEncryptor.class);

    private String rootDirectory;
    private String fileSuffix;
    LogEncryptor encryptor;

    EncryptionWalker(String rootDirectory, String fileSuffix) {
        this(rootDirectory, fileSuffix, EncryptorFactory.create());
    }

    private EncryptionWalker(String rootDirectory, String fileSuffix,
                             LogEncryptor logEncryptor) {
        this.rootDirectory = rootDirectory;
        this.fileSuffix = fileSuffix;
        this.encryptor = logEncryptor;
    }

    public final void encryptLogs() {
        try {
            walk(new File(rootDirectory), null);
        } catch (IOException e) {
            logger.error("Periodic encryption of log files failed", e);
        }
    }

    /**
     * The filter also applies to subdirectories, so the walk only descends into directories whose
     * names end with the suffix.
     */
    @Override
    protected final File[] filterDirectoryContents(File directory, int depth,
                                                   File[] files) {
        List<File> filteredFiles = new ArrayList<File>();
        for (File file : files) {
            if (file.getName().endsWith(fileSuffix)) {
                filteredFiles.add(file);
            }
        }

        return filteredFiles.toArray(new File[filteredFiles.size()]);
    }

    @Override
    protected final void handleFile(File file, int depth,
                                    Collection<File> results)
            throws IOException {
        // A sibling with the .lck suffix, such as the lock java.util.logging.FileHandler keeps
        // beside the file it has open, marks the file as in use.
        if (LogFileUtils.isLocked(file) || LogEncryptor.isEncryptedFile(file)) {
            return;
        }

        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
            File tempFile = LogFileUtils.tempFileFor(file);
            FileOutputStream fileOutputStream = new FileOutputStream(tempFile);
            encryptor.encryptStream(fileInputStream, fileOutputStream);
            // Closing before the swap flushes every encrypted byte to the temporary file before it
            // is renamed over the original.
            fileOutputStream.close();
            LogFileUtils.replaceWith(file, tempFile);
        } catch (IOException e) {
            logger.error("Periodic encryption of log files failed", e);
        } finally {
            IOUtils.closeQuietly(fileInputStream);
        }
    }
}
