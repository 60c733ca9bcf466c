/*
 * Leaf scannable resource that reports a fixed Dalvik media type, has no children, and exposes its
 * metadata, parent and URI. close clears and drops the byte contents map, and its null check lets
 * it run more than once.
 */
package app.scan.file;

import app.mime.MimeTypes2;
import com.peltara.scan.IScannableResource;
import com.peltara.scan.ResourceMetadata;
import com.peltara.scan.file.TypedResource;

import java.io.Closeable;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import org.apache.tika.mime.MediaType;

public class FileResource implements TypedResource, Closeable {

    private static final p.d.b LOG = p.d.c.f(FileResource.class);

    private ResourceMetadata metadata;

    private IScannableResource parent;
    private Map<String, byte[]> contents;
    private String uri;

    @Override
    public void setMetadata(ResourceMetadata metadata) {
        this.metadata = metadata;
    }

    @Override
    public void close() {
        if (contents != null) contents.clear();
        contents = null;
    }

    @Override
    public Set<IScannableResource> getChildren() {
        return Collections.emptySet();
    }

    @Override
    public ResourceMetadata getMetadata() {
        return metadata;
    }

    @Override
    public IScannableResource getParent() {
        return parent;
    }

    @Override
    public MediaType getType() {
        // The type is fixed and does not depend on the contents.
        return MimeTypes2.DALVIK;
    }

    @Override
    public String getUri() {
        return uri;
    }

    @Override
    public String toString() {
        // Returns null while uri is unset.
        return getUri();
    }
}
