/*
 * Base for chunks read from a little-endian stream. It reads a type word and a name index, and
 * looks the name up in the parser's string list unless the index is -1, which leaves name null.
 */
package app.resource.table;

import java.io.DataInputStream;
import java.io.IOException;

import app.io.ByteUtils;

public class ChunkBase {

    int type;
    String name;
    protected ManifestParser table;

    public ChunkBase(ManifestParser parser) {
        this.table = parser;
    }

    public void readChunk(DataInputStream dataInputStream) throws IOException {
        this.type = ByteUtils.swapIntBytes(dataInputStream.readInt());
        int nameIndex = ByteUtils.swapIntBytes(dataInputStream.readInt());
        if (nameIndex != -1) {
            this.name = table.strings.get(nameIndex);
        }
    }
}
