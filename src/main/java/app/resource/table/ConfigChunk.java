/*
 * Adds a label string to the base chunk, or the empty string when its index is -1. It then reads
 * and discards a short, one skipped byte, a byte and an int, which leaves the stream past the
 * chunk's fixed fields.
 */
package app.resource.table;

import java.io.DataInputStream;
import java.io.IOException;

import app.io.ByteUtils;

public class ConfigChunk extends ChunkBase {

    String label;

    public ConfigChunk(ManifestParser parser) {
        super(parser);
    }

    @Override
    public final void readChunk(DataInputStream dataInputStream) throws IOException {

        super.readChunk(dataInputStream);
        int labelIndex = ByteUtils.swapIntBytes(dataInputStream.readInt());
        if (labelIndex == -1) {
            this.label = "";
        } else {
            this.label = table.strings.get(labelIndex);
        }
        ByteUtils.swapShortBytes(dataInputStream.readShort());
        dataInputStream.skip(1);
        dataInputStream.readByte();
        ByteUtils.swapIntBytes(dataInputStream.readInt());
    }
}
