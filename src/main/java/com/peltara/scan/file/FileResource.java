package com.peltara.scan.file;

import com.peltara.scan.ResourceMetadata;
import com.peltara.scan.ResourceNode;
import com.peltara.scan.ScanException;

import threat.lookup.NameLookup;
import app.io.ShaDigests;
import app.io.StreamUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import org.apache.tika.mime.MediaType;

/**
 * Scannable resource which represents an actual file backed by
 * a byte stream.
 */
public class FileResource extends ResourceNode implements TypedResource {

    protected NameLookup cache;
    protected File file;

    private MediaType type;

    /**
     * Set only through setLength and stays 0 otherwise; it is used only as the lookup key in
     * getUri.
     */
    protected long length;

    private boolean closed;

    public FileResource (File file, MediaType type) {
        super("file://" + file.getPath());

        this.file = file;
        this.type = type;

        ResourceMetadata md = new ResourceMetadata();
        md.put("com.peltara.scan.ResourceMetadata.name", file.getAbsolutePath());
        // File.length() gives 0 for a file that does not exist.
        md.put("com.peltara.scan.ResourceMetadata.size", file.length());
        md.setContentMediaType(type);

        setMetadata(md);
    }

    @Override
    public void close() {
        super.close();
        closed = true;
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            // Resources that were never closed are closed by the collector, with a warning.
            if (!isClosed()) StreamUtils.closeWithWarning(this);
        }
        finally {
            super.finalize();
        }
    }

    @Override
    public MediaType getType() {
        return type;
    }

    @Override
    public String getUri() {
        // A name found in the cache replaces the path; with no cache or no match, the URI from the
        // constructor is returned.
        if (cache != null) {
            String found = cache.lookupName(this.length);

            if (found != null) {
                return "file://" + found;
            }
        }

        return super.getUri();
    }

    protected boolean isClosed() {
        return closed;
    }

    public File getFile() {
        return file;
    }

    /**
     * Returns the result of ShaDigests.sha1OfStream over a new stream on the file. Failures are
     * rethrown as ScanException with the same message, and the stream is closed in all cases.
     */
    public byte[] readAllBytes() throws ScanException {
        InputStream in = null;

        try {
            in = new FileInputStream(file);

            return ShaDigests.sha1OfStream(in);
        }
        catch (Exception ex) {
            throw new ScanException(ex.getMessage(), ex);
        }
        finally {
            StreamUtils.closeQuietly(in);
        }
    }

    /**
     * Each call opens a new handle that the caller must close.
     */
    public InputStream openStream() throws FileNotFoundException {
        return new FileInputStream(file);
    }

    public RandomAccessFile openRandomAccess(String mode) throws FileNotFoundException {
        return new RandomAccessFile(file, mode);
    }

    @Override
    public String toString() {
        return "" + file;
    }

    public void setLength(long length) {
        this.length = length;
    }

    public void setCache(NameLookup cache) {
        this.cache = cache;
    }
}
