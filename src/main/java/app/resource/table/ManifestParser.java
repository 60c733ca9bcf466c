package app.resource.table;

import app.io.Maybe;
import app.manifest.ManifestParseException;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Pull parser over an APK's binary manifest (Android binary XML: a string pool, a resource map
 * and start/end element chunks). {@link #next} moves from event to event (2 start tag, 3 end tag,
 * 1 end of document); the attribute getters read the android: attributes of the current start
 * tag, by name.
 */
public class ManifestParser {

    public static final int END_DOCUMENT = 1;
    public static final int START_TAG = 2;
    public static final int END_TAG = 3;

    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private static final int RES_XML_TYPE = 0x0003;
    private static final int RES_STRING_POOL_TYPE = 0x0001;
    private static final int RES_XML_START_ELEMENT_TYPE = 0x0102;
    private static final int RES_XML_END_ELEMENT_TYPE = 0x0103;

    // value types of a typed attribute value
    static final int TYPE_REFERENCE = 0x01;
    static final int TYPE_STRING = 0x03;
    static final int TYPE_FLOAT = 0x04;
    static final int TYPE_INT_DEC = 0x10;
    static final int TYPE_INT_HEX = 0x11;
    static final int TYPE_INT_BOOLEAN = 0x12;

    /** One attribute of the current start tag. */
    static final class Attribute {
        String namespace;
        String name;
        String raw;
        int type;
        int data;
    }

    private final ByteBuffer buf;
    private String[] strings = new String[0];
    private int position;
    private int depth;
    private int event;
    private String name;
    private final List<Attribute> attributes = new ArrayList<>();

    /**
     * @throws ManifestParseException when the data is not binary XML
     */
    public ManifestParser(byte[] data) throws ManifestParseException {
        buf = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        if (data.length < 8 || (buf.getShort(0) & 0xFFFF) != RES_XML_TYPE) {
            throw new ManifestParseException("Not a binary XML document");
        }
        position = buf.getShort(2) & 0xFFFF;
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
        attributes.clear();
        name = null;
        while (position + 8 <= buf.limit()) {
            int start = position;
            int type = buf.getShort(start) & 0xFFFF;
            int headerSize = buf.getShort(start + 2) & 0xFFFF;
            int size = buf.getInt(start + 4);
            if (size < 8 || start + size > buf.limit()) {
                break;
            }
            position = start + size;
            if (type == RES_STRING_POOL_TYPE) {
                readStringPool(start, headerSize);
            } else if (type == RES_XML_START_ELEMENT_TYPE) {
                readStartElement(start + headerSize);
                return event = START_TAG;
            } else if (type == RES_XML_END_ELEMENT_TYPE) {
                name = string(buf.getInt(start + headerSize + 4));
                return event = END_TAG;
            }
        }
        position = buf.limit();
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
     * @return the attribute's value as text (a reference as "@0x7f..."), or null when the tag
     *         has no attribute of that name in that namespace (null: any namespace)
     */
    public String getAttributeValue(String namespace, String attributeName) {
        Attribute attribute = find(namespace, attributeName);
        return attribute == null ? null : format(attribute);
    }

    public Maybe<String> getString(ManifestAttribute attribute) {
        return Maybe.ofNullable(getAttributeValue(ANDROID_NS, attribute.xmlName));
    }

    /** A boolean attribute; "true"/"false" text counts as well. */
    public Maybe<Boolean> getBoolean(ManifestAttribute attribute) {
        Attribute a = find(ANDROID_NS, attribute.xmlName);
        if (a == null) {
            return Maybe.empty();
        }
        if (a.type == TYPE_INT_BOOLEAN) {
            return Maybe.of(a.data != 0);
        }
        String text = format(a);
        if ("true".equalsIgnoreCase(text) || "false".equalsIgnoreCase(text)) {
            return Maybe.of(Boolean.parseBoolean(text));
        }
        return Maybe.empty();
    }

    /**
     * An integer attribute; with parseText, a decimal text value counts as well.
     */
    public Maybe<Integer> getInt(ManifestAttribute attribute, boolean parseText) {
        Attribute a = find(ANDROID_NS, attribute.xmlName);
        if (a == null) {
            return Maybe.empty();
        }
        if (a.type >= TYPE_INT_DEC && a.type <= 0x1f) {
            return Maybe.of(a.data);
        }
        if (parseText && a.raw != null) {
            try {
                return Maybe.of(Integer.parseInt(a.raw.trim()));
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

    Attribute find(String namespace, String attributeName) {
        for (Attribute a : attributes) {
            if (attributeName.equals(a.name) && (namespace == null || namespace.equals(a.namespace)
                    || (namespace.isEmpty() && a.namespace == null))) {
                return a;
            }
        }
        return null;
    }

    String format(Attribute a) {
        switch (a.type) {
            case TYPE_STRING:
                return a.raw != null ? a.raw : string(a.data);
            case TYPE_REFERENCE:
                return String.format("@0x%08x", a.data);
            case TYPE_INT_BOOLEAN:
                return a.data != 0 ? "true" : "false";
            case TYPE_FLOAT:
                return String.valueOf(Float.intBitsToFloat(a.data));
            case TYPE_INT_HEX:
                return String.format("0x%08x", a.data);
            default:
                if (a.raw != null) {
                    return a.raw;
                }
                return String.valueOf(a.data);
        }
    }

    private void readStartElement(int ext) {
        name = string(buf.getInt(ext + 4));
        int attributeStart = buf.getShort(ext + 8) & 0xFFFF;
        int attributeSize = buf.getShort(ext + 10) & 0xFFFF;
        int attributeCount = buf.getShort(ext + 12) & 0xFFFF;
        for (int i = 0; i < attributeCount; i++) {
            int p = ext + attributeStart + i * attributeSize;
            Attribute a = new Attribute();
            a.namespace = string(buf.getInt(p));
            a.name = string(buf.getInt(p + 4));
            a.raw = string(buf.getInt(p + 8));
            a.type = buf.get(p + 15) & 0xFF;
            a.data = buf.getInt(p + 16);
            attributes.add(a);
        }
    }

    private String string(int index) {
        return index >= 0 && index < strings.length ? strings[index] : null;
    }

    private void readStringPool(int start, int headerSize) {
        int count = buf.getInt(start + 8);
        int flags = buf.getInt(start + 16);
        int stringsStart = buf.getInt(start + 20);
        boolean utf8 = (flags & 0x100) != 0;
        strings = new String[count];
        for (int i = 0; i < count; i++) {
            int p = start + stringsStart + buf.getInt(start + headerSize + i * 4);
            strings[i] = utf8 ? readUtf8(p) : readUtf16(p);
        }
    }

    private String readUtf8(int p) {
        // character count, then byte count, each one or two bytes
        int n = buf.get(p) & 0xFF;
        p += (n & 0x80) != 0 ? 2 : 1;
        int len = buf.get(p) & 0xFF;
        if ((len & 0x80) != 0) {
            len = ((len & 0x7F) << 8) | (buf.get(p + 1) & 0xFF);
            p += 2;
        } else {
            p += 1;
        }
        byte[] bytes = new byte[len];
        for (int i = 0; i < len; i++) {
            bytes[i] = buf.get(p + i);
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }

    private String readUtf16(int p) {
        int len = buf.getShort(p) & 0xFFFF;
        if ((len & 0x8000) != 0) {
            len = ((len & 0x7FFF) << 16) | (buf.getShort(p + 2) & 0xFFFF);
            p += 4;
        } else {
            p += 2;
        }
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            chars[i] = (char) buf.getShort(p + i * 2);
        }
        return new String(chars);
    }
}
