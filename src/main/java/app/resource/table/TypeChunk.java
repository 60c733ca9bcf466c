/*
 * Reads a chunk that holds a type name, a key name, and six shorts, of which only the entry count
 * is kept, followed by that many entry records. Each record has name, qualifier and source string
 * indices and a ResourceRef. The qualifier index also indexes the parser's resourceIds array, and
 * the id found there is resolved against the parser's ResourceTable, so each entry carries its
 * ConfigEntry.
 */
package app.resource.table;

import java.io.DataInputStream;
import java.io.IOException;

import app.io.ByteUtils;

public class TypeChunk extends ChunkBase {

    String typeName;
    String keyName;
    short entryCount;
    ResourceEntry[] entries;

    public TypeChunk(ManifestParser parser) {
        super(parser);
    }


    @Override
    public final void readChunk(DataInputStream dataInputStream) throws IOException {
        super.readChunk(dataInputStream);
        int typeIndex = ByteUtils.swapIntBytes(dataInputStream.readInt());
        if (typeIndex != -1) {
            this.typeName = table.strings.get(typeIndex);
        } else {
            this.typeName = "";
        }
        int keyIndex = ByteUtils.swapIntBytes(dataInputStream.readInt());
        if (keyIndex != -1) {
            this.keyName = table.strings.get(keyIndex);
        } else {
            this.keyName = "";
        }
        ByteUtils.swapShortBytes(dataInputStream.readShort());
        ByteUtils.swapShortBytes(dataInputStream.readShort());
        this.entryCount = ByteUtils.swapShortBytes(dataInputStream.readShort());
        ByteUtils.swapShortBytes(dataInputStream.readShort());
        ByteUtils.swapShortBytes(dataInputStream.readShort());
        ByteUtils.swapShortBytes(dataInputStream.readShort());
        // entryCount is a signed short, so a stored count of 0x8000 or more reads as negative, and
        // this allocation throws NegativeArraySizeException.
        entries = new ResourceEntry[entryCount];
        for (int i = 0; i < entryCount; i++) {
            entries[i] = new ResourceEntry(table);
            ResourceEntry entry = entries[i];
            int nameIndex = ByteUtils.swapIntBytes(dataInputStream.readInt());
            if (nameIndex != -1) {
                entry.name = entry.table.strings.get(nameIndex);
            } else {
                entry.name = "";
            }
            int qualifierIndex = ByteUtils.swapIntBytes(dataInputStream.readInt());
            entry.typeId = qualifierIndex;
            if (qualifierIndex != -1) {
                entry.qualifier = entry.table.strings.get(qualifierIndex);
            } else {
                entry.qualifier = "";
            }
            int sourceIndex = ByteUtils.swapIntBytes(dataInputStream.readInt());
            // Unlike name and qualifier, a missing source stays null, which lets
            // ResourceEntry.describe fall through to the bag or the value.
            entry.source = sourceIndex != -1 ? entry.table.strings.get(sourceIndex) : null;
            entry.value = new ResourceRef(entry.table);
            entry.value.read(dataInputStream);
            // map the entry's index to a resource id, 0 when it has none
            ManifestParser parser = entry.table;
            int[] resourceIds = parser.resourceIds;
            // Index 0, -1 and indices past the array map to id 0, which resolveConfigEntry answers
            // with an empty result; typeId 3 with a five-element array reads resourceIds[3].
            int resId = resourceIds != null && entry.typeId > 0 && entry.typeId < resourceIds.length
                    ? resourceIds[entry.typeId] : 0;
            entry.entry = parser.resources.resolveConfigEntry(resId);
        }
    }
}
