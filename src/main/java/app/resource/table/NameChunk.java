/*
 * Reads the base chunk and then two string indices, a node name and an alias. Each one is looked
 * up in the parser's string list, or set to the empty string when its index is -1.
 */
package app.resource.table;

import java.io.DataInputStream;
import java.io.IOException;

import app.io.ByteUtils;

final class NameChunk extends ChunkBase {
    String alias;
    String nodeName;

    public NameChunk(ManifestParser parser) {
        super(parser);
    }

    @Override
    public final void readChunk(DataInputStream dataInputStream) throws IOException {
        super.readChunk(dataInputStream);
        int nameIndex = ByteUtils.swapIntBytes(dataInputStream.readInt());
        if (nameIndex == -1) {
            this.nodeName = "";
        } else {
            this.nodeName = table.strings.get(nameIndex);
        }
        int aliasIndex = ByteUtils.swapIntBytes(dataInputStream.readInt());
        if (aliasIndex == -1) {
            this.alias = "";
        } else {
            this.alias = table.strings.get(aliasIndex);
        }
    }
}
