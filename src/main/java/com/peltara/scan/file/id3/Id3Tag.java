package com.peltara.scan.file.id3;

import com.peltara.scan.file.TypedResource;

import java.io.IOException;
import java.io.InputStream;

public interface Id3Tag extends TypedResource {

    enum Version {
        V2,
        V3,
        V4;

        /**
         * The code is the two bytes after "ID3": major version in the high byte, revision in the
         * low byte, which is ignored. For example, 0x0401 gives V4.
         */
        static Version fromCode(short code) throws IOException {
            byte major = (byte) ((code & 0xFF00)>>8);

            if (major == 0x02) {
                return V2;
            }
            else if (major == 0x03) {
                return V3;
            }
            else if (major == 0x04) {
                return V4;
            }
            // Any major version other than 2, 3 or 4 rejects the tag.
            throw new IOException("Unsupported ID3v2 version: "+ major);
        }
    }

    /**
     * @return all readable bytes of this ID3v2 tag
     */
    InputStream getInputStream();

    /**
     * @return total size of this tag.
     */
    long getSize();

    /**
     * @return size of id3v2 header
     */
    int getHeaderSize();

    /**
     * 
     * @return the actual version
     */
    Version getVersion();

    /**
     * 
     * @return whether this tag is supported (flags, etc.)
     */
    boolean isSupported();
}
