/*
 * Writes the log files found in one directory into an already open zip stream, one entry per file,
 * each named after its file. archive walks the directory with a depth limit of 1 and keeps only
 * files whose names match a fixed prefix pattern and end in .log. Each kept file is copied
 * unchanged, or passed through the encryptor when encryption is requested and the file is not
 * already encrypted. The caller owns the zip stream and must close it after archive returns.
 */
package com.peltara.logmanagercore.logging;

import com.peltara.logmanagercore.internal.encryption.EncryptorFactory;
import com.peltara.logmanagercore.internal.encryption.LogEncryptor;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.DirectoryWalker;
import org.apache.commons.io.IOUtils;
import org.apache.commons.io.filefilter.WildcardFileFilter;

public final class LogArchiver extends DirectoryWalker<File>
{
    final File rootDir;
    final ZipOutputStream zipStream;
    final boolean encrypt;
    final LogEncryptor encryptor;

    public LogArchiver(File rootDir, ZipOutputStream zipStream, boolean encrypt)
    {
        this(rootDir, zipStream, encrypt, EncryptorFactory.create());
    }

    private LogArchiver(File rootDir, ZipOutputStream zipStream, boolean encrypt, LogEncryptor encryptor)
    {
        // The wildcard filter limits the walk to names starting with the log-file prefix; depth 1
        // means the root's direct children and nothing deeper.
        super(new WildcardFileFilter("LookoutLogFile*"), 1);
        this.rootDir = rootDir;
        this.zipStream = zipStream;
        this.encrypt = encrypt;
        this.encryptor = encryptor;
    }

    public void archive() throws IOException
    {
        walk(rootDir, null);
    }

    private void writeFileToZip(File file) throws IOException
    {
        FileInputStream input = null;
        try
        {
            input = new FileInputStream(file);
            ZipEntry zipEntry = new ZipEntry(file.getName());
            zipStream.putNextEntry(zipEntry);

            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at end of file; each chunk of up to 1024 bytes goes into the current
            // entry.
            while ((length = input.read(buffer)) >= 0)
            {
                zipStream.write(buffer, 0, length);
            }
            zipStream.closeEntry();
        }
        finally
        {
            IOUtils.closeQuietly(input);
        }
    }

    @Override
    protected File[] filterDirectoryContents(File directory, int depth, File[] files)
    {
        // This is a second filter on top of the wildcard: a name with the prefix but without the
        // .log suffix is dropped here.
        List<File> results = new ArrayList<>();
        for (final File file : files)
        {
            if (file.getName().endsWith(".log"))
            {
                results.add(file);
            }
        }
        return results.toArray(new File[results.size()]);
    }

    @Override
    protected void handleFile(File file, int depth, Collection<File> results) throws IOException
    {
        // Files that are already encrypted are copied as they are, so no file is encrypted twice;
        // with encrypt false every file is copied unchanged.
        if (!encrypt || LogEncryptor.isEncryptedFile(file))
        {
            writeFileToZip(file);
        }
        else
        {
            FileInputStream input = null;
            try
            {
                input = new FileInputStream(file);
                ZipEntry zipEntry = new ZipEntry(file.getName());
                zipStream.putNextEntry(zipEntry);
                // The encryptor writes the encrypted bytes into the open entry, which is closed
                // only afterwards.
                encryptor.encryptToZip(input, zipStream);
                zipStream.closeEntry();
            }
            finally
            {
                IOUtils.closeQuietly(input);
            }
        }
    }
}
