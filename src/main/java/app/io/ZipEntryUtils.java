/*
 * Finds an entry of a ZipArchive by scanning its entries in order, and copies an entry's content
 * into a byte array.
 */
package app.io;

import com.peltara.scan.file.zip.ZipArchive;
import com.peltara.scan.file.zip.ZipArchive.Entry;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class ZipEntryUtils {
    private static int copyEntryContent(Entry e, OutputStream baos) throws IOException {
        // Copies in 8 KB chunks until read returns 0 or -1; the count returned is the total
        // copied.
        byte[] buf = new byte[8192];
        int count = 0;
        int read;
        InputStream in = e.openStream();
        while ( (read = in.read(buf)) > 0 ) {
            baos.write(buf, 0, read);
            count += read;
        }
        return count;
    }

    /**
     * Reads entries until one with the given normalized name is found.
     */
    public static Entry findEntry(ZipArchive zip, String entryName) throws IOException {
        try {
            Entry x;
            // Compares each entry from nextEntry with entryName by exact equality of the
            // normalized name; an EOFException ends the scan as a null entry does, and both lead
            // to MissingEntryException.
            while ((x = zip.nextEntry()) != null) {
                if (x.getNormalizedName().equals(entryName)) {
                    return x;
                }
            }
        } catch (final EOFException e) { }
        throw new MissingEntryException("Missing entry: " + entryName);
    }

    public static byte[] readEntryBytes(Entry entry) throws IOException {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        copyEntryContent(entry, baos);
        return baos.toByteArray();
    }
}
