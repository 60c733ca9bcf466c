/*
 * Writes small files to the app's cache directory and reaches them through the app's two
 * FileProvider authorities. It checks the form of the content URI, the name, size and type the
 * provider reports, and that a stream opened through the resolver returns the file's bytes.
 */
package com.velviria.icici.bank.imobile.Irctc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import androidx.core.content.FileProvider;

import com.syvirix.IrctcFileProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class IrctcProviderTest {

    /**
     * Writes the text as UTF-8 to a file of that name in the cache directory, replacing any file
     * already there, and returns the file.
     */
    private static File saveFile(Context context, String name, String text) throws Exception {
        File file = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes("UTF-8"));
        }
        return file;
    }

    @Test
    public void appProviderSharesASavedScreenshot() throws Exception {
        // Creating the provider registers its authority with Robolectric, so the resolver calls
        // below reach it.
        Robolectric.buildContentProvider(IrctcProvider.class).create();
        Context context = RuntimeEnvironment.getApplication();
        File file = saveFile(context, "screenshotFULL.jpg", "jpeg bytes");

        Uri uri = FileProvider.getUriForFile(context, "com.velviria.icici.bank.imobile.provider", file);
        // The "cache" segment is the name the provider's path configuration gives the cache
        // directory.
        assertEquals("content://com.velviria.icici.bank.imobile.provider/cache/screenshotFULL.jpg", uri.toString());
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("screenshotFULL.jpg", cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            // 10 is the byte length of "jpeg bytes" in UTF-8.
            assertEquals(10, cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE)));
        }
        // The type comes from the ".jpg" extension.
        assertEquals("image/jpeg", context.getContentResolver().getType(uri));
    }

    @Test
    public void irctcFileProviderOpensATicket() throws Exception {
        Robolectric.buildContentProvider(IrctcFileProvider.class).create();
        Context context = RuntimeEnvironment.getApplication();
        File file = saveFile(context, "ticket.pdf", "%PDF-ticket");

        Uri uri = FileProvider.getUriForFile(context, "com.velviria.icici.bank.imobile.irctcfileprovider", file);
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // One read into a 64-byte buffer is enough for the 11 bytes written, and n is the
            // number actually read.
            byte[] buf = new byte[64];
            int n = in.read(buf);
            assertEquals("%PDF-ticket", new String(buf, 0, n, "UTF-8"));
        }
    }
}
