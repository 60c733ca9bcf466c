package app.resource.table;

import app.io.ByteUtils;
import app.io.CountingDataInputStream;
import app.io.Maybe;
import app.io.function.Mapper;
import app.manifest.ManifestParseException;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Pull parser over an APK's binary manifest (Android binary XML): its string pool, resource map and
 * element chunks, read with the chunk readers of this package. {@link #next} moves from event to
 * event (2 start tag, 3 end tag, 1 end of document); the attribute getters read the android:
 * attributes of the current start tag. Values that refer to resources are resolved through the
 * APK's resource table.
 */
public class ManifestParser {

    public static final int END_DOCUMENT = 1;
    public static final int START_TAG = 2;
    public static final int END_TAG = 3;

    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private static final int RES_STRING_POOL_TYPE = 0x0001;
    private static final int RES_XML_TYPE = 0x0003;
    private static final int RES_XML_START_NAMESPACE_TYPE = 0x0100;
    private static final int RES_XML_END_NAMESPACE_TYPE = 0x0101;
    private static final int RES_XML_START_ELEMENT_TYPE = 0x0102;
    private static final int RES_XML_END_ELEMENT_TYPE = 0x0103;
    private static final int RES_XML_CDATA_TYPE = 0x0104;
    private static final int RES_XML_RESOURCE_MAP_TYPE = 0x0180;

    /** Gives the value of maxAspectRatio as a number; a value that is none gives nothing. */
    public static final class MaxAspectRatioCallback implements Mapper<String, Maybe<Float>> {
        private final ManifestParser parser;

        public MaxAspectRatioCallback(ManifestParser parser) {
            this.parser = parser;
        }

        @Override
        public Maybe<Float> apply(String value) {
            try {
                return Maybe.of(Float.parseFloat(value));
            } catch (NumberFormatException e) {
                return Maybe.empty();
            }
        }
    }

    StringPool strings = new StringPool(new ChunkHeader());
    int[] resourceIds;
    /** The table the attribute definitions are looked up in (the APK's, with the platform's). */
    ResourceTable resources;
    /** The table references to the APK's own resources are resolved through. */
    public ResourceTable resourceTable;

    private final CountingDataInputStream in;
    /** The same stream for the chunk readers. */
    private final DataInputStream data;
    private final int end;
    private int depth;
    private int event;
    private String name;
    private List<ResourceEntry> attributes = Collections.emptyList();

    public ManifestParser(byte[] data) throws ManifestParseException {
        this(data, new ResourceTable());
    }

    /**
     * @param table the APK's resource table
     * @throws ManifestParseException when the data is not binary XML
     */
    public ManifestParser(byte[] data, ResourceTable table) throws ManifestParseException {
        resources = table;
        resourceTable = table;
        in = new CountingDataInputStream(new ByteArrayInputStream(data));
        this.data = new DataInputStream(in);
        ChunkHeader header = new ChunkHeader();
        try {
            header.readHeader(in);
        } catch (RuntimeException e) {
            throw new ManifestParseException("Not a binary XML document", e);
        }
        if (header.type != RES_XML_TYPE) {
            throw new ManifestParseException("Not a binary XML document");
        }
        end = Math.min(header.size, data.length);
        skipTo(header.headerSize);
    }

    private long position() {
        return in.counter.getCount();
    }

    private void skipTo(long offset) {
        long skip = offset - position();
        if (skip > 0) {
            in.skipBytes((int) skip);
        }
    }

    /**
     * Moves to the next start tag, end tag or the end of the document and returns its event.
     */
    public int next() {
        if (event == START_TAG) {
            depth++;
        } else if (event == END_TAG) {
            depth--;
        }
        attributes = Collections.emptyList();
        name = null;
        try {
            while (position() + 8 <= end) {
                long start = position();
                ChunkHeader chunk = new ChunkHeader();
                chunk.readHeader(in);
                int result = 0;
                switch (chunk.type) {
                    case RES_STRING_POOL_TYPE:
                        strings = new StringPool(chunk);
                        strings.read(in);
                        break;
                    case RES_XML_RESOURCE_MAP_TYPE:
                        resourceIds = new int[(chunk.size - chunk.headerSize) / 4];
                        for (int i = 0; i < resourceIds.length; i++) {
                            resourceIds[i] = ByteUtils.swapIntBytes(in.readInt());
                        }
                        break;
                    case RES_XML_START_NAMESPACE_TYPE:
                    case RES_XML_END_NAMESPACE_TYPE:
                        new StagedAliasChunk(this).readChunk(data);
                        break;
                    case RES_XML_START_ELEMENT_TYPE:
                        TypeChunk element = new TypeChunk(this);
                        element.readChunk(data);
                        name = element.keyName;
                        attributes = Arrays.asList(element.entries);
                        result = START_TAG;
                        break;
                    case RES_XML_END_ELEMENT_TYPE:
                        NameChunk endElement = new NameChunk(this);
                        endElement.readChunk(data);
                        name = endElement.alias;
                        result = END_TAG;
                        break;
                    case RES_XML_CDATA_TYPE:
                        new ConfigChunk(this).readChunk(data);
                        break;
                    default:
                        break;
                }
                skipTo(start + chunk.size);
                if (result != 0) {
                    return event = result;
                }
            }
        } catch (IOException | RuntimeException e) {
            // a truncated or broken document ends here
        }
        return event = END_DOCUMENT;
    }

    /** Depth of the current tag: 1 for the root element. */
    public int getDepth() {
        return event == START_TAG ? depth + 1 : depth;
    }

    public String getName() {
        return name;
    }

    /**
     * @return the attribute's value as text, or null when the tag has no attribute of that name
     *         in that namespace (null: any namespace)
     */
    public String getAttributeValue(String namespace, String attributeName) {
        ResourceEntry attribute = find(namespace, attributeName);
        return attribute == null ? null : text(attribute);
    }

    public Maybe<String> getString(ManifestAttribute attribute) {
        return Maybe.ofNullable(getAttributeValue(ANDROID_NS, attribute.xmlName));
    }

    /** The attribute itself, for callers that resolve or describe its value. */
    public Maybe<ResourceEntry> getResource(ManifestAttribute attribute) {
        return Maybe.ofNullable(find(ANDROID_NS, attribute.xmlName));
    }

    /** A boolean attribute; "true"/"false" text counts as well. */
    public Maybe<Boolean> getBoolean(ManifestAttribute attribute) {
        ResourceEntry a = find(ANDROID_NS, attribute.xmlName);
        if (a == null) {
            return Maybe.empty();
        }
        if (a.value.type == ResourceRef.TYPE_INT_BOOLEAN) {
            return Maybe.of(a.value.data != 0);
        }
        String text = text(a);
        if ("true".equalsIgnoreCase(text) || "false".equalsIgnoreCase(text)) {
            return Maybe.of(Boolean.parseBoolean(text));
        }
        return Maybe.empty();
    }

    /**
     * An integer attribute; with parseText, a decimal text value counts as well.
     */
    public Maybe<Integer> getInt(ManifestAttribute attribute, boolean parseText) {
        ResourceEntry a = find(ANDROID_NS, attribute.xmlName);
        if (a == null) {
            return Maybe.empty();
        }
        if (a.value.type >= ResourceRef.TYPE_INT_DEC && a.value.type <= 0x1f) {
            return Maybe.of((int) a.value.data);
        }
        if (parseText && a.source != null) {
            try {
                return Maybe.of(Integer.parseInt(a.source.trim()));
            } catch (NumberFormatException e) {
                return Maybe.empty();
            }
        }
        return Maybe.empty();
    }

    public Maybe<Integer> getInteger(ManifestAttribute attribute, boolean parseText) {
        return getInt(attribute, parseText);
    }

    /** A list attribute split by the separator pattern (empty when absent). */
    public List<String> getList(ManifestAttribute attribute, String separator) {
        String value = getAttributeValue(ANDROID_NS, attribute.xmlName);
        if (value == null || value.isEmpty()) {
            return Collections.emptyList();
        }
        return new ArrayList<>(Arrays.asList(value.split(separator)));
    }

    private ResourceEntry find(String namespace, String attributeName) {
        for (ResourceEntry a : attributes) {
            if (attributeName.equals(a.qualifier) && (namespace == null || namespace.equals(a.name)
                    || (namespace.isEmpty() && (a.name == null || a.name.isEmpty())))) {
                return a;
            }
        }
        return null;
    }

    /** Raw text when the document kept it, else the resolved reference, else the described value. */
    private String text(ResourceEntry attribute) {
        if (attribute.source != null) {
            return attribute.source;
        }
        if (attribute.value.type == ResourceRef.TYPE_REFERENCE) {
            String resolved = new ResourceValueResolver(resourceTable).resolve(attribute.value);
            return resolved != null ? resolved : attribute.value.toString();
        }
        return attribute.describe();
    }
}
