package com.peltara.scan.file;

import com.peltara.scan.file.zip.ZipArchive;

import app.io.ChannelMarkInputStream;
import app.io.StreamUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

import org.apache.commons.compress.archivers.ArchiveInputStream;
import org.apache.tika.mime.MediaType;

/**
 * A ContainerFile wraps a file which is comprised of others, like an archive or ZIP,
 * and exposes it as an archive stream so that its entries can be iterated over.
 */
public class ContainerFile extends FileResource {
    /**
     * Logs under the FileResource class.
     */
    protected static final p.d.b LOG = p.d.c.f(FileResource.class);

    private ArchiveInputStream archive;
    private InputStream stream;

    protected ContainerFile(File file, InputStream stream, MediaType type) {
        super(file, type);
        this.stream = stream;
        // The stream is always read as ZIP, with the file length as its expected size.
        this.archive = ArchiveStreams.toArchiveStream(stream, file.length());
    }

    public ContainerFile(File file, MediaType type) throws FileNotFoundException {
        this(file, new ChannelMarkInputStream(new FileInputStream(file)), type);
    }

    /**
     * Opens a separate ZipArchive on the file, independent of the stream held here.
     */
    public ZipArchive newFileReader() throws FileNotFoundException {
        return new ZipArchive(file);
    }

    @Override
    public void close() {
        // The archive is closed before the stream it reads from. After close, getArchive returns
        // null.
        StreamUtils.closeQuietly(archive);
        StreamUtils.closeQuietly(stream);
        archive = null;
        stream = null;

        super.close();
    }

    public ArchiveInputStream getArchive() {
        return archive;
    }
}
