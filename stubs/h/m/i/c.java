// Stand-in for the security SDK's shrunk magic-type detector: Tika's MIME magic detection over the
// given MimeTypes, limited to the named types (a detected type that is none of them gives its
// nearest named supertype, or application/octet-stream).
package h.m.i;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.tika.detect.Detector;
import org.apache.tika.metadata.Metadata;
import org.apache.tika.mime.MediaType;
import org.apache.tika.mime.MediaTypeRegistry;
import org.apache.tika.mime.MimeTypeException;
import org.apache.tika.mime.MimeTypes;

public class c implements Detector {
    private final MimeTypes mimeTypes;
    private final Set<MediaType> types = new HashSet<>();

    public c(MimeTypes mimeTypes, List<String> names) throws MimeTypeException {
        this.mimeTypes = mimeTypes;
        for (String name : names) {
            types.add(mimeTypes.forName(name).getType());
        }
    }

    @Override
    public MediaType detect(InputStream in, Metadata metadata) throws IOException {
        MediaType type = mimeTypes.detect(in, metadata != null ? metadata : new Metadata());
        MediaTypeRegistry registry = mimeTypes.getMediaTypeRegistry();
        while (type != null) {
            if (types.contains(type)) {
                return type;
            }
            type = registry.getSupertype(type);
        }
        return MediaType.OCTET_STREAM;
    }
}
