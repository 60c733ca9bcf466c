/*
 * Lazily builds the typed content resource for a file found inside a container. The entry keeps
 * the filter stack built over its bytes; the top filter's stream is read only on the first
 * getContentStream call and then cached.
 */
package com.peltara.scan.file;

import com.peltara.scan.ResourceMetadata;
import com.peltara.scan.ResourceNode;
import com.peltara.scan.InputStreamResource;
import com.peltara.scan.file.filter.Filter2;
import com.peltara.scan.file.id3.Id3v2Tag;
import com.peltara.scan.file.isobmff.StreamResource;

import app.mime.MimeTypes2;

import java.io.IOException;
import java.io.InputStream;
import java.util.Stack;

import org.apache.tika.mime.MediaType;

public class ContainerEntry extends ResourceNode {

    /**
     * Nesting level of the frame that produced this entry; top-level entries of the root file have
     * depth 0.
     */
    public final int depth;
    private Stack<Filter2> filters;
    private InputStreamResource contentStream; // delays initialization

    public ContainerEntry(ResourceMetadata metadata,
                          String uri,
                          int depth,
                          Stack<Filter2> filters) {
        super(uri);
        setMetadata(metadata);
        this.depth = depth;

        // A non-empty filter stack is a precondition, because the content stream is always taken
        // from its top element.
        if (filters.isEmpty()) {
            throw new IllegalArgumentException("Empty Stack<StackableFilters>");
        }

        this.filters = filters;
    }

    /**
     * Hands back the top filter's stream without removing it; throws if the stack has been
     * emptied.
     */
    private InputStream openFilteredStream() {
        if (filters.isEmpty()) {
            throw new IllegalStateException("Already consumed InputStream");
        }

        return filters.peek().getStream();
    }

    /**
     * Lazily creates the content resource of this entry from the top filter's stream,
     * using a media-specific resource for ISO media and MPEG audio, and keeps it for
     * later calls.
     */
    public final InputStreamResource getContentStream() throws IOException {
        if (contentStream == null) {
            MediaType type = getMetadata().getContentMediaType();
            // The size recorded in the metadata becomes the capacity of the resource built below.
            long capacity = getMetadata().getLong("com.peltara.scan.ResourceMetadata.size");

            // 3GPP, 3GPP2 and MP4 all share the ISO media resource; the checks run in order, so
            // ISO types win over the MPEG audio branch.
            boolean iso = type.equals(MimeTypes2.THREEGPP)
                          || type.equals(MimeTypes2.THREEGPP2)
                          || type.equals(MimeTypes2.MP4);

            if (iso) {
                contentStream = new StreamResource(getUri(),
                                                   openFilteredStream(),
                                                   capacity,
                                                   type
                );
            }
            else if (MimeTypes2.MPEG_AUDIO.equals(type)) {
                contentStream = Id3v2Tag.parse(getUri(),
                                               openFilteredStream()
                );
            }
            else {
                // Any other type gets the generic resource, with its capacity narrowed to an int.
                contentStream = new InputStreamResource(getUri(),
                                                        openFilteredStream(),
                                                        (int) capacity,
                                                        type
                );
            }
        }

        // Later calls return this same object, so the filter stream is opened at most once per
        // entry.
        return contentStream;
    }


}
