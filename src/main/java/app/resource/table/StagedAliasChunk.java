/*
 * Reads the base chunk and then two string indices, looking each one up in the parser's string
 * list unless it is -1. The looked-up strings are not stored, so the read only advances the stream
 * and fails on a bad index.
 */
package app.resource.table;

import java.io.DataInputStream;
import java.io.IOException;

import app.io.ByteUtils;

public final class StagedAliasChunk extends ChunkBase {

    public StagedAliasChunk(ManifestParser parser) {
        super(parser);
    }

    @Override
    public final void readChunk(DataInputStream dataInputStream) throws IOException {
        super.readChunk(dataInputStream);
        int newStagedResId = ByteUtils.swapIntBytes(dataInputStream.readInt());
        if (newStagedResId != -1) {
            table.strings.get(newStagedResId);
        }
        int finalizedResId = ByteUtils.swapIntBytes(dataInputStream.readInt());
        if (finalizedResId != -1) {
            table.strings.get(finalizedResId);
        }
    }
}
